/*
 * Extends ConfirmHandler with a confirm overload that carries a string answer.
 */
package com.tencent.smtt.export.external.interfaces;

public interface PromptConfirmHandler extends ConfirmHandler {
    void confirm(String arg1);
}
