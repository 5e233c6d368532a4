/*
 * Wraps the private preferences file "eapproval" behind typed getters and setters. getInstance
 * builds a new wrapper on each call, but every wrapper opens the same named file, so a value
 * written through one is read through any other.
 */
package com.selnerel.eapproval.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings: the signed-in user and token, the connection flag, counts.
 */
class SharedPreferenceManager private constructor(context: Context) {
    private val preferences: SharedPreferences =
        context.getSharedPreferences("eapproval", Context.MODE_PRIVATE)

    /**
     * A missing key or a stored null gives defaultValue, so callers never get null.
     */
    fun getString(key: String, defaultValue: String): String =
        preferences.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * apply returns at once and writes to disk in the background; later reads already see the new
     * value.
     */
    fun setString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    fun setBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun setInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = SharedPreferenceManager(context.applicationContext)
    }
}
