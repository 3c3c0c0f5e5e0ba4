/*
 * Exposes navigation history read-only: the current entry and its index, entries by position, and
 * the entry count.
 */
package com.tencent.smtt.export.external.interfaces;

public interface BackForwardList {
    HistoryItem getCurrentItem();

    int getCurrentIndex();

    HistoryItem getItemAt(int index);

    int getSize();
}
