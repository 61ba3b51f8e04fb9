/*
 * Stores and reads app settings, tokens, user and spot data and cached content for the
 * SharedPreferencesProvider contract, using Android SharedPreferences. Each key has an isEncrypted
 * flag. Plain keys go to the sp file. Encrypted keys go to esp, which is chosen by encryptionMode.
 * In LOCAL_ENCRYPTION, esp is the same sp file and String values are run through
 * SharedPreferencesCrypto. Otherwise esp is a Jetpack EncryptedSharedPreferences file, rebuilt
 * when its keystore fails. setEncryptionMode has to run before anything first touches esp,
 * including prepareSharedPreferences, because esp is created once and keeps the mode it saw.
 */
package landaZo.core.android.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.security.KeyStore
import java.security.KeyStoreException
import landaZo.core.data.source.preferences.SharedPreferencesProvider
import landaZo.core.domain.model.Content
import landaZo.core.domain.model.config.Config
import landaZo.core.utils.general.deserialize
import landaZo.core.utils.general.serialize
import landaZo.core.utils.logger.OWLogger

/**
 * The constructor is private, so getInstance is the only way to get an instance, and every caller
 * shares the one built with the first context passed in.
 */
@SuppressLint("ApplySharedPref")
class SharedPreferencesManager private constructor(
    val context: Context
) : SharedPreferencesProvider {

    companion object {
        /**
         * NAME is the plain preferences file. NAME_ENCRYPTED names the EncryptedSharedPreferences
         * file and is also used to build the XML path deleted during recovery.
         */
        const val NAME = "LandaZoSharedPrefs"
        const val NAME_ENCRYPTED = "LandaZoEncryptedSharedPrefs"

        /**
         * Volatile together with the Synchronized getter means a thread that reads sInstance sees
         * the fully built instance, and at most one instance is created.
         */
        @Volatile
        private var sInstance: SharedPreferencesManager? = null

        /**
         * A later call with a different Context returns the existing instance and ignores the new
         * context.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SharedPreferencesManager =
            sInstance ?: SharedPreferencesManager(context).also { sInstance = it }
    }

    /**
     * Every accessor reads this at call time. The choice of which file backs esp, however, is
     * fixed at the first access of esp.
     */
    private var encryptionMode: EncryptionMode = EncryptionMode.LOCAL_ENCRYPTION

    /**
     * Runs once, as the lazy initializer of esp. In LOCAL_ENCRYPTION it returns the plain sp file,
     * so encrypted keys share the same XML as plain ones.
     */
    private fun getEncryptedSharedPrefs() : SharedPreferences {
        when (encryptionMode) {
            EncryptionMode.LOCAL_ENCRYPTION -> return sp
            EncryptionMode.USE_ENCRYPTED_SHARED_PREFERENCES -> {
                // Returns the alias of the AES256-GCM master key in the Android keystore, creating
                // the key if it is absent. The same alias is used both to open the file and to
                // delete the key if that fails.
                val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

                return try {
                    getOrCreateEncryptedSharedPres(masterKey)
                } catch (e: KeyStoreException) {
                    // If recovery also throws, the exception leaves the lazy initializer, so esp
                    // is not cached and the next access tries again.
                    OWLogger.e("EncryptedSharedPrefs Error - ${e.localizedMessage}")
                    return recoverFromEncryptedSharedPrefsCrash(masterKey)
                }
            }
        }
    }

    /**
     * Keys are encrypted deterministically with AES256_SIV so the same key name always maps to the
     * same stored entry. Values use AES256_GCM.
     */
    private fun getOrCreateEncryptedSharedPres(masterKey: String): SharedPreferences {
        return EncryptedSharedPreferences.create(
            NAME_ENCRYPTED,
            masterKey,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     *  delete encrypted shared prefs file and master key
     */
    private fun recoverFromEncryptedSharedPrefsCrash(masterKey: String): SharedPreferences {
        // Everything stored in the encrypted file is lost: the file and its master key are wiped
        // before a fresh file is created under the same alias.
        OWLogger.d("EncryptedSharedPrefs - try to recover from error")

        deleteEncryptedSharedPrefs(masterKey)

        OWLogger.d("EncryptedSharedPrefs - try to create a new one")

        // throws again exception if recovery failed
        return getOrCreateEncryptedSharedPres(masterKey)
    }

    private fun deleteEncryptedSharedPrefs(masterKey: String) {
        OWLogger.d("EncryptedSharedPrefs - try to delete encrypted file")

        // The shared_prefs directory sits beside filesDir under the app data directory, so this
        // points at the XML file that EncryptedSharedPreferences writes for NAME_ENCRYPTED.
        val prefFile = "${context.filesDir.parent}/shared_prefs/$NAME_ENCRYPTED.xml"
        val publicKeysetFile = File("$prefFile")
        if (publicKeysetFile.exists()) {
            val isFileDeleted = publicKeysetFile.delete()
            OWLogger.d("EncryptedSharedPrefs - try to delete file, is deleted: $isFileDeleted")
        } else {
            OWLogger.d("EncryptedSharedPrefs - try to reset but file not exists")
        }

        OWLogger.d("EncryptedSharedPrefs - delete master key")
        // The AndroidKeyStore must be loaded with a null parameter before entries can be deleted.
        // deleteEntry removes the master key named by the alias.
        KeyStore.getInstance("AndroidKeyStore").run {
            load(null)
            deleteEntry(masterKey)
        }
    }

    /**
     * Only affects esp if called before its first use; after that it changes only whether String
     * values are run through SharedPreferencesCrypto.
     */
    override fun setEncryptionMode(mode: EncryptionMode) {
        encryptionMode = mode
    }

    override fun prepareSharedPreferences() {
        // The migrator receives the mode current at this moment, so setEncryptionMode should be
        // called first.
        SharedPreferencesMigrator.startMigrationIfNeeded(context, encryptionMode)
    }

    /**
     * Writes go to esp for encrypted keys and to sp otherwise. committing picks setAndCommit
     * instead of set.
     */
    private inline fun <reified T> set(
        key: SharedPreferencesKey,
        value: T?,
        committing: Boolean = false
    ) {
        val sharedPreferences = if (key.isEncrypted) esp else sp
        var encryptedValue: Any? = value
        // Only String values are encrypted here, and only in LOCAL_ENCRYPTION. In the other mode
        // the EncryptedSharedPreferences file encrypts them itself.
        if (value is String && key.isEncrypted && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION) {
            try {
                encryptedValue = SharedPreferencesCrypto.encryptText(value)
            } catch (e: Exception) {
                OWLogger.e(
                    message = "Failed encrypt data. aborting operation. key = ${key.keyName}",
                    exception = e
                )
                // On a crypto failure nothing is written, so the key keeps whatever value it held
                // before.
                return
            }
        }
        if (committing) {
            setAndCommit(sharedPreferences, key, encryptedValue)
        } else {
            set(sharedPreferences, key, encryptedValue)
        }
    }

    /**
     * Returns defValue when nothing is stored or the stored text is empty. A value that fails to
     * decrypt yields "" instead of defValue. For example, getSpotLanguage gets "en" for a missing
     * entry but "" for a corrupt one.
     */
    private fun getLocalEncryptedValue(key: SharedPreferencesKey, defValue: String?) : String?{
        val encryptedData = esp.getString(key.keyName, null)
        return if (!encryptedData.isNullOrEmpty()) {
            try {
                SharedPreferencesCrypto.decryptData(encryptedData)
            } catch(e: Exception) {
                OWLogger.e(
                    message = "Failed decrypt data. empty string is returned. key = ${key.keyName}, encryptedData = $encryptedData",
                    exception = e
                )
                ""
            }
        } else {
            defValue
        }
    }

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> get(key: SharedPreferencesKey, defValue: T): T? {
        val sharedPreferences = if (key.isEncrypted) esp else sp
        if (key.isEncrypted && T::class == String::class
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            val encryptedData = getLocalEncryptedValue(key, defValue as? String)
            return encryptedData as? T
        }
        return when (T::class) {
            String::class -> sharedPreferences.getString(key.keyName, defValue as? String) as? T
            Int::class -> sharedPreferences.getInt(key.keyName, defValue as Int) as? T
            Boolean::class -> sharedPreferences.getBoolean(key.keyName, defValue as Boolean) as? T
            Float::class -> sharedPreferences.getFloat(key.keyName, defValue as Float) as? T
            Long::class -> sharedPreferences.getLong(key.keyName, defValue as Long) as? T
            else -> null
        }
    }

    /**
     * Removes from the same file the write path would have used for this key.
     */
    private fun remove(key: SharedPreferencesKey) {
        val sharedPreferences = if (key.isEncrypted) esp else sp
        remove(sharedPreferences, key)
    }

    override fun saveAuthToken(token: String) =
        set(SharedPreferencesKey.AUTH_TOKEN, token)

    override fun saveOpenwebToken(token: String) =
        set(SharedPreferencesKey.OPENWEB_TOKEN, token)

    /**
     * The value is committed to storage and the in-memory cache is updated too, so getSpotId
     * returns the new id without reading storage.
     */
    override fun saveSpotId(spotId: String) {
        set(SharedPreferencesKey.SPOT_ID, spotId, true)
        LocalPreferences.spotId = spotId
    }

    /**
     * Must run before the write. It compares the stored id with the new one, and any difference
     * clears the nickname. A first save over the default "" also clears it.
     */
    override fun saveUserId(userId: String) {
        if (isNewGuestUser(userId)) {
            removeNickname()
        }
        set(SharedPreferencesKey.USER_ID, userId)
    }

    override fun saveIsUserRegistered(isRegistered: Boolean) =
        set(SharedPreferencesKey.IS_USER_REGISTERED, isRegistered)

    override fun savePageViewId(pageViewId: String) {
        set(SharedPreferencesKey.UNIQUE_PAGE_VIEW_ID, pageViewId, true)
        LocalPreferences.pageViewId = pageViewId
    }

    override fun saveUseWhiteNavigationColor(useWhiteNavigationColor: Boolean) =
        set(SharedPreferencesKey.USE_WHITE_NAVIGATION_COLOR, useWhiteNavigationColor, true)

    override fun saveStartReadingTime(startTime: Long) =
        set(SharedPreferencesKey.START_CONVERSATION_READING_TIME, startTime, true)

    override fun saveConversationReadingTime(timeInSec: Long) =
        set(SharedPreferencesKey.CONVERSATION_READING_TIME, timeInSec, true)

    override fun saveGuid(guid: String) =
        set(SharedPreferencesKey.GUID, guid)

    /**
     * The map is stored as Gson JSON. If serialization fails, the error is logged and the stored
     * value stays unchanged.
     */
    override fun saveReportedComments(reportedComments: HashMap<String, Boolean>) {
        try {
            val json = Gson().toJson(reportedComments)
            set(SharedPreferencesKey.REPORTED_COMMENTS, json, true)
        } catch (e: Exception) {
            OWLogger.e(message = e.message ?: "", exception = e)
        }
    }

    /**
     * A null or empty list removes the entry instead of writing it. getCachedCommentContent then
     * returns an empty list.
     */
    override fun saveCachedCommentContent(contentList: List<Content>?) {
        if (contentList != null && contentList.isNotEmpty()) {
            val content = serialize(contentList)
            set(SharedPreferencesKey.CASHED_COMMENT_CONTENT, content)
        } else {
            remove(SharedPreferencesKey.CASHED_COMMENT_CONTENT)
        }
    }

    override fun saveNickname(nickname: String) =
        set(SharedPreferencesKey.NICKNAME, nickname, true)

    /**
     * Performs a read-modify-write of the spot-to-config JSON map keyed by config.init?.id, using
     * "" when the id is null. For example, if {"a": ...} is stored and a config with id "b" is
     * saved, the result is {"a": ..., "b": ...}.
     */
    override fun saveConfig(config: Config) {
        val spotIdToConfigHashMap = getSpotIdToConfigMap()
        spotIdToConfigHashMap[config.init?.id ?: ""] = config.toJson()
        set(SharedPreferencesKey.CONFIG, Gson().toJson(spotIdToConfigHashMap))
    }

    override fun saveAdConfig(adConfig: String) =
        set(SharedPreferencesKey.AD_CONFIG, adConfig)

    override fun saveAbTestGroups(abTestGroups: String) =
        set(SharedPreferencesKey.AB_TEST_GROUPS, abTestGroups)

    override fun saveAbTestVersions(abTestVersions: String) =
        set(SharedPreferencesKey.AB_TEST_VERSIONS, abTestVersions)

    override fun saveSpotLanguage(lang: String) =
        set(SharedPreferencesKey.CONFIG_LANGUAGE, lang)

    /**
     * Follows the getter pattern used throughout. In LOCAL_ENCRYPTION an encrypted key is read
     * through decryption. Otherwise the file for the key is read directly, and null is mapped to
     * "".
     */
    override fun getUserId(): String {
        val key = SharedPreferencesKey.USER_ID
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, "") ?: ""
        } else {
            sharedPreferences.getString(key.keyName, "") ?: ""
        }
    }

    /**
     * Returns false when the key has never been saved.
     */
    override fun getIsUserRegistered(): Boolean {
        val key = SharedPreferencesKey.IS_USER_REGISTERED
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return sharedPreferences.getBoolean(key.keyName, false)
    }

    /**
     * Reads the stored id, so it must be called before USER_ID is overwritten.
     */
    private fun isNewGuestUser(currentUserId: String) =
        getUserId() != currentUserId

    override fun getAuthToken(): String {
        val key = SharedPreferencesKey.AUTH_TOKEN
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, "") ?: ""
        } else {
            sharedPreferences.getString(key.keyName, "") ?: ""
        }
    }

    /**
     * Unlike getAuthToken, this returns null rather than "" when no token is stored.
     */
    override fun getOpenwebToken(): String? {
        val key = SharedPreferencesKey.OPENWEB_TOKEN
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, null)
        } else {
            sharedPreferences.getString(key.keyName, null)
        }
    }

    /**
     * Checks the in-memory LocalPreferences value first. An empty cache triggers a storage read,
     * and the result, even "", is cached. An empty cache therefore always falls through to
     * storage.
     */
    override fun getSpotId(): String {
        var spotId = LocalPreferences.spotId
        if (spotId.isEmpty()) {
            val key = SharedPreferencesKey.SPOT_ID
            val sharedPreferences = if (key.isEncrypted) esp else sp
            spotId = if (key.isEncrypted
                && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
            ) {
                getLocalEncryptedValue(key, "")
            } else {
                sharedPreferences.getString(key.keyName, "")
            } ?: ""
            LocalPreferences.spotId = spotId
        }
        return spotId
    }

    /**
     * A missing value gives "en". Decryption failure in LOCAL_ENCRYPTION gives "".
     */
    override fun getSpotLanguage(): String {
        val key = SharedPreferencesKey.CONFIG_LANGUAGE
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, "en")
        } else {
            sharedPreferences.getString(key.keyName, "en")
        } ?: "en"
    }

    /**
     * Joins the current spot id and postId with an underscore. Spot "s1" and post "42" give
     * "s1_42", and a null postId gives "s1_null".
     */
    override fun getConversationId(postId: String?) =
        "${getSpotId()}_$postId"

    override fun getCachedCommentContent(): List<Content> {
        val key = SharedPreferencesKey.CASHED_COMMENT_CONTENT
        val sharedPreferences = if (key.isEncrypted) esp else sp
        val serializedContent = if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, null)
        } else {
            sharedPreferences.getString(key.keyName, null)
        }
        // A missing entry or one that cannot be deserialized results in an empty list.
        return deserialize(serializedContent, Array<Content>::class.java)?.toList() ?: emptyList()
    }

    /**
     * Returns 0 when nothing is stored. The same applies to getConversationReadingTime.
     */
    override fun getStartReadingTime(): Long {
        val key = SharedPreferencesKey.START_CONVERSATION_READING_TIME
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return sharedPreferences.getLong(key.keyName, 0)
    }

    override fun getConversationReadingTime(): Long {
        val key = SharedPreferencesKey.CONVERSATION_READING_TIME
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return sharedPreferences.getLong(key.keyName, 0)
    }

    override fun getGuid(): String {
        val key = SharedPreferencesKey.GUID
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, "")
        } else {
            sharedPreferences.getString(key.keyName, "")
        } ?: ""
    }

    /**
     * Uses the same cache-then-storage lookup as getSpotId, backed by LocalPreferences.pageViewId.
     */
    override fun getPageViewId(): String {
        var pageViewId = LocalPreferences.pageViewId
        if (pageViewId.isEmpty()) {
            val key = SharedPreferencesKey.UNIQUE_PAGE_VIEW_ID
            val sharedPreferences = if (key.isEncrypted) esp else sp
            pageViewId = if (key.isEncrypted
                && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
            ) {
                getLocalEncryptedValue(key, "")
            } else {
                sharedPreferences.getString(key.keyName, "")
            } ?: ""
            LocalPreferences.pageViewId = pageViewId
        }
        return pageViewId
    }

    /**
     * Looks up the config saved for the spot id currently returned by getSpotId. Returns null if
     * none was saved for it.
     */
    override fun getConfig(): String? {
        return getSpotIdToConfigMap()[getSpotId()]
    }

    override fun getSpotIdToConfigMap(): HashMap<String, String> {
        val key = SharedPreferencesKey.CONFIG
        val sharedPreferences = if (key.isEncrypted) esp else sp
        val configJson = if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, null)
        } else {
            sharedPreferences.getString(key.keyName, null)
        }
        // Any parse exception yields an empty map, so saveConfig then starts a fresh map.
        return try {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            Gson().fromJson(configJson, type)
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    override fun getAdConfig(): String? {
        val key = SharedPreferencesKey.AD_CONFIG
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, null)
        } else {
            sharedPreferences.getString(key.keyName, null)
        }
    }

    override fun getAbTestGroups(): String? {
        val key = SharedPreferencesKey.AB_TEST_GROUPS
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, null)
        } else {
            sharedPreferences.getString(key.keyName, null)
        }
    }

    override fun getAbTestVersions(): String? {
        val key = SharedPreferencesKey.AB_TEST_VERSIONS
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, null)
        } else {
            sharedPreferences.getString(key.keyName, null)
        }
    }

    override fun getUseWhiteNavigationColor(): Boolean {
        val key = SharedPreferencesKey.USE_WHITE_NAVIGATION_COLOR
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return sharedPreferences.getBoolean(key.keyName, false)
    }

    /**
     * An empty stored string parses to null, and the non-null cast then throws. The catch block
     * turns that, along with malformed JSON, into an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getReportedComments(): HashMap<String, Boolean> {
        val key = SharedPreferencesKey.REPORTED_COMMENTS
        val sharedPreferences = if (key.isEncrypted) esp else sp
        val json = if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, "")
        } else {
            sharedPreferences.getString(key.keyName, "")
        }!!
        return try {
            Gson().fromJson(json, HashMap::class.java) as HashMap<String, Boolean>
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    override fun getNickname(): String {
        val key = SharedPreferencesKey.NICKNAME
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, "") ?: ""
        } else {
            sharedPreferences.getString(key.keyName, "") ?: ""
        }
    }

    /**
     * Also called from saveUserId when the user id changes.
     */
    override fun removeNickname() =
        remove(SharedPreferencesKey.NICKNAME)

    override fun removeAuthToken() =
        remove(SharedPreferencesKey.AUTH_TOKEN)

    override fun removeConversationReadingTime() =
        remove(SharedPreferencesKey.CONVERSATION_READING_TIME)

    override fun removeConfig() =
        remove(SharedPreferencesKey.CONFIG)

    override fun removeAdConfig() =
        remove(SharedPreferencesKey.AD_CONFIG)

    override fun removeAbTestGroups() =
        remove(SharedPreferencesKey.AB_TEST_GROUPS)

    override fun removeReportedComments() =
        remove(SharedPreferencesKey.REPORTED_COMMENTS)

    /**
     * Only sp is passed. In LOCAL_ENCRYPTION this covers encrypted keys too, since esp is the same
     * file.
     */
    override fun clear() =
        clear(sp)

    /**
     * Uses committing, like saveSpotId, which selects setAndCommit rather than set.
     */
    override fun saveEnvironmentMode(environmentType: String) =
        set(SharedPreferencesKey.ENVIRONMENT_TYPE, environmentType, committing = true)

    override fun getEnvironmentMode(): String {
        val key = SharedPreferencesKey.ENVIRONMENT_TYPE
        val sharedPreferences = if (key.isEncrypted) esp else sp
        return if (key.isEncrypted
            && encryptionMode == EncryptionMode.LOCAL_ENCRYPTION
        ) {
            getLocalEncryptedValue(key, "")
        } else {
            sharedPreferences.getString(key.keyName, "")
        }!!
    }

    /**
     * Initialised in the constructor, before any method can run, which is why the LOCAL_ENCRYPTION
     * branch of getEncryptedSharedPrefs can return it.
     */
    private val sp: SharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /**
     * Created on first access rather than at construction, so setEncryptionMode has a chance to
     * pick the mode first.
     */
    private val esp: SharedPreferences by lazy { getEncryptedSharedPrefs() }

    /**
     * LOCAL_ENCRYPTION encrypts String values with SharedPreferencesCrypto inside the plain file.
     * USE_ENCRYPTED_SHARED_PREFERENCES stores encrypted keys in the Jetpack encrypted file.
     */
    enum class EncryptionMode {
        LOCAL_ENCRYPTION,
        USE_ENCRYPTED_SHARED_PREFERENCES
    }
}
