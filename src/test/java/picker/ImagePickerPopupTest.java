/*
 * Checks ImagePickerPopup. Camera and picture choices reach the listener without closing the
 * popup, and the activity window is dimmed to half alpha while the popup shows and restored to
 * full alpha on cancel. A second test checks that getDimensionForWidth picks a size by screen
 * width.
 */
package picker;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import com.velrovio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagePickerPopupTest {

    @Test
    public void choicesReachTheListenerAndTheWindowDimsWhileShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePickerPopup popup = new ImagePickerPopup(activity);
        List<String> picks = new ArrayList<>();
        popup.setListener(new ImagePickerPopup.PickListener() {
            public void onCameraClick() { picks.add("camera"); }

            public void onPictureClick() { picks.add("picture"); }
        });
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Showing the popup alone must have dimmed the window.
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);

        View content = popup.getContentView();
        content.findViewById(R.id.camera).performClick();
        content.findViewById(R.id.picture).performClick();
        assertEquals(List.of("camera", "picture"), picks);
        assertTrue(popup.isShowing());

        content.findViewById(R.id.cancel).performClick();
        assertFalse(popup.isShowing());
        assertEquals(1.0f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void dimensionFollowsTheScreenWidth() {
        // Pairs of screen width in dp and expected size. The edge pairs mark the bands, for
        // example 800 still gives 40 while 801 gives 55.
        int[][] widthToSize = {{240, 18}, {320, 20}, {480, 24}, {540, 36}, {800, 40}, {801, 55}};
        for (int[] c : widthToSize) {
            // At mdpi one dp is one pixel, so the dp and pixel widths match whichever one the
            // method reads.
            RuntimeEnvironment.setQualifiers("w" + c[0] + "dp-mdpi");
            assertEquals("width " + c[0], c[1], ImagePickerPopup.getDimensionForWidth(RuntimeEnvironment.getApplication()));
        }
    }
}
