/*
 * Holds two public, mutable static counters that start at zero and a static switch that always
 * returns false. The class is final and has no instance state, so every caller reads and changes
 * the same two counts.
 */
package com.norratia.guide;

public final class AdCounters {
	
	// ============================================================================================
	// Public Static Fields
	// ============================================================================================

	public static int requestCount = 0;
	public static int errorCount = 0;
	
	// ============================================================================================
	// Public Static Methods
	// ============================================================================================

	public static boolean isEnabled() { return false; }
	
}
