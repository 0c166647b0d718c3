/*
 * A dialog that fills the screen and plays an animation given by resource id. In onCreate it
 * inflates and sets the layout binding, stretches the window to full size and makes its background
 * transparent, then loads the animation.
 */
package loader

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.GridLayout
import databinding.LoaderBinding

class LoadingDialog(context: Context, val animationFile: Int) : Dialog(context) {
    /**
     * This is set only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LoaderBinding.inflate(layoutInflater)
        setContentView(binding.root)


                // The window may be null, so the layout and background are set only when it
                // exists.
                var window = this.window
        if (window != null) {
            window.setLayout(
                GridLayout.LayoutParams.MATCH_PARENT, GridLayout.LayoutParams.MATCH_PARENT
            )
        }
        window?.setBackgroundDrawableResource(R.drawable.transparent)

        /**
         * To set the animation Here
         */
        binding.animationView.setAnimation(animationFile)
    }
}
