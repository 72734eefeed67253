package com.norratia.guide;

/**
 * How a page's content comes in.
 */
public enum TransitionType {
	NONE
}
