/*
 * Immutable pairing of a non-null label with an integer index, readable both as public final
 * fields and through getters.
 */
package app.model2;

import androidx.annotation.NonNull;

public final class NamedValue {

    public final String label;
    public final int index;

    public NamedValue(@NonNull String label, int index) {
        this.label = label;
        this.index = index;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }
}
