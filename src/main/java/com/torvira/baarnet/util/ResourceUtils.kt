package com.torvira.baarnet.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import kotlin.math.roundToInt

/**
 * The drawable [resId] drawn into a bitmap at its own size, so image and vector drawables both
 * work (for map marker icons).
 */
fun getBitmapFromResource(resources: Resources, @DrawableRes resId: Int): Bitmap =
    ResourcesCompat.getDrawable(resources, resId, null)!!.toBitmap()

/**
 * The colour resource [colorRes] as a colour of the map styles.
 */
fun getColorFromResource(context: Context, @ColorRes colorRes: Int): com.carto.graphics.Color =
    com.carto.graphics.Color(ContextCompat.getColor(context, colorRes))

/**
 * [dp] in pixels of the device's screen, rounded to the nearest pixel.
 */
fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
