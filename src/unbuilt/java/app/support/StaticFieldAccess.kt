/*
 * Reads and writes static fields of a Kotlin class by name through reflection. A null receiver is
 * passed because a static field has no instance. The value read is cast unchecked to T.
 */
package app.support

import app.graphics.makeAccessible
import app.graphics.makeWritable
import kotlin.reflect.KClass

fun KClass<*>.findStaticField(name: String) = findField(this.java, name)

fun <T> KClass<*>.getStaticFieldValue(fieldName: String) =
    findStaticField(fieldName).run {
        makeAccessible()
        get(null) as T?
    }

fun <T> KClass<*>.setStaticFieldValue(fieldName: String, value: T?) =
    findStaticField(fieldName).run {
        makeWritable()
        set(null, value)
    }
