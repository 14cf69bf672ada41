package com.brisanix.yt;

import android.app.Activity;

import java.util.HashMap;

/**
 * Network request holder of the skin screens. They create it with their activity and keep a
 * RequestListener for its answers; they send no request through it, so it holds nothing yet.
 */
public class RequestNetwork {

	public RequestNetwork(Activity activity) {
	}

	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

		void onErrorResponse(String tag, String message);
	}
}
