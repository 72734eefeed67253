package com.norratia.guide;

/**
 * Holds no members and cannot be extended.
 */
public final class GuideUtils {
	
}
