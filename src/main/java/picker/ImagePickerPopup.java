/*
 * Shows a full-width popup over an Activity with picture, camera and cancel options. While it is
 * shown the Activity window is dimmed to half opacity, and dismiss restores full opacity. Picture
 * and camera taps go to the PickListener given to setListener, so that must be set before either
 * option is tapped. Cancel dismisses the popup; the other two taps leave it open, so the listener
 * decides when to close it.
 */
package picker;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velrovio.www.R;

import java.util.List;

public class ImagePickerPopup extends PopupWindow implements View.OnClickListener {

    private List<String> imagePaths;
    private TextView pictureView;
    private TextView cancelView;
    private TextView cameraView;
    private PickListener listener;

    public interface PickListener {
        void onCameraClick();

        void onPictureClick();
    }

    private Activity mContext;

    public ImagePickerPopup(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_popup, null, false);
        setContentView(view);
        mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // Focusable plus outside-touchable lets the popup take input and close when the user taps
        // outside it. The transparent background is set because older Android versions only honour
        // outside touches on a popup that has a background drawable.
        setOutsideTouchable(true);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        setAnimationStyle(R.style.popupAnimation);
        bindViews(view);
        applyDimensions(context);
        setListeners();
    }

    private void applyDimensions(Context context) {
        getDimensionForWidth(context);
    }

    private void bindViews(View view) {
        pictureView = view.findViewById(R.id.picture);
        cancelView = view.findViewById(R.id.cancel);
        cameraView = view.findViewById(R.id.camera);
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    private Uri imageUri;

    private void setListeners() {
        pictureView.setOnClickListener(this);
        cameraView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    private static final int MAX_SIZE = 200;
    private int maxCount;

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The popup is a separate window, so lowering the host window's alpha dims only the page
        // behind it. The 0.5 set here is undone in dismiss.
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = 0.5f;
        mContext.getWindow().setAttributes(attributes);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        // Cancel reaches this override, so the host window returns to full opacity before the
        // popup closes.
        WindowManager.LayoutParams attributes = mContext.getWindow().getAttributes();
        attributes.alpha = 1.0f;
        mContext.getWindow().setAttributes(attributes);
        super.dismiss();
    }

    /**
     * Maps screen width in pixels to a size through inclusive tiers: a width of 480 gives 24, 720
     * gives 40, and 1080 gives 55.
     */
    public static int getDimensionForWidth(Context context) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        if (width <= 240) {
            return 18;
        } else if (width <= 320) {
            return 20;
        } else if (width <= 480) {
            return 24;
        } else if (width <= 540) {
            return 36;
        } else if (width <= 800) {
            return 40;
        } else {
            return 55;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps on any other view id fall through and do nothing.
        switch (v.getId()) {
            case R.id.picture:
                listener.onPictureClick();
                break;
            case R.id.camera:
                listener.onCameraClick();
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setListener(PickListener listener) {
        this.listener = listener;
    }
}
