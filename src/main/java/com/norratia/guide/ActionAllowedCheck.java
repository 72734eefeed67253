package com.norratia.guide;

/**
 * Asked before an action goes ahead.
 */
interface ActionAllowedCheck {

	public boolean isActionAllowed();

}
