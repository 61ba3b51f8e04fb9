package landaZo.core.android.preferences

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The SDK's local storage (job 21): values of encrypted keys are stored encrypted and read back,
 * other values plainly; null removes an entry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesStoreTest {

    @Test
    fun encryptedKeysAreStoredEncryptedAndReadBack() {
        val sp = RuntimeEnvironment.getApplication()
            .getSharedPreferences(SharedPreferencesManager.NAME, Context.MODE_PRIVATE)

        val token = "Bearer abc"
        setAndCommit(sp, SharedPreferencesKey.AUTH_TOKEN, SharedPreferencesCrypto.encryptText(token))
        val stored = sp.getString(SharedPreferencesKey.AUTH_TOKEN.keyName, null)!!
        assertFalse(stored.contains("abc"))
        assertEquals(token, SharedPreferencesCrypto.decryptData(stored))

        setAndCommit(sp, SharedPreferencesKey.SPOT_ID, "sp_1")
        assertEquals("sp_1", sp.getString(SharedPreferencesKey.SPOT_ID.keyName, null))
        setAndCommit(sp, SharedPreferencesKey.SPOT_ID, null)
        assertNull(sp.getString(SharedPreferencesKey.SPOT_ID.keyName, null))
    }
}
