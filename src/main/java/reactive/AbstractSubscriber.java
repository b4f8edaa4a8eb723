/*
 * Abstract base that marks a type as a Publisher of T, adding no members.
 */
package reactive;

public abstract class AbstractSubscriber<T> implements Publisher<T> {
}
