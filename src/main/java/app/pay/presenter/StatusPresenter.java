/*
 * Presenter for StatusView over a CancelListenerImpl model; it only caches the attached view when
 * initModel is called and sends no requests.
 */
package app.pay.presenter;

import android.content.Context;

import com.velrovio.www.base.BaseMvpPresenter;

import app.pay.request.CancelListenerImpl;
import app.pay.view.StatusView;

public class StatusPresenter extends BaseMvpPresenter<StatusView, CancelListenerImpl> implements StatusContract {

    private StatusView view;
    private CancelListenerImpl model;

    public StatusPresenter(Context context, CancelListenerImpl model) {
        super(context, model);
        this.model = model;
    }

    @Override
    public void initModel() {
        view = getView();
    }

}
