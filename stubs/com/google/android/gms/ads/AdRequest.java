package com.google.android.gms.ads;

/**
 * Stand-in for the Google ads service, which is not rebuilt: an empty ad request.
 */
public class AdRequest {

	private AdRequest() {
	}

	public static class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
