package com.torvira.baarnet.util

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The events of type [T] posted on this bus, as a flow. The collector is registered on the bus
 * while the flow is collected and unregistered when the collection ends.
 */
inline fun <reified T : Any> EventBus.asFlow(): Flow<T> = asFlow(T::class.java)

fun <T : Any> EventBus.asFlow(eventType: Class<T>): Flow<T> = callbackFlow {
    // The cast cannot fail after isInstance; trySend never suspends, so an event the channel
    // cannot take is not delivered.
    val subscriber = EventForwarder { event ->
        if (eventType.isInstance(event)) trySend(eventType.cast(event)!!)
    }
    register(subscriber)
    // Keeps the flow open and the subscriber registered until the collector cancels, then
    // unregisters it.
    awaitClose { unregister(subscriber) }
}

/**
 * The subscriber that asFlow registers: EventBus finds its [onEvent] by the annotation and hands it
 * every event posted.
 */
class EventForwarder(private val forward: (Any) -> Unit) {
    /**
     * With the default thread mode, forward runs on the thread that posts the event.
     */
    @Subscribe
    fun onEvent(event: Any) {
        forward(event)
    }
}
