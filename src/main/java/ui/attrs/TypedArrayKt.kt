package ui.attrs

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat

/**
 * Returns null when ContextCompat finds no system service of type T for this context.
 */
inline fun <reified T : Any> Context.requireContextAs(): T? = ContextCompat.getSystemService(this, T::class.java)

public inline fun Context.withStyledAttributes(
    @StyleRes
    set: Int,
    attrs: IntArray,
    block: TypedArray.() -> Unit
) {
    // The TypedArray is recycled after block returns; block must not keep it or use it afterwards.
    val obtainStyledAttributes = obtainStyledAttributes(set, attrs)
    block(obtainStyledAttributes)
    obtainStyledAttributes.recycle()
}

/**
 * Perform a series of operations with the styled attributes associated with a given set of attributes.
 */
public inline fun Context.withStyledAttributes(
    set: AttributeSet? = null,
    attrs: IntArray,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
) {
    // If block throws, recycle is skipped, since there is no finally.
    val obtainStyledAttributes = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    block(obtainStyledAttributes)
    obtainStyledAttributes.recycle()
}
