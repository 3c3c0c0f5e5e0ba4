/*
 * Shows a dialog with a fixed title, a text field for a reason and confirm and cancel buttons. The
 * view is inflated and wired in onCreate, so the view fields stay null until the dialog is first
 * created. Cancel dismisses the dialog, and confirm passes the typed text to the Listener set
 * through setListener.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrovio.www.R;

public class ReasonDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private TextView titleView;
    private TextView sureView;
    private TextView cancelView;
    private EditText reasonEdit;
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public ReasonDialog(Context context) {
        // Applies the R.style.dialog theme; the context is kept so onCreate can inflate the layout
        // with it.
        super(context, R.style.dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_layout, null, false);
        setContentView(view);
        titleView = view.findViewById(R.id.title_tv);
        sureView = view.findViewById(R.id.sure_tv);
        cancelView = view.findViewById(R.id.cancel_tv);
        reasonEdit = view.findViewById(R.id.reason_edt);

        titleView.setText("提示");
        sureView.setOnClickListener(this);
        cancelView.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.sure_tv:
                // Confirm does not dismiss the dialog, so it stays open after onSure returns
                // unless something calls dismiss.
                String reason = reasonEdit.getText().toString();
                listener.onSure(reason);
                break;

        }

    }

    public interface Listener {
        void onSure(String reason);

        void onCancel();
    }


}
