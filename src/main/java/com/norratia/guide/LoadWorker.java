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
            while (this.loader.queue.size() > 0) {
                LoadRequest request = this.loader.queue.remove(0);
                if (request != null) {
                    if ((this.loader.cache.hasDrawable(request.resId)) && (this.loader.cache.getDrawable(request.resId) != null)) {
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
                        if ((icons == null) && (context != null)) {
                            this.loader.reloadIcons(context.getResources());
                            if (this.loader.iconsRef != null) {
                                icons = this.loader.iconsRef.get();
                            }
                        }
                        if ((context != null) && (icons != null) && (request != null) && (request.resId >= 0) && (request.resId < 16777215) && (request.resId < icons.length())) {
                            try {
                                Drawable drawable = icons.getDrawable(request.resId);
                                if (drawable != null) {
                                    this.loader.cache.putDrawable(request.resId, drawable);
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
