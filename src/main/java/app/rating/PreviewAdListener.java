package app.rating;

import android.content.Context;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.ImagePreviewActivity;
import com.pelnemex.wrap.scan.activities.PreviewSaveCallback;

/**
 * Runs the dismiss callback and logs analytics events for the interstitial shown around saving a
 * preview.
 */
public final class PreviewAdListener extends n.h_2 {
    public final Context context;
    public final ub.a_2<jb.v_2> onDismissCallback;

    public PreviewAdListener(ImagePreviewActivity context, PreviewSaveCallback onDismissCallback) {
        this.context = context;
        this.onDismissCallback = onDismissCallback;
    }

    @Override
    public void i() {
        // The callback is optional. A null one is skipped, but the exit event is still logged.
        ub.a_2<jb.v_2> onDismissCallback = this.onDismissCallback;
        if (onDismissCallback != null) {
            onDismissCallback.invoke();
        }
        // Logged after the callback runs, so it still fires if the callback finishes the activity.
        FirebaseAnalytics.getInstance(context.getApplicationContext()).a(null, "preview_save_exit_inter_click");
    }

    @Override
    public void a() {
        FirebaseAnalytics.getInstance(context.getApplicationContext()).a(null, "preview_save_inter_click");

    }

    @Override
    public void e() {
        Log.e("TAG", "onAdLoaded: ");
    }

    @Override
    public void b() {
        // Reads the shared utilities instance and does nothing else with it.
        o.c_2 utilsValue = ActivityUtils.instance;

    }

    @Override
    public void g() {
        o.c_2 utilsValue = ActivityUtils.instance;
        FirebaseAnalytics.getInstance(context.getApplicationContext()).a(null, "preview_save_inter_view");
    }

    @Override
    public void d() {
        o.c_2 utilsValue = ActivityUtils.instance;
    }
}
