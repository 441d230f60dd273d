/*
 * Subscriber subtype that OnSubscribe implementations push items into.
 */
package app.reactive;

public interface ItemEmitter<T> extends Subscriber<T> {
}
