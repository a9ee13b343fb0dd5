/*
 * Static wrappers around newer platform calls: the activity's back-event dispatcher, a typed
 * Bundle read, the camera's recommended ten-bit dynamic range profile and two accessibility node
 * queries. The back-callback methods take plain Object arguments and cast them, so a wrong type
 * throws ClassCastException.
 */
package app.compat;

import android.app.Activity;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import result.ActivityResultData;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApiCompat {
	/**
	 * Kotlin's checkNotNullExpressionValue throws NullPointerException if the activity returns no
	 * dispatcher, so callers never receive null.
	 */
	public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
		OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
		Intrinsics.checkNotNullExpressionValue(onBackInvokedDispatcher, "getOnBackInvokedDispatcher(...)");
		return onBackInvokedDispatcher;
	}

	/**
	 * The value is read as ActivityResultData and returned as Object, so the caller must cast it.
	 */
	public static Object getParcelableExtra(Bundle extras, String key) {
		return extras.getParcelable(key,ActivityResultData.class);
	}

	/**
	 * The recommended profile is a Long key looked up in RangeProfileTable.byValue; null is
	 * returned when the characteristics report no recommendation.
	 */
	public static core.DynamicRangeValue getDynamicRangeProfile(characteristics.CameraTraits traits) {
		core.DynamicRangeValue profile;
		Long recommended =
				(Long) traits.get(CameraCharacteristics.REQUEST_RECOMMENDED_TEN_BIT_DYNAMIC_RANGE_PROFILE);
		if (recommended != null) {
			profile = profiles.RangeProfileTable.byValue.get(recommended);
		} else {
			profile = null;
		}
		return profile;
	}

	public static String getNodeUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
		return accessibilityNodeInfo.getUniqueId();
	}

	public static boolean isNodeTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
		return accessibilityNodeInfo.isTextSelectable();
	}

	/**
	 * The callback is registered at default priority; unregistering needs the same callback
	 * instance that was registered.
	 */
	public static void registerBackCallback(Object dispatcher, Object callback) {
		Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
		Intrinsics.checkNotNullParameter(callback, "callback");

		((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT,
				(OnBackInvokedCallback) callback);
	}

	public static void unregisterBackCallback(Object dispatcher, Object callback) {
		Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
		Intrinsics.checkNotNullParameter(callback, "callback");
		((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
	}
}
