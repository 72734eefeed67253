/*
 * A single yes-or-no check; ShareProviderVisibilityChecker asks it through the provider's adGate
 * field.
 */
package com.norratia.guide;

public interface AdGate {

	public boolean isAllowed();
	
}
