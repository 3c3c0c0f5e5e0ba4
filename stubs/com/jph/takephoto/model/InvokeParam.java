// Stand-in for TakePhoto's InvokeParam (com.jph.takephoto.model), which no registry here serves: a call
// on TakePhoto that waits for a permission answer.
package com.jph.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    /** Made by TakePhotoInvocationHandler. */
    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Method getMethod() {
        return method;
    }
}
