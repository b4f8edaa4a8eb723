/*
 * Empty abstract class, generic in T, declaring no behaviour.
 */
package reactive;

public abstract class Observable<T> {
}
