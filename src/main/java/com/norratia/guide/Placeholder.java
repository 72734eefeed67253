/*
 * Declares a class without members whose instances can only be created from within its package.
 */
package com.norratia.guide;

public final class Placeholder {

    private Placeholder() {
    }

    Placeholder(final byte unused) {
        this();
    }
}
