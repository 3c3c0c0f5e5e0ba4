/*
 * Declares one setup call, initModel, for a progress presenter.
 */
package app.pay.presenter;

public interface ProgressContract {

    void initModel();

}
