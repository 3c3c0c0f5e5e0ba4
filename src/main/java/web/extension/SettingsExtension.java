/*
 * Declares a settings surface for a web view, reached through
 * WebViewProvider.getSettingsExtension. Five is-prefixed methods plus checkUrlList return booleans
 * and every other method is a void setter, so those five states are the only settings a caller can
 * read back through this interface.
 */
package web.extension;

import java.util.List;
import java.util.Map;

public interface SettingsExtension {
    boolean checkUrlList(List<String> list);

    boolean isAllowFileAccess();

    boolean isDomStorageEnabled();

    boolean isPrivateBrowsingEnabled();

    boolean isRemoteDebugEnabled();

    boolean isSaveFormDataEnabled();

    void setARModeEnable(boolean enabled);

    void applyUserAgent(boolean enabled, String userAgent);

    void setAcceptCookie(boolean accept);

    void setAllowContentAccess(boolean enabled);

    void setAllowFileAccessValue(boolean enabled);

    void setAllowUniversalAccess(boolean enabled);

    /**
     * setAutoLoadImages, setBlockNetworkImage and setLoadsImagesAutomatically are separate
     * abstract methods; nothing in this interface ties their values together, so each
     * implementation decides how they interact.
     */
    void setAutoLoadImages(boolean enabled);

    void setBlockNetworkImage(boolean enabled);

    void setBuiltInZoomControls(boolean enabled);

    void setCacheEnabled(boolean enabled);

    void setDatabaseEnabled(boolean enabled);

    void setDayOrNight(boolean isNight);

    void setDebugMode(boolean enabled);

    void setDisplayZoomControls(boolean enabled);

    void setExtraHeaders(Map<String, String> map);

    void setForceDark(boolean enabled);

    void setFullscreen(boolean enabled);

    void setGeolocationEnabled(boolean enabled);

    void setHardwareAccelerated(boolean enabled);

    void setJavaScriptCanOpenWindows(boolean enabled);

    void setJavaScriptEnabled(boolean enabled);

    void setLoadWithCache(boolean enabled);

    void setLoadWithOverviewMode(boolean enabled);

    void setLoadsImagesAutomatically(boolean enabled);

    void setMediaRequiresGesture(boolean enabled);

    /**
     * setMinimumFontSize and setTextZoom are the only setters taking an int; the others take
     * booleans, except applyUserAgent, which pairs a boolean with a String, and setExtraHeaders,
     * which takes a Map.
     */
    void setMinimumFontSize(int size);

    void setMixedContentAllowed(boolean allowed);

    void setNeedInitialFocus(boolean enabled);

    void setPluginsEnabled(boolean enabled);

    void setSmoothScroll(boolean enabled);

    void setSupportMultipleWindows(boolean enabled);

    void setSupportQuickZoom(boolean enabled);

    void setSupportZoom(boolean enabled);

    void setTextAutosizing(boolean enabled);

    void setTextZoom(int zoomPercent);

    void setUseWideViewPort(boolean enabled);

    void setSavePassword(boolean enabled);
}
