/*
 * Gives implementers three capability flags with defaults: remote disabled, offline allowed and
 * selectable. Each default method forwards to a static helper that ignores its argument and
 * returns a constant, so overriding the interface method is the only way to change an answer.
 */
package com.torleria.view.instaply;

import org.jetbrains.annotations.NotNull;

public interface InstaplyCapabilities {
	default boolean isRemoteEnabled() {
		return InstaplyCapabilitiesDefaults.isRemoteEnabled(this);
	}

	default boolean isOfflineAllowed() {
		return InstaplyCapabilitiesDefaults.isOfflineAllowed(this);
	}

	default boolean isSelectable() {
		return InstaplyCapabilitiesDefaults.isSelectable(this);
	}

	// Default answers that implementations delegate to.
	final class InstaplyCapabilitiesDefaults {
		public static boolean isRemoteEnabled(@NotNull InstaplyCapabilities capabilities) {
			return false;
		}

		public static boolean isOfflineAllowed(@NotNull InstaplyCapabilities capabilities) {
			return true;
		}

		public static boolean isSelectable(@NotNull InstaplyCapabilities capabilities) {
			return true;
		}
	}
}
