/*
 * Turns post ids, epoch timestamps and counts into display text. The companion holds stateless
 * conversions: a reversible character swap for post ids, and seconds-to-milliseconds helpers that
 * both relative-time methods call first. The locale and the metric suffixes are read once at
 * construction from the injected Context, so an instance keeps them after a language change.
 */
package landaZo.core.utils

import android.content.Context
import android.text.format.DateUtils
import landaZo.core.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.floor

internal class FormatHelper @Inject constructor(private val context: Context) {
    companion object {
        /**
         * The urn prefix is swapped before ':' becomes '~'; for example "a_b/c:d" becomes
         * "a$b$2Fc~d".
         */
        fun encodePostId(postId: String) = postId
            .replace("urn:uri:base64:", "urn$3Auri$3Abase64$3A")
            .replace(",", ";")
            .replace("_", "$")
            .replace(":", "~")
            .replace("/", "$2F")

        /**
         * '$2F' is restored before the remaining '$' turns into '_', otherwise it would decode as
         * "_2F"; "a$b$2Fc~d" returns to "a_b/c:d".
         */
        fun decodePostId(postId: String) = postId
            .replace("urn$3Auri$3Abase64$3A", "urn:uri:base64:")
            .replace(";", ",")
            .replace("$2F", "/")
            .replace("$", "_")
            .replace("~", ":")

        /**
         * Truncates toward zero, so 1.5 seconds gives 1500.
         */
        fun toMilliseconds(timeIntervalSince1970: Double): Long {
            return (TimeUnit.SECONDS.toMillis(1) * timeIntervalSince1970).toLong()
        }

        fun toTimeInterval(timeMillis: Long): Double {
            return timeMillis / TimeUnit.SECONDS.toMillis(1).toDouble()
        }
    }

    private val prefix = charArrayOf('K', 'M', 'B', 'T')
    private val locale: Locale = LocaleManager.getLocale(context)
    /**
     * Indexed by the number of thousand divisions in formatCount; slot 0 is empty for values under
     * 1000.
     */
    private val suffixes: Array<String> = arrayOf("",
            context.getString(R.string.landazo_core_kilo_suffix),
            context.getString(R.string.landazo_core_mega_suffix),
            context.getString(R.string.landazo_core_giga_suffix),
            context.getString(R.string.landazo_core_tera_suffix),
            context.getString(R.string.landazo_core_peta_suffix))

    // Shortens a number to one decimal with a metric letter (e.g. 1.2K), recursing for larger magnitudes
    fun roundedMetricPrefixFormat(number: Int, iteration: Int = 0): String {
        if (number <= 999) {
            return number.toString()
        }
        // Keeps one truncated decimal of thousands, so 1999 gives 1.9, not 2.0.
        val value = number.toLong() / 100 / 10.0
        val isRound = value * 10 % 10 == 0.0
        return if (value < 1000) {
            // Decimals appear only below 10 and only when non-zero: 1234 gives "1.2K", 2000 gives
            // "2K" and 15678 gives "15K".
            val shown: Any = if (value > 99.9 || isRound || (!isRound && value > 9.99)) {
                value.toInt() * 10 / 10
            } else {
                "$value"
            }
            "$shown${prefix[iteration]}"
        } else {
            // 1,000,000 becomes 1000 here and then "1M".
            roundedMetricPrefixFormat(value.toInt(), iteration + 1)
        }
    }

    fun timeFormat(context: Context, time: Double): String {
        val timeInMillis = toMilliseconds(time)
        val diff = System.currentTimeMillis() - timeInMillis
        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds)
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val days = TimeUnit.SECONDS.toDays(seconds)

        // A future timestamp gives a negative difference, which is shown as just now.
        if (seconds < 0) {
            return context.getString(R.string.landazo_core_just_now)
        }
        if (days != 0L) {
            // Beyond seven whole days an absolute date is shown, with the year only when it
            // differs from the current year.
            if (days > 7) {
                val locale = Locale.getDefault()
                var format: SimpleDateFormat
                val calendar: Calendar = Calendar.getInstance()
                val date = Date(timeInMillis)
                calendar.timeInMillis = timeInMillis
                format = if (Calendar.getInstance().get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                    SimpleDateFormat("d MMM", locale)
                } else {
                    SimpleDateFormat("d MMM, yyyy", locale)
                }
                return format.format(date)
            }
            return String.format(context.getString(R.string.landazo_core_days_ago), days)
        }
        // Each unit is a truncated total, so 90 minutes reads as 1 hour.
        if (hours != 0L) {
            return String.format(context.getString(R.string.landazo_core_hours_ago), hours)
        }
        if (minutes != 0L) {
            return String.format(context.getString(R.string.landazo_core_minutes_ago), minutes)
        }
        return context.getString(R.string.landazo_core_just_now)
    }

    fun formatCount(count: Int, shorter: Boolean = true): String {
        // Counts below 1000, negatives included, keep index 0 and print whole.
        var negValue = count.toDouble()
        var index = 0
        while (negValue >= 1000) {
            negValue /= 1000.0
            index++
        }
        // The fraction, nudged by 0.0001, picks the precision: under 0.1 or from 0.999 the value
        // prints whole, otherwise with one decimal (two if shorter is false); 1234 gives 1.2 and
        // 1050 gives 1.
        val negValueRemainder: Double = negValue - floor(negValue) + 0.0001
        val format = if (index == 0 || negValueRemainder < 0.1 || negValueRemainder >= 0.999) {
            "%.0f%s"
        } else {
            if (shorter) "%.1f%s" else "%.2f%s"
        }
        // Locale.ROOT keeps a decimal point that parses back; if rounding reaches 1000, as when
        // 999999 prints as "1000", the result becomes 1 with the next suffix.
        if (String.format(Locale.ROOT, format, negValue, "").toDouble() >= 1000) {
            return String.format(locale, "%.0f%s", 1.0, suffixes[index + 1])
        }
        return String.format(locale, format, negValue, suffixes[index])
    }

    fun formatRelativeTime(time: Double): String {
        val timeMillis = toMilliseconds(time)
        return formatRelativeTime(timeMillis)
    }
    fun formatRelativeTime(timeMillis: Long): String {
        val now = System.currentTimeMillis()
        val diff = now - timeMillis

        return when {
            // Future times also land here, and truncation keeps the days branch at 6 or fewer.
            diff < DateUtils.MINUTE_IN_MILLIS -> context.getString(R.string.landazo_core_just_now)
            diff < DateUtils.HOUR_IN_MILLIS -> {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                String.format(context.getString(R.string.landazo_core_minutes_ago), minutes)
            }
            diff < DateUtils.DAY_IN_MILLIS -> {
                val hours = TimeUnit.MILLISECONDS.toHours(diff)
                String.format(context.getString(R.string.landazo_core_hours_ago), hours)
            }
            diff < DateUtils.WEEK_IN_MILLIS -> {
                val days = TimeUnit.MILLISECONDS.toDays(diff)
                String.format(context.getString(R.string.landazo_core_days_ago), days)
            }
            else -> {
                // From a week on, the platform builds an abbreviated relative phrase with minute
                // resolution.
                DateUtils.getRelativeTimeSpanString(
                    timeMillis,
                    now,
                    DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.FORMAT_ABBREV_ALL
                ).toString()
            }
        }
    }

}
