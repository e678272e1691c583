/*
 * Stand-in for the store's in-app billing helper (not the store's code): a purchase of one SKU.
 * The stand-in never makes one; only a test's own call can.
 */
package util;

/**
 * Holds only the SKU, whereas the store helper's Purchase is built from purchase JSON and a
 * signature.
 */
public class Purchase {
	String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}
}
