/*
 * Reflection helpers that read, write and call an object's members by name, plus identity and
 * simple-name strings. Lookups go through ReflectionUtils on the runtime class. Access is opened
 * with makeAccessible or makeWritable before get, set or invoke.
 */
package app.support

import app.graphics.makeAccessible
import app.graphics.makeWritable
import java.lang.reflect.Field

fun <T> Any.getField(fieldName: String): T? {
    val field = ReflectionUtils.findField(javaClass, fieldName)
    return getFromInstance(field)
}

fun <T> Any.getFromInstance(field: Field): T? {
    makeAccessible(field)

    // Unchecked cast, so a wrong T fails only where the caller uses the value.
    return field.get(this) as T?
}

val Any.identityString: String
    get() = javaClass.name + "@" + Integer.toHexString(System.identityHashCode(this))


val Any.simpleClassName: String
    get() = javaClass.simpleName

inline fun <reified T> Any.invokeMethod(methodName: String, vararg paramsPairs: Pair<Any, Class<*>>): T? {

    // Each pair's second item gives a parameter type for lookup, its first item the argument.
    val params = paramsPairs.map { it.second }.toTypedArray()
    val theMethod = ReflectionUtils.findMethod(
        javaClass, methodName, T::class.java, *params
    )

    val args = paramsPairs.map { it.first }.toTypedArray()

    @Suppress("UNCHECKED_CAST")
    return theMethod.invoke(this, *args) as T
}

fun <T> Any.setField(fieldName: String, value: T) {
    val field = ReflectionUtils.findField(javaClass, fieldName)
    setOnInstance(field, value)
}

fun <T> Any.setOnInstance(field: Field, value: T) {
    makeWritable(field)

    field.set(this, value)
}
