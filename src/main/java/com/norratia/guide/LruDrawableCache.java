/*
 * Implements DrawableCache on Picasso's LruCache, storing bitmaps under the decimal string of the
 * id, so id 42 is stored under "42". Drawables that are not bitmaps are drawn into a new bitmap
 * before they are stored. Reads wrap the cached bitmap in a new BitmapDrawable built with the
 * context's resources.
 */
package com.norratia.guide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {
    private final LruCache lruCache;
    private WeakReference<Context> contextRef;

    public LruDrawableCache(Context context) {
        this.lruCache = new LruCache(context);
        this.contextRef = new WeakReference<Context>(context);
    }

    @Override
    public final boolean hasDrawable(final int drawableId) {
        // Checks only for the bitmap, so this can return true while getDrawable returns null
        // because the context is gone.
        return this.lruCache.get(Integer.toString(drawableId)) != null;
    }

    @Override
    public final Drawable getDrawable(final int drawableId) {
        Drawable result = null;
        String name = Integer.toString(drawableId);
        Bitmap bitmap = this.lruCache.get(name);

        Resources resources = null;
        Context context;
        // Without a live context there are no resources to build the drawable, so the result is
        // null even when the bitmap is cached.
        if ((this.contextRef != null) && ((context = this.contextRef.get()) != null)) {
            resources = context.getResources();
        } else {
            resources = null;
        }
        if ((resources != null) && (bitmap != null)) {
            // A new BitmapDrawable is made on each call, so callers share the bitmap but not
            // drawable state such as bounds.
            result = new BitmapDrawable(resources, bitmap);
            return result;
        }
        return result;
    }

    @Override
    public final void putDrawable(final int drawableId, final Drawable drawable) {
        Bitmap bitmap;
        int width;
        int height;
        if ((drawable instanceof BitmapDrawable)) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A non-positive intrinsic size becomes 1, so a drawable reporting -1 by 24 is drawn
            // into a 1 by 24 bitmap.
            width = drawable.getIntrinsicWidth();
            if (width <= 0) {
                width = 1;
            }
            height = drawable.getIntrinsicHeight();
            if (height <= 0) {
                height = 1;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        // A BitmapDrawable whose getBitmap returns null is not stored.
        if (bitmap != null) {
            this.lruCache.set(Integer.toString(drawableId), bitmap);
        }
    }
}
