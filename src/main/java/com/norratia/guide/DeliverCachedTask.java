/*
 * Is posted to the loader's handler and hands a request's cached drawable to its callback, reading
 * the cache again when it runs.
 */
package com.norratia.guide;

import android.graphics.drawable.Drawable;

final class DeliverCachedTask implements Runnable {
    final LoadWorker worker;
    final LoadRequest request;

    DeliverCachedTask(final LoadWorker worker, final LoadRequest request) {
        this.worker = worker;
        this.request = request;
    }

    @Override
    public final void run() {
        if (this.request.callback != null) {
            Drawable drawable = this.worker.loader.cache.getDrawable(this.request.iconIndex);
            // If the cache yields null by the time this runs, nothing is delivered.
            if (drawable != null) {
                this.request.callback.onDrawableLoaded(drawable);
            }
        }
    }
}
