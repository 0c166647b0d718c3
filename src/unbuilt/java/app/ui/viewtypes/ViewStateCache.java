/*
 * Keeps one reusable ViewStateEntry per rank and span pair, keyed in a SparseArray. A new entry is
 * created and stored on first request; later requests reset and return the same object.
 */
package app.ui.viewtypes;

import android.util.SparseArray;

public final class ViewStateCache {
    public final SparseArray<ViewStateEntry> entries = new SparseArray<>();

    public final ViewStateEntry obtain(int rank, int span) {
        // Packs both numbers into one int key. For example, span 2 and rank 5 give 2005; distinct
        // pairs map to distinct keys only while rank stays between 0 and 999.
        int key = span * 1000 + rank;
        ViewStateEntry entry = entries.get(key);
        if (entry == null) {
            entry = new ViewStateEntry(rank, span);
            entries.put(key, entry);
        } else {
            // Callers receive the same shared object as before, so every item's five numeric
            // fields are zeroed and no earlier state carries over.
            ViewStateEntry.Item[] items = entry.items;
            int j = 0;
            for (int n = items.length; j < n; ++j) {
                ViewStateEntry.Item item = items[j];
                item.low = 0;
                item.high = 0;
                item.min = 0;
                item.max = 0;
                item.value = 0;
            }
        }
        return entry;
    }
}
