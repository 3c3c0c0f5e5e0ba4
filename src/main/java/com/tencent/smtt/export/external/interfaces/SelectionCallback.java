/*
 * Receives text-selection events: start and end, selection and handle rectangles with ints and a
 * short code, handle visibility, taps, text changes and selected-text updates. It also supplies
 * the current text through getText.
 */
package com.tencent.smtt.export.external.interfaces;

import android.graphics.Rect;

public interface SelectionCallback {
    /**
     * These short constants share the short type of the last parameter of updateSelection and
     * updateHandles: -1 for no selection, then 0 and 1 for the two directions.
     */
    static short NO_SELECTION = -1;
    static short DIRECTION_LEFT = 0;
    static short DIRECTION_RIGHT = 1;
    /**
     * Mode codes are ints 0 to 4, ordered from no unit through character, word and line to
     * everything.
     */
    static int MODE_NONE = 0;
    static int MODE_CHAR = 1;
    static int MODE_WORD = 2;
    static int MODE_LINE = 3;
    static int MODE_ALL = 4;

    void onSelectionStart();

    void onSelectionEnd();

    void updateSelection(Rect arg1, Rect arg2, int arg3, int arg4, short arg5);

    void setHandles(Rect arg1, Rect arg2);

    void updateHandles(Rect arg1, Rect arg2, int arg3, int arg4, short arg5);

    void setHandleVisible(Rect arg1, boolean visible);

    void onTapAt(int x, int y);

    void onTextChanged(String arg1, String arg2, int arg3);

    void setSelectedText(String text, boolean arg2);

    String getText();
}
