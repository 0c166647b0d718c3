/*
 * Decodes a Base64 PDF and writes it under the app's external files directory on the IO
 * dispatcher, returning the written File, or null when an IOException occurs.
 */
package com.torvira.baarnet.util

import android.content.Context
import android.util.Base64
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileHelper(private val context: Context) {

    suspend fun savePdfFile(filePath: String, fileName: String, base64Pdf: String): File? =
        withContext(Dispatchers.IO) {
            try {
                // Missing folders along filePath are created, and a file of the same name is
                // overwritten because FileOutputStream truncates it.
                val directory = File(context.getExternalFilesDir(null), filePath)
                if (!directory.exists()) {
                    directory.mkdirs()
                }

                val file = File(directory, fileName)
                val pdfBytes = Base64.decode(base64Pdf, Base64.DEFAULT)

                FileOutputStream(file).use { outputStream ->
                    outputStream.write(pdfBytes)
                }

                file
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
}
