package client

import android.widget.ImageView

/**
 * Loads images from the app's server into views; app.image.ApiHttpClientImpl sends the sign-in
 * token with each request.
 */
interface ApiHttpClient {
    /**
     * Each call is one request for imageUrl into imageView; crossFade is chosen per call.
     */
    fun load(imageView: ImageView, imageUrl: String, crossFade: Boolean)
}
