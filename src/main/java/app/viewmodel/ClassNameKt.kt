/*
 * Returns the fully qualified class name, which is null for local or anonymous classes.
 */
package app.viewmodel

import kotlin.reflect.KClass

internal fun <T : Any> KClass<T>.className(): String? {
    return qualifiedName
}
