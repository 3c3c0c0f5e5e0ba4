/*
 * Runs the verification code countdown on Robolectric's paused main looper and moves its clock by
 * hand. Built with 3 and 1, the timer disables the view, shows the seconds left each second, then
 * enables the view again and calls the finish listener.
 */
package com.velrovio.www.conmmon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeTimerTest {

    @Test
    public void countsDownWhileDisabledThenEnablesAndNotifies() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        VerifyCodeTimer timer = new VerifyCodeTimer(view, 3, 1);
        AtomicBoolean finished = new AtomicBoolean();
        timer.setFinishListener(() -> finished.set(true));

        timer.start();
        // start disables the view at once, before any tick runs.
        assertFalse(view.isEnabled());
        // idle runs the first tick, which is already due, so the full three seconds show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3秒重新获取", view.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals("2秒重新获取", view.getText().toString());
        assertFalse(finished.get());

        // Three more seconds cover the remaining ticks and the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(view.isEnabled());
        assertTrue(finished.get());
    }
}
