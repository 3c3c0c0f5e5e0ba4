/*
 * Exercises the base MVP activity and fragment through minimal subclasses whose presenter only
 * stores or clears its view. The activity test checks that onCreate attaches the presenter before
 * initViews, sets the layout and shared preferences, and shows and hides the progress dialog, and
 * that destroy detaches the presenter. A layout id of zero must abort creation with a fixed
 * message. The fragment test checks that the root view is built once and reused across detach and
 * attach, and that removal detaches the presenter.
 */
package com.velrovio.www.base;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrovio.www.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseMvpTest {

    /**
     * Keeps the view given to attachView and clears it in detachView, so tests can see both calls
     * by reading the field.
     */
    static class Presenter implements MvpPresenter<MvpView> {
        MvpView view;

        public void attachView(MvpView view) { this.view = view; }

        public void detachView() { view = null; }
    }

    public static class TestActivity extends BaseMvpActivity<Presenter, MvpView> {
        /**
         * Static so a test can change the layout before the activity is built;
         * activityWithoutLayoutThrows sets it to zero and puts it back in finally, because a
         * leftover zero would make later activity builds throw.
         */
        static int layout = R.layout.activity_test;
        MvpView viewInInit;

        protected int getLayoutId() { return layout; }

        protected Presenter createPresenter() { return new Presenter(); }

        /**
         * Captures the presenter's view at initViews time; a non-null value proves attachView ran
         * first.
         */
        protected void initViews(Bundle savedInstanceState) { viewInInit = presenter.view; }
    }

    public static class TestFragment extends BaseMvpFragment<Presenter, MvpView> {
        /**
         * Counts initViews calls; staying at one after a detach and attach shows the views were
         * not set up twice.
         */
        int inits;

        protected int getLayoutId() { return R.layout.dialog_progress_layout; }

        protected Presenter createPresenter() { return new Presenter(); }

        protected void initViews(View rootView) { inits++; }
    }

    @Test
    public void activityAttachesBeforeInitViewsSetsLayoutAndPreferencesAndDetachesOnDestroy() {
        ActivityController<TestActivity> controller = Robolectric.buildActivity(TestActivity.class).setup();
        TestActivity activity = controller.get();
        assertSame(activity, activity.viewInInit);
        assertNotNull(activity.findViewById(R.id.web));
        // assertSame shows the base activity opened the preferences named by sp_name with mode 0,
        // since the context hands back the same instance for the same name.
        assertSame(activity.getSharedPreferences(activity.getString(R.string.sp_name), 0), activity.sharedPreferences);

        // The text given is the one shown in the dialog's progress_tv view.
        activity.showProgressDialog("稍等", true, false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("稍等", ((TextView) dialog.findViewById(R.id.progress_tv)).getText().toString());
        activity.dismissProgressDialog();
        assertFalse(dialog.isShowing());

        // Drives the lifecycle through to onDestroy; the presenter's view is null only if the base
        // activity called detachView there.
        controller.pause().stop().destroy();
        assertNull(activity.presenter.view);
    }

    @Test
    public void activityWithoutLayoutThrows() {
        TestActivity.layout = 0;
        try {
            // create alone is enough, because the layout check happens during onCreate.
            RuntimeException e = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(TestActivity.class).create());
            assertEquals("请为activity绑定布局！", e.getMessage());
        } finally {
            TestActivity.layout = R.layout.activity_test;
        }
    }

    @Test
    public void fragmentReusesItsRootViewAndDetachesOnDestroy() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        TestFragment fragment = new TestFragment();
        // commitNow runs the transaction at once, so the view and presenter are ready on the next
        // line.
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow();
        View root = fragment.getView();
        assertSame(fragment, fragment.presenter.view);

        // Detaching and re-attaching tears down and re-requests the fragment's view; the base
        // fragment hands back the same root and does not run initViews again.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        assertSame(root, fragment.getView());
        assertEquals(1, fragment.inits);
        // Still in a container: it is taken out of it before it is handed back.
        assertSame(root, fragment.onCreateView(LayoutInflater.from(activity), null, null));
        assertNull(root.getParent());

        // Removing the fragment destroys it, which must call detachView.
        manager.beginTransaction().remove(fragment).commitNow();
        assertNull(fragment.presenter.view);
    }
}
