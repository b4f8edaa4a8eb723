/*
 * Builds a javascript: URL that calls a named method on the page's omidBridge object, then loads
 * it into a WebView. The call is guarded by window.omidBridge!==undefined, so pages without the
 * bridge do nothing. It loads directly on the WebView's own looper and otherwise posts a UrlLoader
 * to the WebView's handler. A null WebView only logs a message when debug flags are on.
 */
package omid.tracking;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.annotation.VisibleForTesting;

import debug.DebugFlags;

/**
 * Calls methods of the page's omidBridge object in a WebView.
 */
public final class OmidJsBridge {
	@VisibleForTesting
	public static void executeScript(WebView webView, String methodName, Object... args) {
		StringBuilder stringBuilder;
		Handler handler;

		if (webView != null) {
			stringBuilder = new StringBuilder(128);
			stringBuilder.append("javascript: if(window.omidBridge!==undefined){omidBridge.");
			stringBuilder.append(methodName);
			stringBuilder.append("(");
			// Each argument is appended and followed by a comma. A null becomes the empty string
			// literal "". A String starting with "{" is passed unquoted as an object literal, any
			// other String is wrapped in double quotes, and a non-String uses its toString. For
			// example, the args ("setState", "foregrounded") give javascript:
			// if(window.omidBridge!==undefined){omidBridge.setState("foregrounded")}.
			if (args.length > 0) {
				for (Object object : args) {
					if (object == null) {
						stringBuilder.append('"');
						stringBuilder.append('"');
					}
					else {
						if (!(object instanceof String)) {
							stringBuilder.append(object);
						}
						else {
							String stringObject = object.toString();
							if (stringObject.startsWith("{")) {
								stringBuilder.append(stringObject);
							}
							else {
								stringBuilder.append('"');
								stringBuilder.append(stringObject);
								stringBuilder.append('"');
							}
						}
					}

					stringBuilder.append(",");
				}

				// Drops the trailing comma. This runs only when there was at least one argument,
				// so a call with no arguments yields "()".
				stringBuilder.setLength(stringBuilder.length() - 1);
			}

			stringBuilder.append(")}");
			String stringBuilderString = stringBuilder.toString();
			handler = webView.getHandler();
			// Posts to the WebView's handler when called from another thread's looper. When the
			// handler is null or this is already its looper, it loads in place.
			if (handler != null && Looper.myLooper() != handler.getLooper()) {
				handler.post(new UrlLoader(webView, stringBuilderString));
			}
			else {
				webView.loadUrl(stringBuilderString);
			}
		}
		else {
			String message = android.support.v4.media.d_2.e("The WebView is null for ", methodName);
			if (DebugFlags.enabled) {
				if(!TextUtils.isEmpty(message)) {
					Log.i("OMIDLIB", message);
				}
			}
		}
	}
}
