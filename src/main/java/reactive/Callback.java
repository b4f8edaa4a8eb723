/*
 * Declares a single completion notification, onComplete, for values of T.
 */
package reactive;

public interface Callback<T> {

    void onComplete();
}
