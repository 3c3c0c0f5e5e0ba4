/*
 * Tests the custom edit text: the extra padding it reserves for the label, the counter and the
 * error, the character counter text, the error colour, and hiding the hint while focused. Drawing
 * is captured by Canvas subclasses that record each drawText call.
 */
package com.velrovio.www.conmmon.widget;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ContextThemeWrapper;

import com.velrovio.www.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialEditTextTest {

    @Test
    public void attributesAddRoomCounterErrorAndHideHintWhileFocused() {
        // Wrapped in the app theme so the view's theme attributes resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        MaterialEditText plain = new MaterialEditText(context, Robolectric.buildAttributeSet().build());
        MaterialEditText full = new MaterialEditText(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.hint, "姓名")
                .addAttribute(R.attr.met_floatingLabel, "true")
                .addAttribute(R.attr.met_maxCharacters, "3").build());
        // mdpi: 16dp base room; the label and the counter each add 8dp + 12sp.
        assertEquals(16, plain.getPaddingTop());
        assertEquals(16, plain.getPaddingBottom());
        // At mdpi 1dp and 1sp are one pixel each; the label's room goes on top and the counter's
        // at the bottom, so each side is 16 + 8 + 12 = 36.
        assertEquals(36, full.getPaddingTop());
        assertEquals(36, full.getPaddingBottom());

        List<String> drawn = new ArrayList<>();
        // Four characters against a limit of three; the counter is drawn as count / max even when
        // over the limit.
        full.setText("abcd");
        full.draw(new Canvas() {
            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertTrue(drawn.contains("4 / 3"));

        plain.setError("必填");
        assertEquals("必填", plain.getError());
        // An error takes the same bottom room as a counter, 36, and clearing it returns the
        // padding to 16.
        assertEquals(36, plain.getPaddingBottom());
        plain.setError(null);
        assertEquals(16, plain.getPaddingBottom());

        // Each getHint call comes before a colour check; unfocused, the hint colour is unchanged,
        // and once focused it becomes 0, fully transparent.
        int hintColor = full.getCurrentHintTextColor();
        assertNotEquals(0, hintColor);
        full.getHint();
        assertEquals(hintColor, full.getCurrentHintTextColor());
        assertTrue(full.requestFocus());
        full.getHint();
        assertEquals(0, full.getCurrentHintTextColor());
    }

    @Test
    public void codeBuiltFieldDrawsErrorInErrorColourAndNoLabelWithoutHint() {
        // Built in code with no attributes, so the floating label has no hint to show.
        MaterialEditText field = new MaterialEditText(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        field.setFloatingLabel(true);
        field.setError("必填");
        assertTrue(field.requestFocus());
        List<Integer> colors = new ArrayList<>();
        field.draw(new Canvas() {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                colors.add(paint.getColor());
            }
        });
        // A single drawText call means only the error was drawn, with no label, and it was in the
        // error colour checked here.
        assertEquals(List.of(0xfff44336), colors);
    }
}
