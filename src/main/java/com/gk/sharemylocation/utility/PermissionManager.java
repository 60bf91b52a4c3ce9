/*
 * Static helpers that check single runtime permissions and request fixed permission groups for the
 * sharing features. Each request method pairs one permission array with its own request code, so
 * the Activity's permission-result callback can tell which group the user answered.
 */
package com.gk.sharemylocation.utility;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Activity.requestPermissions exists only from API 23; the annotation silences the lint check but
 * adds no runtime guard, so callers must not reach the request methods on older devices.
 */
@TargetApi(Build.VERSION_CODES.M)
public final class PermissionManager {

    /*
    * Permission request constants
    * */
    public static final int RESULT_PERMISSION_READ_CONTACTS = 0;
    /**
     * Request codes are returned unchanged to the Activity's permission-result callback; they must
     * stay distinct so results can be matched to their request.
     */
    public static final int RESULT_PERMISSION_SMS_LOCATION = 1;
    public static final int RESULT_PERMISSION_SHARE_MY_LOCATION = 2;
    /*
    * Permissions list for different services
    * */
    private static final String[] PERMISSION_READ_CONTACTS = {
            Manifest.permission.READ_CONTACTS
    };

    /**
     * Both location permissions are requested together with the two SMS permissions.
     */
    private static final String[] PERMISSION_SMS_LOCATION = {
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Union of the contacts group and the SMS/location group, so one prompt covers the whole share
     * flow under code 2.
     */
    private static final String[] PERMISSION_SHARE_MY_LOCATION = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Public, but any call throws, so the class is never instantiated and is used only through its
     * static members.
     */
    public PermissionManager() {
        throw new AssertionError();
    }

    /**
     * Read contacts permission check and request
     *
     * @param context: Activity context
     */
    public static boolean hasReadContactsPermissions(Context context) {
        // ContextCompat performs the check on every API level; anything other than
        // PERMISSION_GRANTED counts as not granted.
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;

    }

    public static void requestReadContactsPermissions(Activity activity) {
        // The user's answer arrives later in the Activity's callback with code 0, not as a return
        // value here.
        activity.requestPermissions(PERMISSION_READ_CONTACTS, RESULT_PERMISSION_READ_CONTACTS);
    }

    /**
     * RECEIVE_SMS permission check and request
     *
     * @param context: Activity context
     */
    public static boolean hasReceiveSMSPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasSendSMSPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestSMSLocationPermissions(Activity activity) {
        activity.requestPermissions(PERMISSION_SMS_LOCATION, RESULT_PERMISSION_SMS_LOCATION);
    }

    /**
     * ACCESS_FINE_LOCATION permission check
     *
     * @param context: Activity context
     */
    public static boolean hasAccessFineLocationPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checked separately from the fine location permission, so a caller can accept either one.
     */
    public static boolean hasAccessCoarseLocationPermissions(Context context) {
        return ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestShareMyLocationPermissions(Activity activity) {
        // Asks again even for permissions already granted; pair it with the has* checks if only
        // missing ones should be requested.
        activity.requestPermissions(PERMISSION_SHARE_MY_LOCATION, RESULT_PERMISSION_SHARE_MY_LOCATION);
    }
}
