/*
 * Loads icons from a typed-array resource on a background thread and delivers them to image views
 * through a handler. loadIcon tags the view, queues a LoadRequest under the worker's lock and
 * starts a worker thread if none is running. LoadWorker drains the queue, consults the cache and
 * posts delivery tasks to mainHandler. The typed array is held weakly, and reloadIcons obtains it
 * again when it is gone.
 */
package com.norratia.guide;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class IconLoader {
    WeakReference<Context> contextRef;
    final ArrayList<LoadRequest> queue;
    final DrawableCache cache;
    final Handler mainHandler;
    /**
     * Current icons.
     */
    WeakReference<TypedArray> iconsRef;
    private int iconsResId;
    final LoadWorker worker;
    /**
     * A finished Thread cannot be started again, so loadIcon replaces this field with a new Thread
     * once the previous one has ended.
     */
    Thread workerThread;

    IconLoader(final DrawableCache drawableCache, final Context context) {
        this.mainHandler = new Handler();
        this.worker = new LoadWorker(this, (byte) 0);
        this.workerThread = new Thread(this.worker);
        this.cache = drawableCache;
        this.queue = new ArrayList<LoadRequest>();
        // Kept so that reloadIcons can obtain the same array again later.
        this.iconsResId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<Context>(context);
        Resources resources = context.getResources();
        if (resources != null) {
            this.iconsRef = new WeakReference<TypedArray>(resources.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * Leaves iconsRef pointing at the recycled array until reloadIcons replaces it.
     */
    public final void recycleIcons() {
        if (this.iconsRef != null) {
            TypedArray array = this.iconsRef.get();
            if (array != null) {
                array.recycle();
            }
        }
    }

    /**
     * Load the icon of that index into the view, off the main thread.
     *
     * @param index Index in the icons array.
     * @param view View that shows the icon while it is still tagged with the index.
     */
    public final void loadIcon(final int index, final ImageView view) {
        // The tag records which index the view currently wants; ImageViewTarget applies a result
        // only while the tag still matches, so a reused view does not show an icon meant for an
        // earlier index.
        view.setTag(index);
        LoadRequest request = new LoadRequest(this, (byte) 0);
        request.iconIndex = index;
        request.callback = new ImageViewTarget(view, index);
        // The worker holds its own monitor for the whole drain, so this add waits until any
        // running drain has finished.
        synchronized (this.worker) {
            this.queue.add(request);
        }
        if (!this.workerThread.isAlive()) {
            this.workerThread = new Thread(this.worker);
            this.workerThread.start();
        }
    }

    /**
     * Reload icons.
     *
     * @param resources Resources.
     */
    public final void reloadIcons(final Resources resources) {
        recycleIcons();
        if (resources != null) {
            this.iconsRef = new WeakReference<TypedArray>(resources.obtainTypedArray(iconsResId));
        }
    }
}
