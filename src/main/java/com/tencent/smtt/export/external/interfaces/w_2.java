package com.tencent.smtt.export.external.interfaces;

/**
 * Permission response passed to ViewClientExtension.onRequestPermission. No member is called.
 */
public interface w_2 {
}
