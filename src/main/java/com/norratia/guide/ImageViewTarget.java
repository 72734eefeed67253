/*
 * Puts a loaded drawable into an image view only if the view is still reachable and still tagged
 * with the index the load was for.
 */
package com.norratia.guide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {
    /**
     * A soft reference, so the view can be reclaimed under memory pressure while a load is still
     * pending.
     */
    private final SoftReference<ImageView> viewRef;
    private final int tagId;

    /**
     * Instantiates a new image view target.
     *
     * @param view the view
     * @param tag the tag
     */
    public ImageViewTarget(final ImageView view, final int tag) {
        this.viewRef = new SoftReference<ImageView>(view);
        this.tagId = tag;
    }

    @Override
    public final void onDrawableLoaded(final Drawable drawable) {
        ImageView view = this.viewRef.get();
        if (view != null) {
            Object tag = view.getTag();
            if ((tag != null) && ((tag instanceof Integer))) {
                Integer index = (Integer) tag;
                if (index == this.tagId) {
                    // The tag is cleared, so a second delivery for the same index is ignored: with
                    // tag 3 and tagId 3 the image is set and the tag becomes null, and a later
                    // delivery for 3 finds no tag and does nothing.
                    view.setTag(null);
                    view.setImageDrawable(drawable);
                }
            }
        }
    }
}
