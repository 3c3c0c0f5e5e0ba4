/*
 * Model for StatusPresenter that accepts cancel notices and ignores them.
 */
package app.pay.request;

import com.velrovio.www.base.MvpModel;

public class CancelListenerImpl extends MvpModel implements CancelCallback {

    @Override
    public void onCancel(int requestCode) {

    }

}
