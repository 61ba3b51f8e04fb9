/*
 * Declares the contract for saving, reading and removing persisted app state: spot and user
 * identity, tokens, cached config and ad config, A/B test data, reading-time counters, reported
 * comments and cached comment content. Most values come as a save/get pair, many also have a
 * remove, and clear covers the whole store.
 */
package landaZo.core.data.source.preferences

import java.util.HashMap
import landaZo.core.android.preferences.SharedPreferencesManager
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.config.Config

/**
 * Persisted key/value state. The String getters for ids, tokens and names return "" where nothing
 * is stored; config, ad config, A/B data and the openweb token return null then. The Boolean,
 * Long and collection getters always return a value.
 */
interface SharedPreferencesProvider {
    fun saveSpotId(spotId: String)

    fun getSpotId(): String

    fun saveConfig(config: Config)

    fun removeConfig()

    /**
     * saveConfig takes a Config object but this returns String?, so callers receive the stored
     * form and must turn it back into a Config themselves.
     */
    fun getConfig(): String?

    fun getUseWhiteNavigationColor(): Boolean

    fun saveUseWhiteNavigationColor(useWhiteNavigationColor: Boolean)

    fun saveUserId(userId: String)

    fun getUserId(): String

    fun getOpenwebToken(): String?

    fun saveOpenwebToken(token: String)

    fun getIsUserRegistered(): Boolean

    fun saveIsUserRegistered(isRegistered: Boolean)

    fun getGuid(): String

    fun saveGuid(guid: String)

    fun getSpotIdToConfigMap(): HashMap<String, String>

    fun getAuthToken(): String

    fun saveAuthToken(token: String)

    fun removeAuthToken()

    fun getNickname(): String

    fun saveNickname(nickname: String)

    fun removeNickname()

    fun saveStartReadingTime(startTime: Long)

    fun saveConversationReadingTime(timeInSec: Long)

    fun getStartReadingTime(): Long

    fun getConversationReadingTime(): Long

    fun removeConversationReadingTime()

    /**
     * postId is nullable, yet the declared result is a non-null String.
     */
    fun getConversationId(postId: String?): String

    fun getAbTestVersions(): String?

    fun saveAbTestVersions(abTestVersions: String)

    fun getAbTestGroups(): String?

    fun saveAbTestGroups(abTestGroups: String)

    fun removeAbTestGroups()

    /**
     * Accepts a null list, while getCachedCommentContent is declared to return a non-null List.
     */
    fun saveCachedCommentContent(contentList: List<Content>?)

    fun getCachedCommentContent(): List<Content>

    fun getEnvironmentMode(): String

    fun saveEnvironmentMode(environmentType: String)

    fun getAdConfig(): String?

    fun saveAdConfig(adConfig: String)

    fun removeAdConfig()

    fun saveReportedComments(reportedComments: HashMap<String, Boolean>)

    fun getReportedComments(): HashMap<String, Boolean>

    fun removeReportedComments()

    fun savePageViewId(pageViewId: String)

    fun getPageViewId(): String

    fun getSpotLanguage(): String

    fun saveSpotLanguage(lang: String)

    fun prepareSharedPreferences()

    /**
     * Takes its mode from SharedPreferencesManager.EncryptionMode, which ties this interface to
     * that Android preferences class.
     */
    fun setEncryptionMode(mode: SharedPreferencesManager.EncryptionMode)

    fun clear()
}
