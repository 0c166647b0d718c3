/*
 * Loads an image from a URL into an ImageView through Glide, fetching it with the given OkHttp
 * client and a bearer-token Authorization header. Each load call first swaps Glide's URL loader
 * for one backed by okHttpClient. It then wraps the URL with the header, sets an error drawable
 * for failed loads and optionally adds a cross-fade before starting the request.
 */
package app.image

import android.annotation.SuppressLint
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.torvira.baarnet.AppResources
import com.torvira.baarnet.app.MyApplication
import auth.AuthTokenHolder
import client.ApiHttpClient
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.InputStream
import okhttp3.OkHttpClient

class ApiHttpClientImpl(val okHttpClient: OkHttpClient): ApiHttpClient {

    @SuppressLint("CheckResult")
    override fun load(imageView: ImageView, imageUrl: String, crossFade: Boolean) {
        val application = MyApplication.instance!!
        val glide = Glide.get(application)

        val requestBuilder = glide
            .registry
            .replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))

        // Throws if AuthTokenHolder.token is null, so a token must be set before any load.
        val authHeader = LazyHeaders.Builder()
            .addHeader("Authorization", "Bearer " + AuthTokenHolder.token!!)
            .build()
        val imgUrl = GlideUrl(imageUrl, authHeader)

        val r = Glide.with(imageView.context)
            .load(imgUrl)
            .error(AppResources.DrawableRes.ic_error)

        if (crossFade) {
            r.transition(DrawableTransitionOptions.withCrossFade())
        }
        r.into(imageView)
    }
}
