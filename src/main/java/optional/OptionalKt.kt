/*
 * Kotlin extensions that turn a java.util.Optional into a value, sequence, list or set, each
 * giving the default or an empty result when nothing is present.
 */
package optional

import java.util.Optional

@SinceKotlin("1.8")
public fun <T> Optional<out T>.asSequence(): Sequence<T> =
    if (isPresent) sequenceOf(get()) else emptySequence()

@SinceKotlin("1.8")
public fun <T> Optional<out T>.valueOrDefault(defaultValue: T): T =
    if (isPresent) get() else defaultValue

/**
 * Inline, so the default lambda runs only when the Optional is empty.
 */
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.valueOrCompute(defaultValue: () -> T): T =
    if (isPresent) get() else defaultValue()

@SinceKotlin("1.8")
public fun <T> Optional<T>.orNull(): T? = orElse(null)

/**
 * Adds nothing when empty and returns destination itself so calls can chain.
 */
@SinceKotlin("1.8")
public fun <T, C : MutableCollection<in T>> Optional<T>.appendTo(destination: C): C {
    if (isPresent) destination.add(get())
    return destination
}

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toList(): List<T> =
    if (isPresent) listOf(get()) else emptyList()

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toSet(): Set<T> =
    if (isPresent) setOf(get()) else emptySet()
