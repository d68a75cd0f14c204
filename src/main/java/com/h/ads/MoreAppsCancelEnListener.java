/*
 * Behaves the same as MoreAppsCancelListener; it adds only a constructor.
 */
package com.h.ads;

class MoreAppsCancelEnListener extends MoreAppsCancelListener {
	MoreAppsCancelEnListener(MoreAppsDialog parent) {
		super(parent);
	}
}
