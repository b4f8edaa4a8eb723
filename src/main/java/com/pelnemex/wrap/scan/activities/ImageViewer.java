/*
 * Displays one saved image full screen with its file name, a back button and a share button. The
 * binding is built lazily from the image_viewer layout. Both the displayed image and the name
 * shown come from mediaPath in the shared app data, which must be set before this activity starts.
 */
package com.pelnemex.wrap.scan.activities;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import app.rating.ActivityUtils;
import app.ui.click.BaseActivity;
import app.viewbinding.PhotoViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import kotlin.Lazy;
import kotlin.Unit;

public final class ImageViewer extends BaseActivity {

    /**
     * Holds a PhotoViewBinding built by BindingInflater on the first getValue call; later calls
     * return the same binding.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());

    /**
     * Looks up each required child in turn; id always holds the last id tried, so the throw names
     * the first view that is missing.
     */
    class BindingInflater implements Function0 {
        @Override
        public Object invoke() {
            View inflate = getLayoutInflater().inflate(R.layout.image_viewer, null, false);
            int id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(inflate, id);
            if (backBtn != null) {
                id = R.id.constraintLayout10;
                // constraintLayout10 must exist but is not kept in the binding.
                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, id);
                if (constraintLayout != null) {
                    id = R.id.fileName;
                    TextView fileName = ViewBindings.findChildViewById(inflate, id);
                    if (fileName != null) {
                        id = R.id.image;
                        PhotoView image = ViewBindings.findChildViewById(inflate, id);
                        if (image != null) {
                            id = R.id.shareBtn;
                            ImageView shareBtn = ViewBindings.findChildViewById(inflate, id);
                            if (shareBtn != null) {
                                return new PhotoViewBinding((ConstraintLayout) inflate, backBtn, fileName, image, shareBtn);
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // This getValue call runs the inflater; the call just below returns the same binding.
        setContentView(((PhotoViewBinding) this.binding.getValue()).root);
        FirebaseAnalytics.getInstance(this).logEvent("item_view", null);
        PhotoViewBinding binding = (PhotoViewBinding) this.binding.getValue();
        TextView fileName = binding.fileName;
        // A null mediaPath makes the substring call below throw a NullPointerException.
        String path = getAppData().mediaPath;
        // keep only the part after the last '/'
        String name = path.substring(path.lastIndexOf('/') + 1);
        Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String).substring(startIndex)");
        // Example: "/a/b/Image-42.jpg" gives "Image-42.jpg"; for a path with no '/', lastIndexOf
        // returns -1, the start index becomes 0 and the whole string is kept.
        fileName.setText(name);
        // The raw path is parsed as a URI; ImageView treats a URI without a scheme as a file path,
        // so a plain path still loads.
        binding.image.setImageURI(Uri.parse(getAppData().mediaPath));
        ImageView backBtn = binding.backBtn;
        Intrinsics.checkNotNullExpressionValue(backBtn, "backBtn");
        ActivityUtils.setOnClick(backBtn, new BackClickAction());
        ImageView shareBtn = binding.shareBtn;
        Intrinsics.checkNotNullExpressionValue(shareBtn, "shareBtn");
        ActivityUtils.setOnClick(shareBtn, new ShareAction());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on every return to this screen, before the navigation bar is hidden.
        ActivityUtils.updateAppOpenState();
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // Repeated on each resume, so the bar is hidden again after coming back from the share
        // flow or another screen.
        ActivityUtils.hideNavigationBar(window);
    }


    /**
     * Logs item_back_click, then runs the normal back handling.
     */
    public class BackClickAction implements Function0 {
        @Override
        public final Object invoke() {
            FirebaseAnalytics.getInstance(ImageViewer.this).logEvent("item_back_click", null);
            ImageViewer.this.onBackPressed();
            return Unit.INSTANCE;
        }
    }

    public class ShareAction implements Function0 {
        @Override
        public final Object invoke() {
            FirebaseAnalytics.getInstance(ImageViewer.this).logEvent("my_creation_share_click", null);
            // Disables the app-open ad before sharing starts; onResume calls updateAppOpenState
            // when the user comes back.
            ActivityUtils.disableAppOpenAd();
            BaseActivity baseActivity = ImageViewer.this;
            String path = baseActivity.getAppData().mediaPath;
            // Shares the same mediaPath that is displayed on this screen.
            ActivityUtils.shareFile(baseActivity, path);
            return Unit.INSTANCE;
        }
    }
}
