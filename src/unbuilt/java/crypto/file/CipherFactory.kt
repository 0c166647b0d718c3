/*
 * Picks the file cipher for a key alias: AES when the key store returns a key, plain storage when
 * it is missing or unrecoverable.
 */
package crypto.file

import android.content.Context
import keystore.KeyStorage
import java.security.Key
import java.security.UnrecoverableKeyException

object CipherFactory {
    fun createCipher(context: Context, keyAlias: String): FileCipher = try {
        val key: Key? = KeyStorage.getInstance(context).getKey(keyAlias)

        if (key == null) PlainFileCipher() else AesFileCipher(key)
    } catch (e: UnrecoverableKeyException) {
        PlainFileCipher()
    }
}
