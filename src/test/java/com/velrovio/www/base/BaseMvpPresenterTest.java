/*
 * Tests the payment presenters built on the base presenter. The first test checks that a presenter
 * gives its model a service on the shared Retrofit instance. The second checks that failures and
 * errors reach the view as toasts only while a view is attached, and that initModel copies the
 * attached view into each presenter's own field. One inner view class serves all three view
 * interfaces and records every toast in a shared list.
 */
package com.velrovio.www.base;

import static org.junit.Assert.*;

import android.content.Context;
import app.pay.presenter.*;
import app.pay.request.*;
import app.pay.view.*;
import com.velrovio.www.R;
import java.lang.reflect.Field;
import java.util.*;
import network.ServiceFactory;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpPresenterTest {
    final List<String> toasts = new ArrayList<>();

    /**
     * Implements all three view interfaces so one instance can be attached to every presenter
     * kind; showLoading does nothing.
     */
    class View implements ProgressView, ReceiptView, StatusView {
        public void showToast(String s) { toasts.add(s); }
        public void showLoading() { }
    }

    @Test
    public void modelGetsServiceOnSharedRetrofit() {
        ProgressListenerImpl model = new ProgressListenerImpl();
        new ProgressPresenter(RuntimeEnvironment.getApplication(), model);
        // Building the presenter is the only step between creating the model and using its
        // apiService, so it is what fills it. The URL shows the service sits on ServiceFactory's
        // Retrofit, with the method's relative path appended to the base URL.
        assertEquals(ServiceFactory.getRetrofit().baseUrl() + "purchaserocess/WXPay/getReqInfo",
                model.apiService.getWXPayReqInfo(RequestBody.create(null, "")).request().url().toString());
    }

    @Test
    public void toastsWhileAttachedAndInitModelCachesView() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        View view = new View();
        ReceiptPresenter presenter = new ReceiptPresenter(context, new RetryListenerImpl());
        presenter.attachView(view);
        presenter.checkViewAttached();
        // onFailure ignores its message and toasts the server_error string, while onError toasts
        // the message it gets; the list below checks both, in call order.
        presenter.onFailure("ignored", 1);
        presenter.onError("bad order", 1);
        assertEquals(Arrays.asList(context.getString(R.string.server_error), "bad order"), toasts);
        presenter.detachView();
        // After detachView neither callback toasts, so the count stays at two, and
        // checkViewAttached now throws.
        presenter.onFailure("x", 1);
        presenter.onError("x", 1);
        assertEquals(2, toasts.size());
        assertThrows(BaseMvpPresenter.MvpViewNotAttachedException.class, presenter::checkViewAttached);

        ProgressPresenter progress = new ProgressPresenter(context, new ProgressListenerImpl());
        ReceiptPresenter receipt = new ReceiptPresenter(context, new RetryListenerImpl());
        StatusPresenter status = new StatusPresenter(context, new CancelListenerImpl());
        for (BaseMvpPresenter p : Arrays.asList(progress, receipt, status)) {
            p.attachView(view);
            // attachView alone leaves each presenter's own view field null; only initModel fills
            // it, as the next loop checks.
            assertNull(cachedView(p));
        }
        progress.initModel();
        receipt.initModel();
        status.initModel();
        for (BaseMvpPresenter p : Arrays.asList(progress, receipt, status)) {
            assertSame(view, cachedView(p));
        }
    }

    /**
     * Reads by reflection the field named view declared on the presenter's concrete class;
     * getDeclaredField throws NoSuchFieldException if that class itself declares none.
     */
    static Object cachedView(Object presenter) throws Exception {
        Field f = presenter.getClass().getDeclaredField("view");
        f.setAccessible(true);
        return f.get(presenter);
    }
}
