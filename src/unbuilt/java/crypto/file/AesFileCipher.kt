/*
 * Encrypts bytes with AES in CBC mode and writes the IV in front of the ciphertext in the file.
 * Reading takes the first 16 bytes back as the IV, then decrypts the rest in buffer-sized chunks.
 */
package crypto.file

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.Key
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/**
 * Encrypt and write to file using a [key].
 * Decrypt and read from file using the same [key].
 */
class AesFileCipher(val key: Key) : FileCipher {

    /**
     * One Cipher instance is shared and re-initialised by every write and read, so calls on the
     * same object must not overlap.
     */
    private val cipher = Cipher.getInstance(TRANSFORMATION)

    /**
     * Init without an IV lets the provider generate a fresh one, which is read back from cipher.iv
     * and stored first.
     */
    override fun write(file: File, bytes: ByteArray) {
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val encrypted = cipher.doFinal(bytes)
        FileOutputStream(file).apply {
            write(cipher.iv)
            write(encrypted)
            close()
        }
    }

    override fun read(file: File): ByteArray {
        val length = file.length().toInt()
        // A file shorter than one 16-byte IV holds no ciphertext, so an empty array is returned,
        // as it is for an empty file.
        if (length < 16) return ByteArray(0)

        // init cipher with IV
        val buffer = ByteArray(BUFFER_SIZE)
        val input = FileInputStream(file)
        // The first 16 bytes of buffer hold the IV written by write; the loop then reuses the
        // whole buffer for ciphertext.
        input.read(buffer, 0, 16)
        cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(buffer, 0, 16))

        // decrypt bytes
        val output = ByteArrayOutputStream(length)
        do {
            val n = input.read(buffer)
            if (n > 0) {
                // update can return null when too little input has gathered for a full block, so
                // only non-null output is appended.
                val decrypted = cipher.update(buffer, 0, n)
                decrypted?.let { output.write(it) }
            } else {
                break
            }
        } while (true)

        // finish decryption
        input.close()
        // doFinal decrypts the last block and strips padding; a padding mismatch throws here.
        output.write(cipher.doFinal())
        return output.toByteArray()
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS7Padding"
        private const val BUFFER_SIZE = 32768
    }
}
