/*
 * Is posted to the loader's handler by the worker so that the callback receives a freshly decoded
 * drawable on the handler's thread, not the worker thread.
 */
package com.norratia.guide;

import android.graphics.drawable.Drawable;

final class DeliverDrawableTask implements Runnable {
    final LoadWorker worker;
    final LoadRequest request;
    final Drawable drawable;

    DeliverDrawableTask(final LoadWorker worker, final LoadRequest request, final Drawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    @Override
    public final void run() {
        // A request without a callback is dropped.
        if (this.request.callback != null) {
            this.request.callback.onDrawableLoaded(this.drawable);
        }
    }
}
