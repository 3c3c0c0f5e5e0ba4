/*
 * Model for ProgressPresenter that accepts state changes and ignores them.
 */
package app.pay.request;

import com.velrovio.www.base.MvpModel;

public class ProgressListenerImpl extends MvpModel implements ProgressCallback {

    @Override
    public void onStateChanged(int state) {

    }

}
