package app.dispatch;

import listeners.VerificationCallback;

/**
 * The billing wait's timeout: if the purchase check has not answered in time, the waiting screen
 * is told to go on.
 */
public final class RunnableDispatcher implements Runnable {
    public final VerificationCallback callback;

    public RunnableDispatcher(VerificationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Runs the callback unconditionally; any guard against a second onVerified lies with the
        // callback.
        callback.onVerified();
    }
}
