/*
 * A plain AppCompatButton; @JvmOverloads provides the two-argument constructor that layout
 * inflation calls.
 */
package com.selnerel.eapproval.customview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

class AppButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
