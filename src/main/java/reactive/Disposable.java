/*
 * Callback that can additionally be released through dispose.
 */
package reactive;

public interface Disposable<T> extends Callback<T> {

    void dispose();
}
