/*
 * Reads and writes file bytes unchanged, with no encryption applied.
 */
package crypto.file

import java.io.File

class PlainFileCipher : FileCipher {
    override fun write(file: File, bytes: ByteArray) {
        file.writeBytes(bytes)
    }

    override fun read(file: File): ByteArray {
        return file.readBytes()
    }
}
