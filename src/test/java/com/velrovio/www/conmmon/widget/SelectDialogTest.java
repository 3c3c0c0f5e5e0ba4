/*
 * Tests the selection dialog: it lists the given texts in order, passes an item click to the
 * listener, and then closes.
 */
package com.velrovio.www.conmmon.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.velrovio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectDialogTest {

    @Test
    public void showsTheTextsAndAClickReachesTheListenerAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        // The listener receives the clicked position.
        SelectDialog dialog = new SelectDialog(activity, R.style.transparentFrameWindowStyle,
                (parent, view, position, id) -> clicked.add(position), List.of("拍照", "相册"));
        dialog.show();
        ListView list = dialog.findViewById(R.id.select_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("相册", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());

        // performItemClick with a null view still reaches the listener with position 1, and the
        // dialog dismisses itself afterwards.
        list.performItemClick(null, 1, 1);
        assertEquals(List.of(1), clicked);
        assertFalse(dialog.isShowing());
    }
}
