/*
 * Gets or sets the invisible-wireframe flag on an activity's content root, throwing if no content
 * root is found yet.
 */
package replay.wireframe

import android.app.Activity
import app.support.ActivityContent

internal inline var Activity.hasInvisibleWireframe: Boolean
    get() = ActivityContent.findContentRoot(this)?.isInvisibleWireframe
        ?: error("Must be called after setContentView()")
    set(value) {
        (ActivityContent.findContentRoot(this) ?: error("Must be called after setContentView()"))
            .isInvisibleWireframe = value
    }
