/*
 * Base activity that wires a presenter to itself and runs a fixed setup order. onCreate builds and
 * attaches the presenter, sets the layout, opens the shared preferences file and only then calls
 * initViews. onDestroy detaches the presenter and closes any progress dialog. Subclasses supply
 * the layout, the presenter and the view setup.
 */
package com.velrovio.www.base;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.velrovio.www.R;
import com.velrovio.www.conmmon.utils.ToastDialogUtils;

public abstract class BaseMvpActivity<P extends MvpPresenter<V>, V extends MvpView> extends AppCompatActivity implements MvpView {
    protected SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor preferencesEditor;
    protected P presenter;
    protected Dialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // The cast is unchecked, so the subclass is expected to implement V itself.
        presenter.attachView((V) this);
        // getLayoutId is read twice, so it must return the same nonzero resource id each time.
        if (getLayoutId() == 0)
            throw new RuntimeException("请为activity绑定布局！");
        setContentView(getLayoutId());
        sharedPreferences = getSharedPreferences(getString(R.string.sp_name), Context.MODE_PRIVATE);
        preferencesEditor = sharedPreferences.edit();

        cn.c_2.bji.u(this)
                .bW(true)
                .CA()
                .Cy();
        // Runs last so subclass setup can use the presenter, the preferences and the inflated
        // views.
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super clears the view, so presenter callbacks that arrive afterwards
        // skip showing anything.
        presenter.detachView();
        dismissProgressDialog();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected <T extends View> T findView(int id) {
        return findViewById(id);
    }

    /**
     * Each call first closes the dialog shown before, so dismissProgressDialog closes the only one.
     */
    protected void showProgressDialog(String msg, boolean cancelable, boolean isTransparent) {
        dismissProgressDialog();
        progressDialog = ToastDialogUtils.createProgressDialog(this, cancelable, isTransparent, msg);
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
