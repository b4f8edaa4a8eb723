/*
 * Opens the system app details screen for this package and then closes the dialog, calling
 * disableAppOpenAd before the switch to settings.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SettingsClickListener(Context context) {

        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        ActivityUtils.disableAppOpenAd();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A package-scheme URI holding the package name selects this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // No new-task flag is set, so the context given to the constructor must be an Activity for
        // this start to succeed.
        context.startActivity(intent);
        dialogInterface.dismiss();
    }
}
