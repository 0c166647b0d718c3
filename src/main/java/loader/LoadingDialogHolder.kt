/*
 * Tracks a single LoadingDialog for the whole app. show first dismisses the current dialog, then
 * builds, configures and shows a new one. dismiss closes the dialog and clears it.
 */
package loader

import android.content.Context

object LoadingDialogHolder {
    var dialog: LoadingDialog? = null


    fun dismiss() {
        // A dialog that exists but is not showing is left in place and not cleared.
        if (dialog!=null && dialog?.isShowing == true) {
            try {
                dialog?.dismiss()
            } catch (ignored: Exception) {
            }
            dialog = null
        }
    }

    fun show(context: Context?, cancelable: Boolean, animationFile:Int) {
        dismiss()
        try {
            // A null context shows nothing. Any exception while building or showing is printed and
            // swallowed.
            if (context != null) {
                dialog = LoadingDialog(context,animationFile)
                dialog?.setCanceledOnTouchOutside(true)
                dialog?.setCancelable(cancelable)
                dialog?.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
