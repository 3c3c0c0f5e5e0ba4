/*
 * Presenter for ProgressView over a ProgressListenerImpl model; its only behavior is caching the
 * attached view when initModel is called, and it issues no requests.
 */
package app.pay.presenter;

import android.content.Context;

import com.velrovio.www.base.BaseMvpPresenter;

import app.pay.request.ProgressListenerImpl;
import app.pay.view.ProgressView;

public class ProgressPresenter extends BaseMvpPresenter<ProgressView, ProgressListenerImpl> implements ProgressContract {

    private ProgressView view;
    private ProgressListenerImpl model;

    public ProgressPresenter(Context context, ProgressListenerImpl model) {
        super(context, model);
        this.model = model;
    }

    @Override
    public void initModel() {
        view = getView();
    }

}
