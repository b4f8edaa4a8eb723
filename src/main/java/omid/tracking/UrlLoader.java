/*
 * Runnable that loads a fixed URL into a WebView. OmidJsBridge posts it onto the WebView's handler
 * thread.
 */
package omid.tracking;

import android.webkit.WebView;

public final class UrlLoader implements Runnable {

	public final WebView webView;

	public final String url;

	public UrlLoader(WebView webView, String url) {
		super();
		this.webView = webView;
		this.url = url;
	}

	@Override
	public final void run() {
		webView.loadUrl(url);
	}
}
