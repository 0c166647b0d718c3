@file:JvmName("PaintUtils")

package app.ui.viewtypes

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import app.definition.Snapshot.Scene.Window2.Layer.SnapshotView.Decoration.NodeTheme.NodeThemeMode
import app.graphics.dpToPxFloat
import app.support.HexColors
import app.support.ReflectionLookup

// Shared 1x1 off-screen bitmap and canvas used to sample the color a paint actually draws.
@JvmField
val probeBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
@JvmField
val probeCanvas = Canvas(probeBitmap)
@JvmField
val runtimeShaderClass = ReflectionLookup.toClassOrNull("android.graphics.RuntimeShader")

/**
 * Resolves the effective rendered ARGB color for this [Paint].
 *
 * For simple paints (no shader, color filter or mask filter), returns the raw color directly.
 * Otherwise a filled 1x1 rectangle is drawn into the shared probe bitmap and the resulting
 * pixel is read back; the paint's path effect, stroke cap and style are restored afterwards.
 *
 * Paints with a RuntimeShader cannot be resolved and yield 0.
 */
fun Paint.resolveEffectiveColor(): Int {
    // Without a resolved RuntimeShader class this check is always false.
    val isRuntimeShader = runtimeShaderClass?.isInstance(shader) ?: false

    if (isRuntimeShader) {
        return 0
    }

    // General performance optimization, only bother doing the extra work if needed
    val definitelySimple = shader == null && colorFilter == null && maskFilter == null

    // A paint with no shader or filters draws exactly its color, so nothing is drawn here.
    if (definitelySimple) {
        return color
    }

    val originalPathEffect = pathEffect
    val originalStrokeCap = strokeCap
    val originalStyle = style

    // Force a plain fill so a path effect, cap or stroke style cannot leave the probe pixel partly
    // or wholly undrawn.
    pathEffect = null
    strokeCap = Paint.Cap.BUTT
    style = Paint.Style.FILL

    // Clear the single probe pixel, fill it with this paint and read it back.
    val pixelX = 0
    val pixelY = 0
    // This mutates the shared probe bitmap and canvas, so calls must not overlap.
    val finalPixel = probeBitmap.run {
        // Reset to transparent first, because the drawing blends over whatever the previous probe
        // left.
        setPixel(pixelX, pixelY, 0)
        probeCanvas.drawRect(
            0f,
            0f,
            probeBitmap.width.toFloat(),
            probeBitmap.height.toFloat(),
            this@resolveEffectiveColor
        )
        // Restore the caller's settings before reading, so the paint leaves as it came in.
        pathEffect = originalPathEffect
        strokeCap = originalStrokeCap
        style = originalStyle
        getPixel(pixelX, pixelY)
    }

    return finalPixel
}

/*
 * Runs the `DrawPaint` block with this paint's color temporarily set to the given color.
 */
inline fun Paint.withColor(color: Int, block: DrawPaint) {
    val prevColor = this.color
    // Paint.color includes alpha, so the given color's alpha also applies inside the block.
    this.color = color
    block(this)
    this.color = prevColor
}

// Classifies a visible shadow layer as LIGHT or DARK by the brightness of its color.
fun Paint.shadowTone(): NodeThemeMode? {
    // Shadow layer getters are only available from Android 10
    val useShadowStyle = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    if (!useShadowStyle) {
        return null
    }

    val shadowColor = shadowLayerColor

    val hasShadow = (shadowLayerRadius >= minShadowRadius) && (shadowColor != 0)
    // Alpha below 25 of 255 (about 10%) counts as invisible.
    val isShadowVisible = Color.alpha(shadowColor) >= 25

    if (!(hasShadow && isShadowVisible)) {
        return null
    }

    // 0.299 R + 0.587 G + 0.114 B, in the 0..255 range
    val red = Color.red(shadowColor)
    val green = Color.green(shadowColor)
    val blue = Color.blue(shadowColor)

    // Integer math: weights are scaled by 1000
    val grayscaleResult = ((red * 299) + (green * 587) + (blue * 114)) / 1000

    // 128 is the midpoint of the 0..255 brightness range.
    val useLightNodeTheme = (grayscaleResult >= 128)

    return if (useLightNodeTheme) {
        NodeThemeMode.LIGHT
    } else {
        NodeThemeMode.DARK
    }
}

/**
 * An unset blend mode and the SRC, SRC_IN, SRC_OUT and SRC_OVER modes are not counted as effects.
 * Before Android 10 the blend mode is not checked.
 */
fun Paint.hasEffects() = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && blendMode != null &&
            blendMode != BlendMode.SRC && blendMode != BlendMode.SRC_IN &&
            blendMode != BlendMode.SRC_OUT && blendMode != BlendMode.SRC_OVER -> true
    colorFilter != null -> true
    maskFilter != null -> true
    pathEffect != null -> true
    shader != null -> true
    else -> false
}


// Human readable description of the paint attributes.
@Suppress("UNUSED")
fun Paint.describePaint(): String {
    // The blendMode getter exists only from Android 10; older versions print null.
    val simpleBlendMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        blendMode
    } else null

    val colorFilterSimpleName = colorFilter?.javaClass?.simpleName

    val maskFilterSimpleName = maskFilter?.javaClass?.simpleName

    val pathEffectSimpleName = pathEffect?.javaClass?.simpleName

    val shaderSimpleName = shader?.javaClass?.simpleName

    return "Paint(" +
            "color: ${HexColors.toHexString(color)}, " +
            "blendMode: ${simpleBlendMode}, " +
            "colorFilter: ${colorFilterSimpleName}, " +
            "maskFilter: ${maskFilterSimpleName}, " +
            "pathEffect: ${pathEffectSimpleName}, " +
            "shader: ${shaderSimpleName}, " +
            "style: ${style}, " +
            "strokeWidth: ${strokeWidth}, " +
            "textSize: ${textSize}, " +
            "textScaleX: ${textScaleX}" +
            ")"
}

// Shadows with a smaller radius are ignored by shadowTone
@JvmField
val minShadowRadius = 5f.dpToPxFloat()
