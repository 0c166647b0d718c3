/*
 * Read-only holder of status, headers and body; the getters hand back the same list and array that
 * were passed to the constructor.
 */
package http2

import java.util.ArrayList

class Response(status: Int, headers: ArrayList<Header>, body: ByteArray) {
    private val status: Int;
    private val headers: List<Header>;
    private val body: ByteArray;

    init {
        this.status = status;
        this.headers = headers;
        this.body = body;
    }

    fun getStatus(): Int {
        return this.status;
    }

    fun getHeaders(): List<Header> {
        return this.headers;
    }

    fun getBody(): ByteArray {
        return this.body;
    }

    /**
     * True for 200 through 299, so 204 passes and 300 fails.
     */
    fun isSuccessful(): Boolean {
        return this.status >= 200 && this.status < 300;
    }
}
