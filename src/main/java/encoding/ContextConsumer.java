/*
 * Two-argument callback that takes a value plus a context and may throw IOException.
 */
package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * 上下文消费者
 *
 */
public interface ContextConsumer<TValue, TContext> {

    void accept(@NonNull TValue value, @NonNull TContext context) throws IOException;
}
