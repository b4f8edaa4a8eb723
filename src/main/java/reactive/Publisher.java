/*
 * Marker interface, generic in T, with no methods.
 */
package reactive;

public interface Publisher<T> {
}
