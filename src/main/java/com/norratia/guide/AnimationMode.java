package com.norratia.guide;

/**
 * The way a shown guide slides away: up or down.
 */
public enum AnimationMode {
	UP,
	DOWN,
}
