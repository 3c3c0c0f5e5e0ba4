/*
 * Shows toasts through the application context and builds a progress dialog. Every toast goes
 * through showToast, which accepts either text or a string resource id and places it at the top,
 * center or bottom. It cancels the toast held in the shared static lastToast before showing the
 * new one, so only one toast from this class is visible at a time. createProgressDialog returns an
 * unshown dialog whose theme, cancel behaviour and message come from its arguments.
 */
package com.velrovio.www.conmmon.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.TextView;
import android.widget.Toast;

import com.velrovio.www.AppContext;
import com.velrovio.www.R;

public class ToastDialogUtils {
    private final static String TAG = ToastDialogUtils.class.getSimpleName();
    private static Animation inAnimation;
    private static Animation outAnimation;
    /**
     * The toast most recently shown through showToast, shared by all callers; it is cancelled when
     * the next toast is shown.
     */
    protected static Toast lastToast;

    //显示长Toast
    public static Toast showLongToast(int resId) {
        return showToast(resId, Toast.LENGTH_LONG, Gravity.BOTTOM);
    }

    //显示短Toast
    public static Toast showShortToast(int resId) {
        return showToast(resId, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    //显示短Toast
    public static Toast showShortToastText(CharSequence text) {
        return showToast(text, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }


    /**
     * resId is used as text when it is a CharSequence and is otherwise cast to an int string
     * resource id. Only Gravity.TOP, CENTER_VERTICAL and BOTTOM are handled; any other gravity
     * keeps the toast's default placement. Each handled case centres the toast horizontally and
     * keeps its current y offset.
     */
    public static Toast showToast(Object resId, int duration, int gravity) {
        Toast toast;
        if (resId instanceof CharSequence) {
            toast = Toast.makeText(AppContext.getInstance(), (CharSequence) resId, duration);
        } else {
            toast = Toast.makeText(AppContext.getInstance(), (int) resId, duration);
        }
        switch (gravity) {
            case Gravity.TOP:
                toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
                break;
            case Gravity.CENTER_VERTICAL:
                toast.setGravity(Gravity.CENTER, 0, toast.getYOffset());
                break;
            case Gravity.BOTTOM:
                toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset());
                break;
        }

        // 只保留最新的一个Toast
        if (lastToast != null) {
            // Cancelling before showing keeps only the newest toast on screen instead of queueing
            // them.
            lastToast.cancel();
        }
        lastToast = toast;
        lastToast.show();

        return lastToast;
    }


    /**
     * 创建加载框
     *
     * @param context
     * @param cancelable   点击外部是否消失
     * @param isTransparent 是否适用透明背景
     * @param message 显示提示文字
     */
    public static Dialog createProgressDialog(Context context, boolean cancelable, boolean isTransparent, String message) {
        Dialog m_dialog;

        if (isTransparent) {
            m_dialog = new Dialog(context, R.style.waitingDialog);
        } else {
            m_dialog = new Dialog(context, R.style.dialog);
        }

        m_dialog.setContentView(R.layout.dialog_progress_layout);
        m_dialog.setCanceledOnTouchOutside(cancelable);
        m_dialog.setCancelable(cancelable);

        WindowManager.LayoutParams lp = m_dialog.getWindow().getAttributes();
        // Dialog width is 40% of the screen width, for example 432 px on a 1080 px wide screen.
        lp.width = (int) (0.4 * CommonUtils.getScreenWidth(context));

        TextView m_progress_tv = m_dialog.findViewById(R.id.progress_tv);

        // A null or empty message falls back to the fixed default text.
        if (message != null && message.length() != 0) {
            m_progress_tv.setText(message);
        } else {
            m_progress_tv.setText("正在加载中");
        }
        return m_dialog;
    }


}
