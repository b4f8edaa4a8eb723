/*
 * Previews a capture result as either a playing video or a still bitmap, chosen by the videoMode
 * flag in the shared app data, and offers save, delete and back actions. The view binding is
 * inflated lazily on the first getBinding call, which onCreate makes before setContentView.
 * onCreate may preload an interstitial into the static ActivityUtils.saveInterstitialAd, and
 * onResume may load a native ad into the aperoNativeAds container; both happen only when the
 * network is up, the user is not premium and a remote setting equals 1. Saving writes the bitmap
 * as a JPEG into the folder from AppState.getVideoFolder, while delete and onDestroy clear the
 * shared bitmap reference.
 */
package com.pelnemex.wrap.scan.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import ads.bridge.AdLoadContext;

import app.rating.ActivityUtils;
import app.rating.AppState;
import app.rating.NoOpAdListener;
import app.rating.RemoteConfigFetcher;
import app.ui.click.BaseActivity;
import app.ui.click.PlayerPreparedListener;
import app.ui.click.PreviewAdCallback;
import app.viewbinding.IncludedLayoutBinding;
import app.viewbinding.VideoButtonsBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.AppClass;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import kotlin.Lazy;
import kotlin.Unit;

import com.bumptech.glide.request.RequestOptions;

public final class ImagePreviewActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;

    /**
     * Holds a VideoButtonsBinding created by BindingInflater on the first getValue call; every
     * later call returns the same instance.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());

    /**
     * Builds the binding by hand: each required child is looked up in turn, and id always holds
     * the last id tried, so the throw at the end names the first view that is missing.
     */
    class BindingInflater implements Function0 {
        @Override
        public Object invoke() {
            View inflate = ImagePreviewActivity.this.getLayoutInflater().inflate(R.layout.image_preview_activity, null, false);
            int id = R.id.aperoNativeAds;
            FrameLayout aperoNativeAds = ViewBindings.findChildViewById(inflate, id);
            if (aperoNativeAds != null) {
                id = R.id.delete;
                MaterialButton delete = ViewBindings.findChildViewById(inflate, id);
                if (delete != null) {
                    id = R.id.ll_bottom;
                    LinearLayout llBottom = ViewBindings.findChildViewById(inflate, id);
                    if (llBottom != null) {
                        id = R.id.materialCardView;
                        MaterialCardView materialCardView = ViewBindings.findChildViewById(inflate, id);
                        if (materialCardView != null) {
                            id = R.id.resultImageView;
                            ImageView resultImageView = ViewBindings.findChildViewById(inflate, id);
                            if (resultImageView != null) {
                                id = R.id.save;
                                MaterialButton save = ViewBindings.findChildViewById(inflate, id);
                                if (save != null) {
                                    id = R.id.shimmerContainer;
                                    ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(inflate, id);
                                    if (shimmerContainer != null) {
                                        id = R.id.toolbar;
                                        View toolbar = ViewBindings.findChildViewById(inflate, id);
                                        if (toolbar != null) {
                                            // The toolbar is an included layout with its own
                                            // binding, which provides backBtn, title and
                                            // premiumBtn.
                                            IncludedLayoutBinding toolbarBinding = IncludedLayoutBinding.bind(toolbar);
                                            id = R.id.videoView;
                                            VideoView videoView = ViewBindings.findChildViewById(inflate, id);
                                            if (videoView != null) {
                                                // llBottom and materialCardView are checked for
                                                // presence only and are left out of the binding.
                                                return new VideoButtonsBinding(
                                                        (ConstraintLayout) inflate, aperoNativeAds, delete, resultImageView,
                                                        save, shimmerContainer, toolbarBinding, videoView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
        }
    }

    @Override
    @RequiresApi(Build.VERSION_CODES.N)
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // This first getBinding call runs the lazy inflation, so the binding exists before
        // anything below uses it.
        setContentView(getBinding().root);
        FirebaseAnalytics.getInstance(this).logEvent("preview_view", null);

        // With no network or for a premium user the premium button keeps whatever visibility the
        // layout gives it.
        if (ActivityUtils.isNetworkAvailable(this) && !this.isPremium) {
            getBinding().toolbar.premiumBtn.setVisibility(View.VISIBLE);
            getBinding().toolbar.premiumBtn.setOnClickListener(v -> startActivity(new Intent(this, Subscription2Activity.class)));
        }

        // An interstitial is loaded when no ad object exists yet or when the existing one reports
        // not ready; a ready ad is kept unchanged. The result goes into the static
        // ActivityUtils.saveInterstitialAd, so it outlives this activity.
        if (ActivityUtils.isNetworkAvailable(this) && !this.isPremium && RemoteConfigFetcher.defaultSettings.getInterstitialSaveImage().getValue() == 1) {
            if (ActivityUtils.saveInterstitialAd != null) {
                if (!ActivityUtils.saveInterstitialAd.isReady()) {
                    Boolean useAdmob;

                    if (AppClass.instance != null) {
                        useAdmob = AppClass.isUsingAdmob(this);
                    } else {
                        useAdmob = null;
                    }
                    // If AppClass.instance is null, useAdmob stays null and this throws, so this path
                    // needs the application instance to be set.
                    Intrinsics.checkNotNull(useAdmob);

                    // The unit id string passed to loadInterstitial depends on the result of
                    // AppClass.isUsingAdmob.
                    String interstitialId = useAdmob.booleanValue() ? "ADMOB_INTERSTITIAL_AD_UNIT_ID" : "APPLOVIN_INTERSTITIAL_AD_UNIT_ID";

                    ActivityUtils.saveInterstitialAd = AdLoadContext.getInstance().loadInterstitial(this, interstitialId, new NoOpAdListener());
                }
            } else {
                // Same loading steps as the branch above, for the case where no interstitial
                // object has been created yet.
                Boolean useAdmob;

                if (AppClass.instance != null) {
                    useAdmob = AppClass.isUsingAdmob(this);
                } else {
                    useAdmob = null;
                }
                // As in the other branch, this throws when AppClass.instance is null.
                Intrinsics.checkNotNull(useAdmob);

                String interstitialId = useAdmob.booleanValue() ? "ADMOB_INTERSTITIAL_AD_UNIT_ID" : "APPLOVIN_INTERSTITIAL_AD_UNIT_ID";

                ActivityUtils.saveInterstitialAd = AdLoadContext.getInstance().loadInterstitial(this, interstitialId, new NoOpAdListener());
            }
        }

        VideoButtonsBinding binding = this.getBinding();
        // The view not in use is set INVISIBLE rather than GONE, so it still keeps its place in
        // the layout.
        if (this.getAppData().videoMode) {
            View videoView = this.getBinding().videoView;
            Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
            ActivityUtils.showView(videoView);
            View resultImageView = this.getBinding().resultImageView;
            Intrinsics.checkNotNullExpressionValue(resultImageView, "binding.resultImageView");
            resultImageView.setVisibility(View.INVISIBLE);
            VideoView player = this.getBinding().videoView;
            String path = this.getAppData().videoPath;
            player.setVideoPath(path);
            player.setOnPreparedListener(new PlayerPreparedListener());
        } else {
            View videoView = this.getBinding().videoView;
            Intrinsics.checkNotNullExpressionValue(videoView, "binding.videoView");
            videoView.setVisibility(View.INVISIBLE);
            ImageView resultImageView = this.getBinding().resultImageView;
            Intrinsics.checkNotNullExpressionValue(resultImageView, "binding.resultImageView");
            ActivityUtils.showView(resultImageView);
            // If the shared bitmap is null, isRecycled stays null and checkNotNull throws; the
            // catch below logs it and the image view stays empty. A recycled bitmap is skipped
            // without any exception.
            try {
                Bitmap bitmap = this.getAppData().bitmap;
                Boolean isRecycled = null;
                if (bitmap != null) {
                    isRecycled = bitmap.isRecycled();
                }
                Intrinsics.checkNotNull(isRecycled);

                if (!isRecycled) {
                    RequestManager requestManager = Glide.with(binding.resultImageView);
                    Bitmap bitmap2 = this.getAppData().bitmap;
                    // DiskCacheStrategy.ALL asks Glide to cache both the source data and the
                    // transformed result on disk.
                    RequestBuilder requestBuilder = requestManager.load(bitmap2).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL));
                    requestBuilder.into(binding.resultImageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        ImageView backBtn = binding.toolbar.backBtn;
        Intrinsics.checkNotNullExpressionValue(backBtn, "toolbar.backBtn");
        ActivityUtils.setOnClick(backBtn, new BackClickAction());

        binding.toolbar.title.setText(this.getString(R.string.app_name));
        MaterialButton saveBtn = binding.save;
        Intrinsics.checkNotNullExpressionValue(saveBtn, "save");
        ActivityUtils.setOnClick(saveBtn, new SaveAction());

        MaterialButton deleteBtn = binding.delete;
        Intrinsics.checkNotNullExpressionValue(deleteBtn, "delete");
        ActivityUtils.setOnClick(deleteBtn, new DeleteAction());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared bitmap reference when the activity is destroyed, so later readers of
        // getAppData().bitmap see null.
        this.getAppData().bitmap = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = this.getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // Done on every resume rather than once in onCreate, so the bar is hidden again each time
        // the user returns to this screen.
        ActivityUtils.hideNavigationBar(window);
        // A native ad is requested on every resume that passes the network, premium and
        // camera_native checks; otherwise the ad container is removed from the layout with GONE.
        if (ActivityUtils.isNetworkAvailable(this) && !this.isPremium && RemoteConfigFetcher.defaultSettings.getCamera_native().getValue() == 1) {
            String adId;
            // Unlike onCreate, a null AppClass.instance does not throw here; it simply falls
            // through to the second unit id.
            if (AppClass.instance != null && AppClass.isUsingAdmob(this)) {
                adId = "ADMOB_NATIVE_AD_UNIT_ID";
            } else {
                adId = "APPLOVIN_NATIVE_AD_UNIT_ID";
            }

            // The ad is loaded into aperoNativeAds with the medium_native_ad layout,
            // shimmerContainer is passed alongside it, and PreviewAdCallback receives this
            // activity.
            AdLoadContext.getInstance().loadNative(this, adId, R.layout.medium_native_ad, getBinding().aperoNativeAds, getBinding().shimmerContainer, new PreviewAdCallback(this));

        } else {
            View adContainer = getBinding().aperoNativeAds;
            Intrinsics.checkNotNullExpressionValue(adContainer, "binding.aperoNativeAds");
            adContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The first call runs BindingInflater; every later call returns the same cached binding.
     */
    public final VideoButtonsBinding getBinding() {
        return (VideoButtonsBinding) binding.getValue();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    public class BackClickAction implements Function0 {
        @Override
        public final Object invoke() {
            FirebaseAnalytics.getInstance(ImagePreviewActivity.this).logEvent("preview_back_click", null);
            ImagePreviewActivity.this.onBackPressed();
            return Unit.INSTANCE;
        }
    }

    public class SaveAction implements Function0 {
        @Override
        public final Object invoke() {
            FirebaseAnalytics.getInstance(ImagePreviewActivity.this).logEvent("preview_save_click", null);
            Bitmap bitmap = getAppData().bitmap;
            // With no bitmap the click only logs the event and does nothing else.
            if (bitmap != null) {
                // Created before the write but invoked only after the JPEG has been written and
                // the stream closed; a failed write skips it.
                ImagePreviewInterstitialAction showInterstitialAd = new ImagePreviewInterstitialAction(ImagePreviewActivity.this);

                // File name uses a number from 0 to 9999, for example "Image-4821.jpg". An
                // existing file with the same name is kept: the number goes up until the name is free.
                int number = (new Random().nextInt(10000));
                // Example: if Image-9999.jpg already exists, the loop tries Image-10000.jpg, so
                // the number can pass 9999.
                File imageFile = new File(AppState.getVideoFolder(ImagePreviewActivity.this).getPath() + "/Image-" + number + ".jpg");
                while (imageFile.exists()) {
                    imageFile = new File(AppState.getVideoFolder(ImagePreviewActivity.this).getPath() + "/Image-" + (++number) + ".jpg");
                }

                try {
                    // try-with-resources closes the stream even when compress or flush throws; the
                    // outer catch then logs the error.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                        // Quality 100 is the highest JPEG quality setting, giving the least loss
                        // and the largest files.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    }

                    showInterstitialAd.invoke();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                Uri.fromFile(imageFile);
            }
            return Unit.INSTANCE;
        }
    }

    public class DeleteAction implements Function0 {
        @Override
        public final Object invoke() {
            FirebaseAnalytics.getInstance(ImagePreviewActivity.this).logEvent("preview_delete_click", null);
            // Returns to WarpScanActivity and finishes this one; no file is removed here, only the
            // in-memory bitmap reference is dropped.
            startActivity(new Intent(ImagePreviewActivity.this, WarpScanActivity.class));
            ImagePreviewActivity.this.finish();
            if (getAppData().bitmap != null) {
                getAppData().bitmap = null;
            }
            // Called right after finish so the fade animations replace the default transition.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            return Unit.INSTANCE;
        }
    }
}
