package listeners;

/**
 * Told once billing has checked what the user owns (or the wait for it timed out).
 */
public interface VerificationCallback {
    /**
     * Called in both outcomes, so it cannot tell a finished check from a timeout.
     */
    void onVerified();
}
