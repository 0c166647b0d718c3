/*
 * Contract for rendering an object as text, streamed to a Writer or returned as a String.
 */
package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.Writer;

public interface ContentWriter {

    void write(@NonNull Object content, @NonNull Writer writer) throws IOException;

    @NonNull
    String format(@NonNull Object content);
}
