/*
 * Notified when a HistoryItem is inserted (with an int), added or removed.
 */
package com.tencent.smtt.export.external.interfaces;

public interface HistoryChangeListener {
    void onItemInserted(HistoryItem item, int arg2);

    void onItemRemoved(HistoryItem item);

    void onItemAdded(HistoryItem item);
}
