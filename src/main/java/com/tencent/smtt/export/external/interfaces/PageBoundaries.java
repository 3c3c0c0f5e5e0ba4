/*
 * Looks up a label and a long boundary by index, and an index from a long value.
 */
package com.tencent.smtt.export.external.interfaces;

public interface PageBoundaries {
    String getLabel(int index);

    long getBoundary(int index);

    int getIndex(long arg1);
}
