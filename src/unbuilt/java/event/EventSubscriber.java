/*
 * One callback that receives events of any payload type.
 */
package event;

public interface EventSubscriber {
    void onEvent(Event<?> event);
}
