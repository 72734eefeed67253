/*
 * Declares an empty final class with no fields or methods.
 */
package com.norratia.guide;

public final class Constants {
}
