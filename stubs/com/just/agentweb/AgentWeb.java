// Stand-in for AgentWeb (com.just.agentweb.AgentWeb), which no registry here serves: only the members
// MainActivity calls. It puts an android.webkit.WebView with the given chrome client into the given
// parent and hands every call on to that WebView.
package com.just.agentweb;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * AgentBuilder only collects settings, and ready() builds the page from them, so setAgentWebParent
 * must come before it. ready() makes one WebView with JavaScript and DOM storage on, and attaches
 * the chrome client if one was given. If an error layout was set, it inflates that layout hidden,
 * and a click on it hides it again and reloads. The error view goes to a DefaultWebClient with the
 * open-page settings, and both views are added to the parent. go(url) then loads the page. Each
 * getter wraps that same WebView in a new holder. quickCallJs quotes its arguments as JavaScript
 * strings and runs the script on the main thread. onDestroy takes the WebView out of its parent
 * before destroying it.
 */
public class AgentWeb {

    private final WebView webView;

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace(webView);
    }

    public AgentWebSettings getAgentWebSettings() {
        return new AgentWebSettings(webView);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder(webView);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webView);
    }

    /** Goes back in the page's history when it can; false when the key is left to the caller. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    /** The builder chain from with(Activity) to ready(); every step returns the same builder. */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebChromeClient chromeClient;
        private int errorLayoutId = -1;
        private int errorClickViewId = -1;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The stand-in draws no progress indicator. */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        /** The layout shown in the parent on a main-frame load error; a click on it (or on clickViewId) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutId, int clickViewId) {
            this.errorLayoutId = layoutId;
            this.errorClickViewId = clickViewId;
            return this;
        }

        /** Only strict checking exists: the JavaScript interface is added as the WebView allows it. */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            this.openOtherPageWays = ways;
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            return this;
        }

        public PreAgentWeb ready() {
            final WebView webView = new WebView(activity);
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (chromeClient != null) {
                webView.setWebChromeClient(chromeClient);
            }
            View errorView = null;
            if (errorLayoutId != -1) {
                errorView = LayoutInflater.from(activity).inflate(errorLayoutId, parent, false);
                errorView.setVisibility(View.GONE);
                View clickView = errorClickViewId == -1 ? errorView : errorView.findViewById(errorClickViewId);
                final View shownOnError = errorView;
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shownOnError.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                        webView.reload();
                    }
                });
            }
            webView.setWebViewClient(new DefaultWebClient(activity, errorView, openOtherPageWays, interceptUnknownUrl));
            parent.addView(webView, layoutParams);
            if (errorView != null) {
                parent.addView(errorView, layoutParams);
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public static class JsAccessEntrace {
        private final WebView webView;

        JsAccessEntrace(WebView webView) {
            this.webView = webView;
        }

        public void quickCallJs(String method, String... params) {
            quickCallJs(method, null, params);
        }

        /** Evaluates method("param", ...) in the page, on the main thread, the value going to callback. */
        public void quickCallJs(String method, final ValueCallback<String> callback, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                appendJsString(js, params[i]);
            }
            final String script = js.append(')').toString();
            Log.i("AgentWeb", "quickCallJs " + script);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                webView.evaluateJavascript(script, callback);
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript(script, callback);
                    }
                });
            }
        }

        private static void appendJsString(StringBuilder js, String value) {
            if (value == null) {
                js.append("null");
                return;
            }
            js.append('"');
            for (int i = 0; i < value.length(); i++) {
                char c = value.charAt(i);
                switch (c) {
                    case '"': js.append("\\\""); break;
                    case '\\': js.append("\\\\"); break;
                    case '\n': js.append("\\n"); break;
                    case '\r': js.append("\\r"); break;
                    case '\u2028': js.append("\\u2028"); break;
                    case '\u2029': js.append("\\u2029"); break;
                    default: js.append(c);
                }
            }
            js.append('"');
        }
    }

    public static class AgentWebSettings {
        private final WebView webView;

        AgentWebSettings(WebView webView) {
            this.webView = webView;
        }

        public WebSettings getWebSettings() {
            return webView.getSettings();
        }
    }

    public static class JsInterfaceHolder {
        private final WebView webView;

        JsInterfaceHolder(WebView webView) {
            this.webView = webView;
        }

        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public static class WebLifeCycle {
        private final WebView webView;

        WebLifeCycle(WebView webView) {
            this.webView = webView;
        }

        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}
