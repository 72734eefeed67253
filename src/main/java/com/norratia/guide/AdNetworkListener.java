/*
 * Adds nothing to GuideListener; it only gives that contract a separate type name.
 */
package com.norratia.guide;

public interface AdNetworkListener extends GuideListener {
	
}
