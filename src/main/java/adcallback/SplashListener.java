package adcallback;

/**
 * Told when the splash is ready to go on.
 */
public interface SplashListener {
    /**
     * Called when the splash screen may move on to the next screen.
     */
    void onSplashReady();
}
