package com.garsario.framework.core;

import android.app.Activity;
import android.util.Log;

import com.garsario.framework.plugin.Feature;

import java.util.Vector;

/**
 * This class arranges feature, all the features are managed in this class.
 */
public final class FeatureManager {

	/** Log Tag */
	public static final String LOG_TAG = "FeatureManager";

	/**
	 * Registration order is the order in which features receive events and lifecycle calls; the
	 * same feature may be added twice.
	 */
	private static Vector<Feature> features = new Vector<Feature>();

	/**
	 * Takes a simple class name inside com.garsario.framework.plugin.feature, e.g. "Foo" loads
	 * com.garsario.framework.plugin.feature.Foo. The class needs a public no-arg constructor; on
	 * failure null is returned and nothing is added.
	 */
	public static Feature addFeature(String featuretypename) {
		Feature feature = null;
		try {

			feature = (Feature) Class
					.forName("com.garsario.framework.plugin.feature."+featuretypename)
					.newInstance();
			features.add(feature);
			Log.d(LOG_TAG, feature.getName() + " has added.");
		} catch (IllegalAccessException e) {
			Log.w(LOG_TAG, e.toString());
		} catch (InstantiationException e) {
			Log.w(LOG_TAG, e.toString());
		} catch (ClassNotFoundException e) {
			Log.w(LOG_TAG, e.toString());
		}
		return feature;
	}

	/**
	 * Removes only the first equal entry; returns false if absent.
	 */
	public static boolean removeFeature(Feature feature) {
		return features.remove(feature);
	}

	/**
	 * Event ids sent by JavaApplicationManager: 10 created, 11 started, 12 paused, 13 resumed, 14
	 * destroyed. A feature must not add or remove features inside these callbacks, since the
	 * Vector iterator is fail-fast.
	 */
	public static void onEvent(int eventId, Object data) {
		if (!features.isEmpty())
			for (Feature feature : features)
				feature.onEvent(eventId, data);
	}

	/**
	 * Initilize all features when JoyLibActivity created.
	 * 
	 * @param activity
	 *            the JoyLibActivity instance
	 */
	protected static void initFeatures(Activity activity) {
		// Only features added before this runs get onCreate.
		if (!features.isEmpty())
			for (Feature feature : features) {
				feature.onCreate(activity);
				Log.d(LOG_TAG, feature.getName() + " has initilized.");
			}

	}

	/**
	 * Destroy all the features when JoyLibActivity destroyed.
	 */
	protected static void destoryFeatures() {

		if (!features.isEmpty())
			for (Feature feature : features) {
				feature.onDestroy();
				Log.d(LOG_TAG, feature.getName() + " has destroyed.");
			}

	}

	/**
	 * Stop all the features when JoyLibActivity stopped.
	 */
	protected static void stopFeatures() {
		if (!features.isEmpty())
			for (Feature feature : features) {
				feature.onStop();
				Log.d(LOG_TAG, feature.getName() + " has stopped.");
			}

	}

	/**
	 * Resume all the features when JoyLibActivity resumed.
	 */
	protected static void resumeFeatures() {
		if (!features.isEmpty())
			for (Feature feature : features) {
				feature.onResume();
				Log.d(LOG_TAG, feature.getName() + " has resumed.");
			}

	}

}
