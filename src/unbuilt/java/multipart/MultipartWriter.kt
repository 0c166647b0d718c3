/*
 * Writes form parts to the stream as a multipart/form-data body: for each part, a boundary line,
 * headers, a blank line and the payload, then a closing boundary. A missing file is found only
 * when its part is reached, so earlier parts are already written when that exception is thrown.
 */
package multipart

import java.io.FileNotFoundException
import java.io.OutputStream
import multipart.parts.BytesPart
import multipart.parts.FilePart
import multipart.parts.FormPart
import multipart.parts.StreamingPart
import multipart.parts.StringPart

fun OutputStream.writeString(string: String) {
  // Encodes as UTF-8, the default charset of toByteArray.
  write(string.toByteArray())
}

private const val CRLF = "\r\n"

@Throws(FileNotFoundException::class)
fun OutputStream.writeMultipart(
  contents: List<FormPart>,
  boundary: String
) {
  val boundaryPrefix = "--$boundary"
  for (part in contents) {
    if (part is FilePart && !part.file.exists()) {
      throw FileNotFoundException("File body part '${part.file.absolutePath}' doesn't exist")
    }
    writeString(StringBuilder(boundaryPrefix)
      .append(CRLF)
      .toString())
    val headers = buildString {
      append("Content-Disposition: form-data")
      append("; ")
      append("name=\"${part.name}\"")
      if (part.fileName != null) {
        append("; ")
        append("filename=\"${part.fileName}\"")
      }
    }
    writeString(StringBuilder(headers).append(CRLF)
      .toString())
    // String parts get no transfer-encoding header.
    if (part is FilePart || part is BytesPart || part is StreamingPart) {
      writeString("Content-Transfer-Encoding: binary${CRLF}")
    }
    if (part.contentEncoding != null) {
      writeString("Content-Encoding: ${part.contentEncoding}$CRLF")
    }
    writeString("Content-Type: ${part.contentType}$CRLF")
    writeString("Content-Length: ${part.contentLength}$CRLF")
    writeString(CRLF)
    if (part is FilePart) {
      val fileStream = part.file.inputStream()
      fileStream.copyTo(this)
      fileStream.close()
    } else if (part is StringPart) {
      writeString(part.value)
    } else if (part is BytesPart) {
      write(part.bytes)
    } else if (part is StreamingPart) {
      part.writeTo(this)
    }
    // Ends the payload so the next boundary starts on its own line.
    writeString(CRLF)
  }
  // Closing delimiter: boundary "xyz" gives "--xyz--\r\n". With no parts, only this line is
  // written.
  writeString("$boundaryPrefix--$CRLF")
}
