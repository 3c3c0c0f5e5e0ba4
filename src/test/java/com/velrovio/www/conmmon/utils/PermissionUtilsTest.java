/*
 * Tests the permission helper against Robolectric's activity shadow, which records the last
 * permission request instead of showing a prompt. The callback receives the request code only when
 * every permission asked for is granted, either straight away or through handlePermissionResult.
 */
package com.velrovio.www.conmmon.utils;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void requestsWhatIsMissingAndCallsBackWhenGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> results = new ArrayList<>();
        PermissionUtils.PermissionCallback callback = results::add;
        // Camera is granted first, so checkPermissions asks only for the three still missing, in
        // this order, under code 100.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);

        PermissionUtils.checkPermissions(activity, callback);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CALL_PHONE}, request.requestedPermissions);
        // One -1 (denied) among the results is enough to hold back the callback; all zeros
        // (granted) lets it through.
        PermissionUtils.handlePermissionResult(activity, 100, request.requestedPermissions, new int[]{0, -1, 0}, callback);
        assertEquals(List.of(), results);
        PermissionUtils.handlePermissionResult(activity, 100, request.requestedPermissions, new int[]{0, 0, 0}, callback);
        assertEquals(List.of(100), results);

        // requestPermission with code 3 asks for the phone call permission alone.
        PermissionUtils.requestPermission(activity, 3, callback);
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[]{CALL_PHONE}, request.requestedPermissions);

        // Once everything is granted, both calls skip the request and call back at once with their
        // own codes, appending 100 and then 3.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CALL_PHONE);
        PermissionUtils.checkPermissions(activity, callback);
        PermissionUtils.requestPermission(activity, 3, callback);
        assertEquals(List.of(100, 100, 3), results);
    }
}
