/*
 * Allows the share action only when the provider has an adGate and that gate says yes; without a
 * gate the answer is false.
 */
package com.norratia.guide;

final class ShareProviderVisibilityChecker implements ActionAllowedCheck {
	
	final ShareActionProvider provider;

	private ShareProviderVisibilityChecker(ShareActionProvider provider) { this.provider = provider; }

	ShareProviderVisibilityChecker(ShareActionProvider provider, byte ignored) { this(provider); }
	
	@Override
	public final boolean isActionAllowed() {
		boolean isAllowed = false;
		if(provider.adGate != null) { isAllowed = provider.adGate.isAllowed(); }
		return isAllowed;
	}
	
}
