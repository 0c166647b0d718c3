/*
 * Appends the queries to a base URL as name=value pairs after '?', joined by '&' and each
 * URL-encoded, so [a=1, b=x y] gives ?a=1&b=x+y.
 */
package http

import java.net.URL
import java.net.URLEncoder
import model.Query

fun String.buildUrl(queries: List<Query>): URL {
	val builder = StringBuilder(this)
	val size = queries.size

	if (queries.isNotEmpty()) {
		builder.append('?')
	}
	for (i in 0..<size) {
		val query = queries[i]

		builder.append(URLEncoder.encode(query.name))
		builder.append('=')
		builder.append(URLEncoder.encode(query.value))

		if (i != queries.lastIndex) {
			builder.append('&')
		}
	}

	return URL(builder.toString())
}
