/*
 * Keeps one static AppContextHolder instance whose public context field callers set and read
 * directly.
 */
package omid.tracking;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Holds the application context.
 */
public final class AppContextHolder {
	@SuppressLint("StaticFieldLeak")
	public static AppContextHolder instance = new AppContextHolder();
	public Context context;
}
