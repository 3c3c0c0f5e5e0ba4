/*
 * Plays out an app session step by step from the argument file. launch() opens the first window,
 * and show() prints its URL, title, new events and any PDF page count. start() then takes the
 * NUL-separated names one by one and calls each kxbApp method through call(), passing as many
 * following strings as the method has parameters. After every call, report() prints the new JS
 * calls, toast, dialogs and started intents. If a MainActivity was started, the session moves on
 * to that window. The fields remember what has already been printed, so each report shows only
 * what is new.
 */
package com.velrovio.www.activity;

import static com.velrovio.www.activity.MainActivityHarness.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrovio.www.AppConfig;
import com.velrovio.www.R;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start (scripts/start.sh, not part of the test run): starts the launcher activity in its
 * host with AppConfig on the backend stand-in, then plays the page's part, calling each kxbApp
 * method named in target/launch.args with the arguments that follow it, and prints what the screen
 * shows and every JS callback the app evaluates.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    /**
     * Dialogs already printed, so each is printed once.
     */
    private final List<Object> seen = new ArrayList<>();
    /**
     * How many entries of the jsCalls list have been printed; jsCalls returns the full list each
     * time.
     */
    private int jsSeen;
    /**
     * The toast count at the last look; only the latest toast's text is printed, even if several
     * appeared since.
     */
    private int toastsSeen;

    @Test
    public void start() throws Exception {
        System.out.println("server: " + AppConfig.serverHost);
        Activity window = show(launch());
        // An empty file splits to one empty string, and an empty argument anywhere stops the loop.
        List<String> args = Arrays.asList(new String(Files.readAllBytes(Paths.get("target/launch.args")),
                StandardCharsets.UTF_8).split("\0"));
        for (int i = 0; i < args.size() && !args.get(i).isEmpty(); ) {
            if (shadowOf(webView(window)).getJavascriptInterface("kxbApp") == null) {
                System.out.println("page: this window's page has no kxbApp");
                break;
            }
            String name = args.get(i++);
            // The method's parameter count decides how many of the following strings it takes. For
            // example, with args "pay", "A1", "x", "share" and a two-parameter pay, the values are
            // A1 and x, and i moves to "share". If fewer strings remain, subList passes only
            // those.
            int count = arity(window, name);
            List<String> values = args.subList(i, Math.min(i + count, args.size()));
            i += count;
            System.out.println("page: kxbApp." + name + values);
            Object result = call(window, name, values.toArray());
            if (result != null) System.out.println("  returns: " + result);
            Activity next = report(window);
            // When the call started a MainActivity, later calls go to that window.
            if (next != null) window = show(next);
        }
    }

    /**
     * The first public method with a matching name wins, so overloads are not told apart.
     */
    private static int arity(Activity window, String name) throws NoSuchMethodException {
        for (Method method : shadowOf(webView(window)).getJavascriptInterface("kxbApp").getClass().getMethods()) {
            if (method.getName().equals(name)) return method.getParameterCount();
        }
        throw new NoSuchMethodException("kxbApp has no " + name);
    }

    private Activity show(Activity window) throws Exception {
        TextView title = window.findViewById(R.id.toolbar_title);
        // Child 0 of the web container is either a WebView, whose last loaded URL is printed, or
        // another view, for which the intent's url extra is printed.
        View content = ((ViewGroup) window.findViewById(R.id.web)).getChildAt(0);
        System.out.println("window: " + (content instanceof WebView ? shadowOf((WebView) content).getLastLoadedUrl()
                : window.getIntent().getStringExtra("url")) + (title.getText().length() > 0 ? " title: " + title.getText() : ""));
        report(window);
        // Child 0 is read again because report has let the looper run, and the view there may have
        // been replaced by then.
        content = ((ViewGroup) window.findViewById(R.id.web)).getChildAt(0);
        if (content instanceof ViewPager) {
            PagerAdapter pages = ((ViewPager) content).getAdapter();
            // A pager without an adapter counts as zero pages.
            System.out.println("  pdf pages shown: " + (pages == null ? 0 : pages.getCount()));
        }
        return window;
    }

    /** Prints what appeared since the last look; gives back a new window the app started, if any. */
    private Activity report(Activity window) throws Exception {
        // Idles for two seconds of wall time so that background work and posted callbacks finish
        // before anything is read.
        long until = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > until);
        List<String> js = jsCalls();
        for (String call : js.subList(jsSeen, js.size())) System.out.println("  js: " + call);
        jsSeen = js.size();
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!seen.contains(dialog) && seen.add(dialog)) {
                System.out.println("  dialog: " + (dialog instanceof AlertDialog
                        ? shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage()
                        : dialog.getClass().getSimpleName()));
            }
        }
        MainActivity next = null;
        // getNextStartedActivity takes each intent off the queue, so every intent is printed once.
        // Only intents aimed at MainActivity are opened, and if there are several, the last one
        // opened is returned.
        for (Intent intent; (intent = shadowOf(window).getNextStartedActivity()) != null; ) {
            System.out.println("  started: " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(MainActivity.class.getName())) {
                next = open(intent);
            }
        }
        // A finishing window is only noted; when nothing new was started, the caller keeps using
        // it.
        if (window.isFinishing()) System.out.println("  window finished");
        return next;
    }
}
