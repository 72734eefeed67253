/*
 * Holds one shared Placeholder, created when this class is initialized.
 */
package com.norratia.guide;

final class PlaceholderHolder {
    public static final Placeholder placeholder;

    static {
        placeholder = new Placeholder((byte) 0);
    }
}
