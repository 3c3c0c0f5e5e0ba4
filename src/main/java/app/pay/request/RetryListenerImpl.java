/*
 * Model for ReceiptPresenter that accepts retry notices and ignores them.
 */
package app.pay.request;

import com.velrovio.www.base.MvpModel;

public class RetryListenerImpl extends MvpModel implements RetryCallback{

    @Override
    public void onRetry(int requestCode) {

    }

}
