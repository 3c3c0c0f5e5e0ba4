// Stand-in for OkGo 3's com.lzy.okgo.model.Progress (not served): fraction 0..1 of totalSize bytes.
package com.lzy.okgo.model;

public class Progress {

    public float fraction;
    public long totalSize;
}
