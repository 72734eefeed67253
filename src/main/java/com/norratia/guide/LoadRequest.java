/*
 * Holds one pending icon load: the index into the icons array, the callback to notify and the
 * owning loader.
 */
package com.norratia.guide;

final class LoadRequest {
    public int iconIndex;
    public DrawableCallback callback;
    final IconLoader loader;

    private LoadRequest(final IconLoader loader) {
        this.loader = loader;
    }

    LoadRequest(final IconLoader loader, final byte unused) {
        this(loader);
    }
}
