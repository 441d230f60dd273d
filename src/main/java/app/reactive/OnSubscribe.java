/*
 * Produces items into the given emitter; may throw JSONException.
 */
package app.reactive;

import org.json.JSONException;

public interface OnSubscribe<T> {
    void subscribe(ItemEmitter<T> itemEmitter) throws JSONException;
}
