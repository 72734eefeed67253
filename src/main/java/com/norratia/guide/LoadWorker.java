/*
 * Drains the loader's request queue on a background thread. Each request is served from the cache
 * when possible; otherwise the icon is decoded from the typed array, cached and delivered through
 * a posted task. The worker synchronizes on itself, the same monitor loadIcon uses when adding, so
 * all queue access is serialized.
 */
package com.norratia.guide;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class LoadWorker implements Runnable {
    final IconLoader loader;

    private LoadWorker(final IconLoader loader) {
        this.loader = loader;
    }

    LoadWorker(final IconLoader loader, final byte unused) {
        this(loader);
    }

    @Override
    public final void run() {
        synchronized (this) {
            // Takes requests in arrival order by removing index 0 until none remain; the thread
            // then ends, and the next loadIcon starts a new one.
            while (this.loader.queue.size() > 0) {
                LoadRequest request = this.loader.queue.remove(0);
                if (request != null) {
                    // Both checks are needed: LruDrawableCache can report a cached bitmap yet
                    // return null from getDrawable when its context is gone, and the request then
                    // goes down the decode path instead.
                    if ((this.loader.cache.hasDrawable(request.iconIndex)) && (this.loader.cache.getDrawable(request.iconIndex) != null)) {
                        this.loader.mainHandler.post(new DeliverCachedTask(this, request));
                    } else {
                        Context context = null;
                        if (this.loader.contextRef != null) {
                            context = this.loader.contextRef.get();
                        }
                        TypedArray icons = null;
                        if (this.loader.iconsRef != null) {
                            icons = this.loader.iconsRef.get();
                        }
                        // If the weakly held array has been collected, it is obtained again from
                        // the context's resources before decoding.
                        if ((icons == null) && (context != null)) {
                            this.loader.reloadIcons(context.getResources());
                            if (this.loader.iconsRef != null) {
                                icons = this.loader.iconsRef.get();
                            }
                        }
                        // The index must be at least 0, below 16777215 and below the array length;
                        // otherwise the request is dropped and its callback is never called.
                        if ((context != null) && (icons != null) && (request != null) && (request.iconIndex >= 0) && (request.iconIndex < 16777215) && (request.iconIndex < icons.length())) {
                            try {
                                // A missing resource throws Resources.NotFoundException, which is
                                // swallowed, so the drain continues with the next request and the
                                // view keeps its current image.
                                Drawable drawable = icons.getDrawable(request.iconIndex);
                                if (drawable != null) {
                                    this.loader.cache.putDrawable(request.iconIndex, drawable);
                                    this.loader.mainHandler.post(new DeliverDrawableTask(this, request, drawable));
                                }
                            } catch (Resources.NotFoundException e) {
                            }
                        }
                    }
                }
            }
        }
    }
}
