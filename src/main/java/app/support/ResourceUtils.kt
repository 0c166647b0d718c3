package app.support

import android.content.res.Resources
import android.util.TypedValue

/**
 * Fetches a resource.
 * @param name The name of the resource to retrieve.
 * @param resolveRefs If true, a resource that is a reference to another
 *                    resource will be followed so that you receive the
 *                    actual final resource.  If false, the TypedValue
 *                    will be filled in with the reference itself.
 */
fun Resources.getTypedValue(name: String, resolveRefs: Boolean = false) = TypedValue().apply {
    getValue(name, this, resolveRefs)
}
