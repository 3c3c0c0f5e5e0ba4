/*
 * View contract for ReceiptPresenter, adding one loading call to MvpView.
 */
package app.pay.view;

import com.velrovio.www.base.MvpView;

public interface ReceiptView extends MvpView {

    void showLoading();

}
