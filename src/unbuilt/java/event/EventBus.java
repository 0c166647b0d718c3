/*
 * Registers and removes handlers per event class; subscribeOn also takes an Executor, and ? super
 * T lets a supertype handler subscribe.
 */
package event;

import java.util.concurrent.Executor;

public interface EventBus {
    <T> void subscribe(Class<T> eventType, EventHandler<? super T> subscriber);

    <T> void subscribeOn(Class<T> eventType, Executor executor,
                         EventHandler<? super T> subscriber);

    <T> void unsubscribe(Class<T> eventType, EventHandler<? super T> subscriber);
}
