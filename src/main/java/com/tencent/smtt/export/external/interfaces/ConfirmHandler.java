/*
 * Lets a listener answer a pending confirmation by cancelling or confirming it;
 * PromptConfirmHandler extends it with a string answer.
 */
package com.tencent.smtt.export.external.interfaces;

public interface ConfirmHandler {
    void cancel();

    void confirm();
}
