package anywheresoftware.b4a.objects;

import android.webkit.WebView;

/** Stand-in for B4A's web view wrapper. */
public class WebViewWrapper extends ViewWrapper<WebView> {

    /** Shows the HTML with file: addresses allowed, so local pictures load. */
    public void LoadHtml(String html) {
        getObject().loadDataWithBaseURL("file:///", html, "text/html", "UTF-8", null);
    }
}
