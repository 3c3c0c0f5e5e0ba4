package com.tencent.smtt.export.external.interfaces;

/**
 * Only onItemInserted carries an int alongside the item; the other two pass the item alone.
 */
public interface HistoryChangeListener {
    void onItemInserted(HistoryItem arg1, int arg2);

    void onItemRemoved(HistoryItem arg1);

    void onItemAdded(HistoryItem arg1);
}
