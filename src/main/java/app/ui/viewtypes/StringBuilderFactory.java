/*
 * Returns a new StringBuilder that already holds the given text; by StringBuilder.append, a null
 * argument yields the text "null".
 */
package app.ui.viewtypes;

public final class StringBuilderFactory {
    public static StringBuilder startBuilder(String initialString) {
        return (new StringBuilder()).append(initialString);
    }
}
