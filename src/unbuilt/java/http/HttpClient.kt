/*
 * Sends HTTP requests with HttpURLConnection on one named background thread and reports each
 * outcome through a Callback. The public methods queue work on a single-thread executor, so
 * requests run one at a time in submit order. The POST variants add a Content-Length header and
 * pass a writer lambda that streams the body. executeRequest builds the URL with buildUrl, applies
 * the headers and timeouts, writes the body, reads the response, and then calls onSuccess or
 * onFailed on the executor thread.
 */
package http

import concurrency.submitSafely
import threading.NamedThreadFactory
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.util.UUID
import java.util.concurrent.Executors
import multipart.MultipartWriter
import model.Header
import model.Query
import model.Response
import content.Content

class HttpClient {
	interface Callback {
		fun onSuccess(response: Response)
		fun onFailed(exception: Exception)
	}

	/**
	 * With a single thread, a slow request delays every request queued behind it.
	 */
	private val executor = Executors.newSingleThreadExecutor(NamedThreadFactory("HttpClient"))

	private fun executeRequest(
			url: String,
			method: String,
			queries: List<Query>,
			headers: List<Header>,
			callback: Callback,
			writer: ((OutputStream) -> Unit)?,
	) {
		// An error from a malformed URL is reported once through callback.onFailed.
		val connection = try {
			url.buildUrl(queries).openConnection() as HttpURLConnection
		} catch (exception: Exception) {
			callback.onFailed(exception)

			return
		}

		for (header in headers) {
			connection.setRequestProperty(header.name, header.value)
		}

		connection.connectTimeout = TIMEOUT_MS
		connection.readTimeout = TIMEOUT_MS
		connection.requestMethod = method

		// Output is enabled only for requests with a body; get passes a null writer.
		connection.doOutput = writer != null
		connection.doInput = true

		val response = try {
			if (writer != null) {
				val outputStream = connection.outputStream.let {
					if (it is BufferedOutputStream) {
						it
					} else {
						BufferedOutputStream(it, 8192)
					}
				}

				writer(outputStream)

				// Flushing pushes the buffered body bytes to the connection before the response
				// code is requested.
				outputStream.flush()
			}

			val responseCode = connection.responseCode
			// A 204 No Content response has no body, so an empty array is used and no stream is
			// opened.
			val responseBody = if (responseCode == 204) {
				ByteArray(0)
			} else {
				// HttpURLConnection throws from inputStream for codes of 400 and above, so 400 and
				// up read errorStream.
				val inputStream = if (responseCode in 0..<400) {
					connection.inputStream
				} else {
					connection.errorStream
				}
				val bufferedInputStream = inputStream.let {
					if (it is BufferedInputStream) {
						it
					} else {
						BufferedInputStream(it, 8192)
					}
				}

				bufferedInputStream.readBytes()
			}

			val code = connection.responseCode
			val headers = connection.headerFields.toHeaderList()

			Response(code, headers, responseBody)
		} catch (exception: Exception) {
			callback.onFailed(exception)

			return
		}

		callback.onSuccess(response)
	}

	fun get(url: String, queries: List<Query>, headers: List<Header>, callback: Callback) {
		executor.submitSafely {
			executeRequest(url, "GET", queries, headers, callback, null)
		}
	}

	fun postFile(
			url: String,
			queries: List<Query>,
			headers: List<Header>,
			body: File,
			callback: Callback,
	) {
		executor.submitSafely {
			executeRequest(
					url,
					"POST",
					queries,
					headers + Header("Content-Length", body.length().toString()),
					callback,
			) { outputStream ->
				val inputStream = FileInputStream(body)
				val bufferedInputStream = inputStream.buffered()

				// use closes the file stream after copying; the connection's output stream is not
				// closed here.
				bufferedInputStream.use { it.copyTo(outputStream) }
			}
		}
	}

	fun postText(
			url: String,
			queries: List<Query>,
			headers: List<Header>,
			body: String,
			callback: Callback,
	) {
		// Encodes the text on the caller thread; postBytes then sends the byte count as
		// Content-Length, so "é" gives 2.
		val bytes = body.toByteArray(Charsets.UTF_8)

		postBytes(url, queries, headers, bytes, callback)
	}

	fun postMultipart(
			url: String,
			queries: List<Query>,
			headers: List<Header>,
			contents: List<Content>,
			callback: Callback,
	) {
		executor.submitSafely {
			val boundary = UUID.randomUUID().toString()
			// The whole multipart body is built in memory first so that its exact size can be sent
			// as Content-Length.
			val byteArray = ByteArrayOutputStream()

			try {
				MultipartWriter.write(byteArray, contents, boundary)
			} catch (exception: FileNotFoundException) {
				// Only FileNotFoundException is handled here; it is reported once and the request
				// is not sent.
				callback.onFailed(exception)

				return@submitSafely
			}

			executeRequest(
					url,
					"POST",
					queries,
					headers + listOf(
							Header("Content-Type", "multipart/form-data; boundary=$boundary"),
							Header("Content-Length", byteArray.size().toString()),
					),
					callback,
			) { outputStream ->
				byteArray.writeTo(outputStream)
				byteArray.close()
			}
		}
	}

	fun postBytes(
			url: String,
			queries: List<Query>,
			headers: List<Header>,
			body: ByteArray,
			callback: Callback,
	) {
		executor.submitSafely {
			executeRequest(
					url,
					"POST",
					queries,
					headers + Header("Content-Length", body.size.toString()),
					callback,
			) { outputStream ->
				outputStream.write(body)
			}
		}
	}

	companion object {
		@Deprecated("")
		const val TIMEOUT_MS = 15000
	}
}
