/*
 * Stand-in for the store's in-app billing helper (not the store's code): the result of a billing call.
 */
package util;

public class IabResult {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	int mResponse;
	String mMessage;

	public IabResult(int response, String message) {
		mResponse = response;
		// Keeps the message as given, whereas the store's IabResult appends a response
		// description.
		mMessage = message;
	}

	public boolean isSuccess() {
		return mResponse == BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + mMessage + " (response: " + mResponse + ")";
	}
}
