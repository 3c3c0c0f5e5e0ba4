package com.tencent.smtt.export.external.interfaces;

/**
 * Permission request passed to ViewClientExtension.onRequestPermission.
 */
public interface PermissionRequest {
}
