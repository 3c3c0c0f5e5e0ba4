/*
 * Base fragment that inflates its layout once and keeps it in rootView, so a later onCreateView
 * returns the same view and its state instead of building a new one. On that first call it also
 * opens the shared preferences, creates and attaches the presenter and runs initViews. The
 * presenter stays attached until onDestroy, across any view recreation.
 */
package com.velrovio.www.base;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrovio.www.R;
import com.velrovio.www.conmmon.utils.ToastDialogUtils;

public abstract class BaseMvpFragment<P extends MvpPresenter<V>, V extends MvpView> extends Fragment implements MvpView {
    protected SharedPreferences sharedPreferences;
    protected SharedPreferences.Editor preferencesEditor;
    protected P presenter;
    protected Dialog progressDialog;

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            // The host activity supplies the preferences, so the same file as BaseMvpActivity is
            // opened, with the same name resource and mode.
            sharedPreferences = getActivity().getSharedPreferences(getString(R.string.sp_name), Context.MODE_PRIVATE);
            preferencesEditor = sharedPreferences.edit();
            rootView = inflater.inflate(getLayoutId(), container, false);
            presenter = createPresenter();
            presenter.attachView((V) this);
            initViews(rootView);
        }
        // 判断当前fragment是否之前被add过了
        ViewGroup parentView = (ViewGroup) rootView.getParent();
        if (parentView != null)
            parentView.removeView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        dismissProgressDialog();
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initViews(View rootView);

    @Override
    public void showToast(String msg) {
        ToastDialogUtils.showShortToastText(msg);
    }

    /**
     * Searches only within the given view, usually the rootView passed to initViews.
     */
    protected <T extends View> T findView(int id, View view) {
        return view.findViewById(id);
    }

    protected void showProgressDialog(String msg, boolean cancelable, boolean isTransparent) {
        dismissProgressDialog();
        progressDialog = ToastDialogUtils.createProgressDialog(getActivity(), cancelable, isTransparent, msg);
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
