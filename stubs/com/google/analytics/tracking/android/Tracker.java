package com.google.analytics.tracking.android;

/**
 * Stand-in for the Google Analytics service, which is not rebuilt: events are dropped.
 */
public class Tracker {

	Tracker() {
	}

	public void sendEvent(String category, String action, String label, Long value) {
	}
}
