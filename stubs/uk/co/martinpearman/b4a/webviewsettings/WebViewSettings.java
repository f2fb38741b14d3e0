/*
 * Forwards the file-access flag to the WebView's own WebSettings.
 */
package uk.co.martinpearman.b4a.webviewsettings;

import android.webkit.WebView;

/** Stand-in for the WebViewSettings library: sets a web view's settings. */
public class WebViewSettings {

    public static void setAllowFileAccess(WebView webView, boolean allow) {
        webView.getSettings().setAllowFileAccess(allow);
    }
}
