/*
 * Runs on the holder's executor and calls its OnCanceledListener while holding the holder's lock,
 * skipping the call when the listener is null.
 */
package app.tasks;

final class CancelNotifier implements Runnable {

    final CancelListenerHolder holder;

    CancelNotifier(CancelListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        synchronized (CancelListenerHolder.getLock(this.holder)) {
            if (CancelListenerHolder.getListener(this.holder) != null) {
                CancelListenerHolder.getListener(this.holder).onCanceled();
            }
        }
    }
}
