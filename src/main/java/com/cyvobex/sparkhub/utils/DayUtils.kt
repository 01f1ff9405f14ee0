/*
 * Formats Dates for display and parses ISO-style timestamps from text. Each call builds its own
 * SimpleDateFormat, so no formatter state is shared between calls. Both parsers try patterns from
 * most to fewest fraction digits after normalizeFraction has padded or cut any fraction to three
 * digits.
 */
package com.cyvobex.sparkhub.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

@SuppressLint("SimpleDateFormat")
object DayUtils {

    @SuppressLint("SimpleDateFormat")
    fun formatMonthDay(date: Date): String {
        // Uses the device's default time zone, with month and day each zero-padded to two digits.
        val sf = SimpleDateFormat("MM.dd")
        return sf.format(date)

    }

    fun formatDateTime(data: Date): String {
        val sf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        return sf.format(data)
    }

    fun parseOffsetDate(time: String): Date? {
        var date: Date? = null
        val formatStrings = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SSZ",
            "yyyy-MM-dd'T'HH:mm:ss.SZ",
            "yyyy-MM-dd'T'HH:mm:ssZ"
        )
        // A string with a fraction matches the first pattern; one without a fraction fails the
        // patterns expecting a dot and matches the last. Each failure prints a stack trace, and
        // null means no pattern matched.
        for (formatString in formatStrings) {
            try {
                val sf = SimpleDateFormat(formatString)
                sf.timeZone = TimeZone.getTimeZone("UTC")
                date = sf.parse(normalizeFraction(time))
                break
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return date
    }

    fun parseZuluDate(time: String): Date? {
        var date: Date? = null
        val formatStrings = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.SS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss.S'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'"
        )
        for (formatString in formatStrings) {
            try {
                val sf = SimpleDateFormat(formatString)
                // Here Z is a quoted literal, not an offset, so this UTC zone is what makes the
                // clock time read as UTC.
                sf.timeZone = TimeZone.getTimeZone("UTC")
                date = sf.parse(normalizeFraction(time))
                break
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return date
    }

    /**
     * Rewrites every dot-and-digits run: .7 becomes .700 and .123456 becomes .123, truncated not
     * rounded.
     */
    private fun normalizeFraction(time: String): String =
        Regex("\\.(\\d+)").replace(time) { m -> "." + m.groupValues[1].padEnd(3, '0').take(3) }

}
