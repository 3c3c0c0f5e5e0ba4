/*
 * Single hook taking eight int values and a flag for touch dispatch, returning a boolean.
 */
package com.tencent.smtt.export.external.interfaces;

public interface TouchInterceptor {
    boolean dispatchTouch(int arg1, int arg2, int arg3, int arg4, int arg5, int arg6, int arg7, int arg8,
            boolean arg9);
}
