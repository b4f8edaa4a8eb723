/*
 * Checks and requests the storage, media, camera and notification permissions the app needs,
 * choosing the set by Android version. hasAllPermissions reports whether they are granted.
 * requestPermissions asks for the list from permissionsToRequest through Dexter and logs the
 * outcome to Firebase Analytics. If any permission is denied, it also shows a dialog that cannot
 * be cancelled and offers the app's settings page. Both outcomes call
 * ActivityUtils.disableAppOpenAd first.
 */
package app.rating;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {

    /**
     * Permissions checked before Android 13; the same three are requested on those versions by
     * permissionsToRequest.
     */
    public static final String[] requiredPermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    public static final boolean hasAllPermissions(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Fixed at the length of requiredPermissions; if entries are added there, this count must
        // change with it or the extra ones go unchecked.
        int count = 3;
        String[] permissions = requiredPermissions;
        int index = 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Returns false at the first of the three legacy permissions not granted, so order
            // affects only how early it stops, not the answer.
            while (index < count) {
                String permission = permissions[index];
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
                ++index;
            }

        } else {
            // From Android 13 this check covers camera, notifications and images; all three must
            // be granted for true.
            boolean cameraGranted = ContextCompat.checkSelfPermission(
                    activity.getApplicationContext(),
                    Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED;

            boolean notificationGranted = ContextCompat.checkSelfPermission(
                    activity.getApplicationContext(),
                    Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED;

            boolean readMediaImagesGranted = ContextCompat.checkSelfPermission(
                    activity.getApplicationContext(),
                    Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED;
            if (cameraGranted && readMediaImagesGranted && notificationGranted) {
                return true;
            } else {
                return false;
            }
        }

        // Reached only on the pre-13 path, after all three checks pass.
        return true;
    }


    /**
     * Returns a new mutable list on each call: video, images, camera and notifications from
     * Android 13, else the legacy storage pair plus camera.
     */
    public static final ArrayList<String> permissionsToRequest() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                CollectionsKt.arrayListOf(new String[]{
                        Manifest.permission.READ_MEDIA_VIDEO,
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA,
                        Manifest.permission.POST_NOTIFICATIONS
                }) :
                CollectionsKt.arrayListOf(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                });
    }

    public static final void requestPermissions(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<String> permissions = permissionsToRequest();

        // Dexter asks for any permissions not yet granted and reports the combined result for the
        // whole list to the listener once.
        Dexter.withContext(context)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        Intrinsics.checkNotNullParameter(report, "report");
                        if (report.areAllPermissionsGranted()) {
                            ActivityUtils.disableAppOpenAd();
                            FirebaseAnalytics.getInstance(context).logEvent("camera_permission_allow_click", null);
                            FirebaseAnalytics.getInstance(context).logEvent("access_photo_permission_allow_click", null);
                        } else {
                            ActivityUtils.disableAppOpenAd();

                            FirebaseAnalytics.getInstance(context).logEvent("camera_permission_dont_allow_click", null);
                            FirebaseAnalytics.getInstance(context).logEvent("access_photo_permission_dont_allow_click", null);
                            FirebaseAnalytics.getInstance(context).logEvent("access_photo_permission_dismiss", null);
                            FirebaseAnalytics.getInstance(context).logEvent("camera_permission_dismiss", null);

                            // The dialog cannot be closed by back press or outside touch; "Go to
                            // settings" opens the app details page through SettingsClickListener
                            // and "Not Now" only closes it.
                            new AlertDialog.Builder(context)
                                    .setTitle("Permission Denied")
                                    .setMessage("We need these permissions to perform operations")
                                    .setCancelable(false)
                                    .setPositiveButton("Go to settings", new SettingsClickListener(context))
                                    .setNegativeButton("Not Now", new DismissClickListener())
                                    .show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(
                            List<PermissionRequest> permissions,
                            PermissionToken token
                    ) {
                        Log.d("screenclick", "onPermissionRationaleShouldBeShown: ");
                        // Continuing the request lets the system prompt appear again without a
                        // rationale of the app's own; a null token is skipped.
                        if (token != null) {
                            token.continuePermissionRequest();
                        }
                    }
                }).check();
    }

}
