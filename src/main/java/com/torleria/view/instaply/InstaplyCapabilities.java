package com.torleria.view.instaply;

import ye.l_2;

public interface InstaplyCapabilities {
	boolean isRemoteEnabled();

	boolean isOfflineAllowed();

	boolean isSelectable();

	// Default answers that implementations delegate to.
	final class InstaplyCapabilitiesDefaults {
		/**
		 * Defaults: remote use off, offline use allowed, items selectable.
		 */
		public static boolean isRemoteEnabled(@l_2 InstaplyCapabilities capabilities) {
			return false;
		}

		public static boolean isOfflineAllowed(@l_2 InstaplyCapabilities capabilities) {
			return true;
		}

		public static boolean isSelectable(@l_2 InstaplyCapabilities capabilities) {
			return true;
		}
	}
}
