/*
 * ContextConsumer narrowed to Object for both the value and the context argument.
 */
package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface GenericConsumer<T> extends ContextConsumer<Object, Object> {

    @Override
    void accept(@NonNull Object value, @NonNull Object context) throws IOException;
}
