/*
 * Tests the toast helpers, which cancel the previous toast when a new one is shown, and the
 * progress dialog factory's text, width, cancel and dim settings.
 */
package com.velrovio.www.conmmon.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.velrovio.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastDialogUtilsTest {

    @Test
    public void textAndStringIdToastsKeepOnlyTheNewest() {
        Toast first = ToastDialogUtils.showShortToastText("已复制");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // The resource id is resolved to its string, which the next line checks against the
        // default resources.
        Toast second = ToastDialogUtils.showLongToast(R.string.server_error);
        assertEquals("服务器异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Showing the second toast cancelled the first, so only the newest stays on screen.
        assertTrue(shadowOf(first).isCancelled());
        assertFalse(shadowOf(second).isCancelled());
    }

    @Test
    public void progressDialogShowsTextAtFortyPercentWidthAndTransparentStyleOnRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog plain = ToastDialogUtils.createProgressDialog(activity, false, false, null);
        // With null text the dialog shows its default loading text.
        assertEquals("正在加载中", ((TextView) plain.findViewById(R.id.progress_tv)).getText().toString());
        // The window is 40 percent of the screen width, truncated to an int; a 320-pixel-wide
        // screen, for example, gives 128.
        assertEquals((int) (0.4 * activity.getResources().getDisplayMetrics().widthPixels), plain.getWindow().getAttributes().width);
        // With both flags false the dialog cannot be cancelled and dims what is behind it; with
        // both true, checked below, the dim flag is cleared.
        assertFalse(shadowOf(plain).isCancelable());
        assertTrue((plain.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);

        Dialog clear = ToastDialogUtils.createProgressDialog(activity, true, true, "上传中");
        assertEquals("上传中", ((TextView) clear.findViewById(R.id.progress_tv)).getText().toString());
        assertEquals(0, clear.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
}
