package com.velrovio.www.conmmon.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Run-time permissions: the dangerous permissions of the manifest, each with the request code of
 * its index (3 = CALL_PHONE); all of them at once go under request code 100.
 */
public class PermissionUtils {

    private static final int CODE_ALL = 100;

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };

    public interface PermissionCallback {
        void onResult(int requestCode);
    }

    /**
     * Requests those that are missing, or calls back with 100 when all are granted.
     */
    public static void checkPermissions(Activity activity, PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onResult(CODE_ALL);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), CODE_ALL);
        }
    }

    /**
     * Calls back with the request code when every asked permission was granted.
     */
    public static void handlePermissionResult(Activity activity, int requestCode, String[] permissions, int[] grantResults, PermissionCallback callback) {
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        callback.onResult(requestCode);
    }

    /**
     * Requests the permission of this request code, or calls back at once when it is granted.
     */
    public static void requestPermission(Activity activity, int requestCode, PermissionCallback callback) {
        String permission = PERMISSIONS[requestCode];
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }
}
