package com.selnerel.eapproval.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Converts between the server's UTC times and the device's local time.
 */
class TimeUtils {
    /**
     * Reads a UTC time in inFormat and writes it in local time in outFormat; "" when there is none.
     */
    fun convertUtcToLocal(value: String?, outFormat: String, inFormat: String): String {
        if (value.isNullOrEmpty()) return ""
        val parser = SimpleDateFormat(inFormat, Locale.getDefault())
        parser.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            SimpleDateFormat(outFormat, Locale.getDefault()).format(parser.parse(value)!!)
        } catch (e: ParseException) {
            ""
        }
    }

    /**
     * Writes a local time as the server's UTC time.
     */
    fun localTimeToUTCTime(calendar: Calendar): String {
        val format = SimpleDateFormat(SERVER_FORMAT, Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(calendar.time)
    }

    companion object {
        const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
    }
}
