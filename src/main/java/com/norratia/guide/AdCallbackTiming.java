/*
 * Declares five named choices for when an ad callback runs relative to showing the ad; the enum
 * has only its constants, with no fields or methods.
 */
package com.norratia.guide;

// ============================================================================================
// Enum
// ============================================================================================

public enum AdCallbackTiming {
	
	// ============================================================================================
	// Entries
	// ============================================================================================
	
	RUN_BEFORE_SHOWING,
	RUN_AFTER_SHOWING,
	RUN_ON_CLOSED,
	RUN_ON_CLOSED_OR_FAILED,
	HANDLED_BY_SUBCLASS,

}
