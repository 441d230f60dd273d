/*
 * Receiver of a subscription handle, items, completion or an error.
 */
package app.reactive;

import disposables.Disposable;

public interface ItemCallback<T> {
    void onComplete();

    void onError(Throwable th);

    void onNext(T item);

    void onSubscribe(Disposable disposable);
}
