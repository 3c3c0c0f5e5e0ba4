package com.tencent.smtt.export.external.interfaces;

/**
 * Permission request passed to ViewClientExtension.onRequestPermission. No member is called.
 */
public interface v_2 {
}
