/*
 * Checks ReasonDialog's two buttons. Sure hands the text typed into the reason field to the
 * listener and leaves the dialog open, while cancel closes it. The dialog sits on a Robolectric
 * activity so that findViewById reaches its inflated views.
 */
package dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.EditText;

import com.velrovio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReasonDialogTest {

    @Test
    public void sureHandsOnTheTypedReasonAndCancelDismisses() {
        ReasonDialog dialog = new ReasonDialog(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> reasons = new ArrayList<>();
        dialog.setListener(new ReasonDialog.Listener() {
            public void onSure(String reason) { reasons.add(reason); }

            public void onCancel() { }
        });
        dialog.show();
        ((EditText) dialog.findViewById(R.id.reason_edt)).setText("地址有误");
        dialog.findViewById(R.id.sure_tv).performClick();
        assertEquals(List.of("地址有误"), reasons);
        // Sure does not dismiss the dialog, so closing it is left to the caller.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.cancel_tv).performClick();
        assertFalse(dialog.isShowing());
    }
}
