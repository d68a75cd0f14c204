package com.h.a.z.u.payment;

/**
 * Stand-in for the store's billing service (not rebuilt here): nothing is ever purchased.
 */
public class StorePaymentAdaptor extends AbsPaymentAdaptor {
	@Override
	public boolean isBillingPurchased(int idx) {
		return false;
	}
}
