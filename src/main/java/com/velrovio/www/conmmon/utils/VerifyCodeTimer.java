/*
 * Countdown for a resend button. start disables the TextView, and each tick shows the whole
 * seconds left. onFinish enables the TextView again and calls the listener if one is set.
 */
package com.velrovio.www.conmmon.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class VerifyCodeTimer {
    private TextView textView;
    private CountDownTimer timer;
    private FinishListener finishListener;

    public VerifyCodeTimer(final TextView textView, int seconds, int intervalSeconds) {
        this.textView = textView;
        // For example, seconds 60 and intervalSeconds 1 give a 60000 ms span with ticks every 990
        // ms.
        timer = new CountDownTimer(seconds * 1000, intervalSeconds * 1000 - 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 15 ms before the division absorbs ticks that arrive slightly late, so
                // 58995 ms left shows 59, not 58.
                textView.setText((millisUntilFinished + 15) / 1000 + "秒重新获取");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                if (finishListener != null)
                    finishListener.finish();
            }
        };
    }

    public void start() {
        textView.setEnabled(false);
        timer.start();
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public interface FinishListener {
        void finish();
    }
}
