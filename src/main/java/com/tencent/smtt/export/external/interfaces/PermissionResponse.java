package com.tencent.smtt.export.external.interfaces;

/**
 * Permission response passed to ViewClientExtension.onRequestPermission.
 */
public interface PermissionResponse {
}
