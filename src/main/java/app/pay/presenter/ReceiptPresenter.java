/*
 * Presenter for ReceiptView over a RetryListenerImpl model; it only caches the attached view when
 * initModel is called and sends no requests.
 */
package app.pay.presenter;

import android.content.Context;

import com.velrovio.www.base.BaseMvpPresenter;

import app.pay.request.RetryListenerImpl;
import app.pay.view.ReceiptView;

public class ReceiptPresenter extends BaseMvpPresenter<ReceiptView, RetryListenerImpl> implements ReceiptContract {

    private ReceiptView view;
    private RetryListenerImpl model;

    public ReceiptPresenter(Context context, RetryListenerImpl model) {
        super(context, model);
        this.model = model;
    }

    @Override
    public void initModel() {
        view = getView();
    }

}
