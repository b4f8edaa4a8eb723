/*
 * Observer contract with a success callback and a success-state query.
 */
package reactive;

public interface SingleObserver<T> {

    void onSuccess();

    boolean isSuccess();
}
