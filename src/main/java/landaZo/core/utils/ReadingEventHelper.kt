package landaZo.core.utils

import javax.inject.Inject
import landaZo.core.data.source.preferences.SharedPreferencesProvider

/**
 * Adds up how long the user reads conversations: from [continueReading] until the time is
 * taken ([updateCurrentConversationSpendReadingTime] or [stopReading]), in seconds.
 */
class ReadingEventHelper @Inject constructor(
    private val sharedPreferencesProvider: SharedPreferencesProvider
) {
    fun continueReading() {
        sharedPreferencesProvider.saveStartReadingTime(System.currentTimeMillis())
    }

    /**
     * Adds the time since reading (re)started to the total and starts counting again from now.
     * Nothing is added while reading is stopped.
     */
    fun updateCurrentConversationSpendReadingTime() {
        val start = sharedPreferencesProvider.getStartReadingTime()
        if (start <= 0L) return
        val now = System.currentTimeMillis()
        val total = sharedPreferencesProvider.getConversationReadingTime() + (now - start) / MILLIS_IN_SECOND
        sharedPreferencesProvider.saveConversationReadingTime(total)
        sharedPreferencesProvider.saveStartReadingTime(now)
    }

    fun stopReading() {
        updateCurrentConversationSpendReadingTime()
        sharedPreferencesProvider.saveStartReadingTime(0L)
    }

    /**
     * The reading time added up so far; taking it resets the total.
     */
    fun takeReadingTime(): Long =
        sharedPreferencesProvider.getConversationReadingTime().also {
            sharedPreferencesProvider.removeConversationReadingTime()
        }

    private companion object {
        const val MILLIS_IN_SECOND = 1000L
    }
}
