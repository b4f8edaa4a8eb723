/*
 * Callback that can also report cancellation and be disposed.
 */
package reactive;

public interface Cancellable<T> extends Callback<T> {

    boolean isCancelled();

    void dispose();
}
