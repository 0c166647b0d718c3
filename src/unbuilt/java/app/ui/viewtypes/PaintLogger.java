/*
 * Appends PaintUtils.describePaint's text and one character to the caller's builder, then logs the
 * whole builder at debug level under the tag.
 */
package app.ui.viewtypes;

import android.graphics.Paint;
import android.util.Log;

public final class PaintLogger {
    /**
     * The builder is changed in place, so the caller's builder keeps the appended text after the
     * call.
     */
    public static void appendAndLog(Paint paint, StringBuilder builder, char appended, String tag) {
        builder.append(PaintUtils.describePaint(paint));
        builder.append(appended);
        Log.d(tag, builder.toString());
    }
}
