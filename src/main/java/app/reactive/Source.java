/*
 * Anything that delivers items of type T to a given ItemCallback.
 */
package app.reactive;

public interface Source<T> {
    void subscribe(ItemCallback<? super T> itemCallback);
}
