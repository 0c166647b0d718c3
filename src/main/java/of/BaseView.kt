/*
 * Supplies default UI helpers for screens that implement it: styled toasts, API and server error
 * messages, chained showcase guides, an inline error overlay, a confirmation dialog and a jump to
 * the login screen. Implementers provide viewContext and clearBackStack. navigateToLogin does
 * nothing when viewContext is null, and the error overlay's visibility is not updated then.
 * showApiError and showServerError both send their text to showToast with the ERROR type, which
 * picks the background drawable. The guide helpers step through a list, and each dismissal shows
 * the next entry, so only one guide is on screen at a time.
 */
package of

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.torvira.baarnet.R
import com.torvira.baarnet.data.remote.call.ApiError
import com.torvira.baarnet.ui.auth.activity.LoginActivity

import message.MessageType

import smartdevelop.ir.eram.showcaseviewlib.GuideView
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity as GuideGravity

interface BaseView {
    val viewContext: android.content.Context?
    fun clearBackStack()

    /**
     * Show a toast with the specified [message] and [messageType], using UI from [mActivity].
     *
     * Can optionally be supplied a [duration] which will default to short.
     */
    fun showToast(
        message: String,
        messageType: MessageType,
        mActivity: Activity,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        // The toast layout is inflated against the activity's toastView container, if that view
        // exists, and the returned view becomes the toast's view below.
        val layout = mActivity.layoutInflater.inflate(
            R.layout.view_toast,
            mActivity.findViewById<ViewGroup>(R.id.toastView)
        )
        val text = layout.findViewById<android.widget.TextView>(R.id.toastTextTv)
        text.text = message
        // The when covers all three MessageType values, so adding a new type needs a new drawable
        // branch here.
        val backgroundTintRes = when (messageType) {
            MessageType.DEFAULT -> R.drawable.bg_secondary_radius_medium
            MessageType.SUCCESS -> R.drawable.bg_green_radius_medium
            MessageType.ERROR -> R.drawable.bg_red_radius_medium
        }
        text.setBackgroundResource(backgroundTintRes)

        // The short duration passed to makeText is replaced two lines later by the caller's
        // duration, so the parameter decides how long the toast stays.
        with(Toast.makeText(mActivity, message, Toast.LENGTH_SHORT)) {
            setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, 0, 0)
            this.duration = duration
            view = layout
            show()
        }
    }

    /**
     * Show the errors carried by an [ApiError] as an error toast.
     */
    fun showApiError(exception: ApiError, mActivity: Activity) {
        val stringBuilder = StringBuilder()
        // Field errors take priority. When any exist, every non-null message across all fields is
        // listed one per line and serverMessage is ignored; for example {email: [a, b], name:
        // null} gives "a\nb".
        if (exception.fieldErrors?.isNotEmpty() == true) {
            exception.fieldErrors.entries.forEach {
                it.value?.forEach { error ->
                    stringBuilder.append("$error\n")
                }
            }
        } else {
            stringBuilder.append(exception.serverMessage?.trim())
        }
        // Trimming removes the trailing newline left after the last field error.
        showToast(stringBuilder.toString().trim(), MessageType.ERROR, mActivity)
    }

    fun showServerError(activity: Activity, message: String?) {
        // A null message falls back to the generic server_error string rather than showing an
        // empty toast.
        if (message != null) {
            showToast(message, MessageType.ERROR, activity)
        } else {
            showToast(
                activity.getString(R.string.server_error),
                MessageType.ERROR, activity
            )
        }
    }

    fun showGuideViews(context: Context, views: List<Triple<String, String, View>>, onComplete: (() -> Unit)? = null) {
        // An empty list completes at once without building any guide.
        if (views.isEmpty()) {
            onComplete?.invoke()
            return
        }
        showGuideViewAt(views, onComplete, context, 0)
    }

    // Shows the guide at [index]; dismissing it shows the next one, the end calls [onComplete].
    private fun showGuideViewAt(
        views: List<Triple<String, String, View>>,
        onComplete: (() -> Unit)?,
        context: Context,
        index: Int
    ) {
        if (index >= views.size) {
            onComplete?.invoke()
            return
        }

        // Each Triple is read as title, description and the view to highlight.
        val (title, description, targetView) = views[index]
        val guideView = GuideView.Builder(context)
            .setTitle(title)
            .setTitleTypeFace(Typeface.DEFAULT_BOLD)
            .setContentText(description)
            .setGravity(GuideGravity.auto)
            .setDismissType(DismissType.anywhere)
            .setTitleTypeFace(ResourcesCompat.getFont(context, R.font.iran_sans_bold))
            .setContentTypeFace(ResourcesCompat.getFont(context, R.font.iran_sans_medium))
            .setTargetView(targetView)
            .setContentTextSize(12)
            .setTitleTextSize(14)
            .setGuideListener {
                // Advancing from the dismissal listener chains the guides. With three views,
                // dismissing index 0 shows 1, dismissing 1 shows 2, and dismissing 2 reaches index
                // 3, which calls onComplete.
                showGuideViewAt(views, onComplete, context, index + 1)
            }
            .build()
        guideView.show()
    }

    fun View.showErrorLayout(
        isVisible: Boolean = true,
        title: String? = null,
        textError: String,
        list: List<String>? = null,
        @DrawableRes imageRes: Int,
        textRetry: String = context.getString(R.string.retry),
        showRetry: Boolean = true,
        bgColorRes: Int = R.color.white,
        textColorRes: Int = R.color.purple_medium,
        setonRetry: (() -> Unit)? = null
    ) {
        if (this !is ViewGroup) throw Exception("View will be instance of viewGroup")
        // The overlay is created only once per container. Later calls reuse it, so the title,
        // text, image, colors and retry handler from the first call stay in place and only
        // visibility changes.
        var errorView = findViewById<View>(R.id.errorView)
        if (errorView == null) {
            errorView = LayoutInflater
                .from(context)
                .inflate(R.layout.view_error, this, false)
            addView(errorView)
            val ivError = errorView.findViewById<android.widget.ImageView>(R.id.ivError)
            val tvError = errorView.findViewById<android.widget.TextView>(R.id.tvError)
            val tvErrorTitle = errorView.findViewById<android.widget.TextView>(R.id.tvErrorTitle)
            val btnRetry = errorView.findViewById<com.google.android.material.button.MaterialButton>(R.id.btnRetry)
            errorView.setBackgroundColor(ContextCompat.getColor(context, bgColorRes))
            tvError.setTextColor(ContextCompat.getColor(context, textColorRes))
            ivError.setImageResource(imageRes)
            // A non-empty list replaces textError, one entry per line.
            tvError.text = if (!list.isNullOrEmpty()) {
                list.joinToString("\n")
            } else {
                textError
            }
            tvErrorTitle.text = title
            if (showRetry) {
                btnRetry.visibility = View.VISIBLE
                btnRetry.text = textRetry
                // Retry hides the overlay before it invokes the callback, so the callback may show
                // the overlay again.
                btnRetry.setOnClickListener {
                    errorView.visibility = View.GONE
                    setonRetry?.invoke()
                }
            } else {
                btnRetry.visibility = View.GONE
            }
        }
        // Visibility is updated only while viewContext is non-null.
        viewContext?.let {
            errorView.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    fun View.hideErrorLayout() {
        findViewById<View>(R.id.errorView)?.visibility = View.GONE
    }

    fun showAlertDialog(
        mActivity: Activity,
        message: String,
        showNegative: Boolean = true,
        positiveButtonText: String = viewContext!!.getString(R.string.enable),
        negativeButtonText: String = viewContext!!.getString(R.string.cancel),
        setonEnable: () -> Unit,
        setonDisable: (() -> Unit)? = null
    ) {
        // The call is dropped when the activity is finishing or destroyed, so no dialog is built
        // on an activity that is going away.
        if (mActivity.isFinishing || mActivity.isDestroyed) return

        val dialog = AlertDialog.Builder(mActivity).apply {
            setMessage(message)
            // The dialog cannot be cancelled, so it closes only through its buttons. The positive
            // button dismisses the dialog before it runs setonEnable.
            this.setPositiveButton(positiveButtonText) { dialog, _ ->
                dialog.dismiss()
                setonEnable()
            }.setCancelable(false)

            // When showNegative is false, the dialog offers only the positive button.
            if (showNegative) {
                setNegativeButton(negativeButtonText) { dialog, _ ->
                    dialog.dismiss()
                    setonDisable?.invoke()
                }
            }
        }
        dialog.show()
    }

    fun navigateToLogin() {
        viewContext?.let {
            // The back stack is cleared first, and then login starts with CLEAR_TASK and NEW_TASK,
            // which replace the current task with a fresh one.
            clearBackStack()
            it.startActivity(
                Intent(it, LoginActivity::class.java)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
            )
        }
    }

}
