/*
 * Minimal push target taking single items and a completion signal.
 */
package app.reactive;

public interface Subscriber<T> {
    void onComplete();

    void onNext(T t);
}
