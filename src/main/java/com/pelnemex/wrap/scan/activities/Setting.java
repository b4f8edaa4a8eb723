/*
 * Builds and runs the settings screen. A lazily inflated view binding supplies the rows. onCreate
 * gives each row a click handler that logs a Firebase Analytics event and then shares the app,
 * opens feedback, shows a rating dialog, opens the language picker or opens the policy page. All
 * handlers use one analytics Bundle, and each click overwrites its "languageName" entry. onResume
 * runs on each return to the screen and decides whether to load a native ad into the ad frame or
 * hide it. It then turns app-open ads back on for non-premium users after the share, feedback,
 * rate and policy handlers turned them off.
 */
package com.pelnemex.wrap.scan.activities;

import app.rating.ActivityUtils;
import app.rating.RatingDialog;
import app.rating.RemoteConfigFetcher;
import app.ui.click.BaseActivity;
import app.ui.click.SettingAdListener;

import ads.bridge.AdLoadContext;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.IncludedLayoutBinding;
import app.viewbinding.ShimmerLinearBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.AppClass;
import com.pelnemex.wrap.scan.localization.AppLocalizationActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Setting extends BaseActivity {
    /**
     * Holds a kotlin Lazy whose initializer inflates R.layout.settings and builds a
     * ShimmerLinearBinding on the first getValue call. Later calls return that same binding, so
     * every getBinding call in onCreate and onResume works on one view tree.
     */
    public final Lazy binding;

    public static final int INITIAL_STATE = 0;
    public int pendingState;
    /**
     * Created in onCreate before any click listener is registered, and used by every handler. Each
     * click overwrites the single "languageName" entry, so the logged bundle holds only the row
     * clicked last. Example: tapping share and then policy logs "shareLayout" and then
     * "policyLayout".
     */
    public Bundle analyticsBundle;

    public Setting() {
        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                // Inflated without attaching it to a parent. setContentView in onCreate attaches
                // it, and the lookups below search only inside this tree.
                View inflate = getLayoutInflater().inflate(R.layout.settings, null, false);
                // id always holds the ID being checked at that moment. When a lookup returns null,
                // the exception below reports the first missing view by its resource name.
                int id = R.id.aperoNativeAdSettings;
                final FrameLayout aperoNativeAdSettings = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.aperoNativeAdSettings);

                if (aperoNativeAdSettings != null) {
                    id = R.id.feedbackLayout;
                    final LinearLayout feedbackLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.feedbackLayout);
                    if (feedbackLayout != null) {
                        id = R.id.include;
                        View include = ViewBindings.findChildViewById(inflate, R.id.include);
                        if (include != null) {
                            // The included header gets its own binding, and onCreate reads titleTv
                            // and backBtn from it.
                            IncludedLayoutBinding includeBinding = IncludedLayoutBinding.bind(include);
                            id = R.id.language;
                            final LinearLayout language = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.language);
                            if (language != null) {
                                id = R.id.policyLayout;
                                final LinearLayout policyLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.policyLayout);
                                if (policyLayout != null) {
                                    id = R.id.rateUsLayout;
                                    final LinearLayout rateUsLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.rateUsLayout);
                                    if (rateUsLayout != null) {
                                        id = R.id.shareLayout;
                                        final LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.shareLayout);
                                        if (shareLayout != null) {
                                            id = R.id.shimmerContainer;
                                            ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(inflate, R.id.shimmerContainer);
                                            if (shimmerContainer != null) {
                                                id = R.id.view;
                                                final View view = ViewBindings.findChildViewById(inflate, R.id.view);
                                                if (view != null) {
                                                    id = R.id.view2;
                                                    final View view2 = ViewBindings.findChildViewById(inflate, R.id.view2);
                                                    if (view2 != null) {
                                                        // Reached only when all ten lookups succeed. The
                                                        // root is cast to ConstraintLayout, so the settings
                                                        // layout root must be one, or this line throws
                                                        // ClassCastException.
                                                        return new ShimmerLinearBinding ((ConstraintLayout) inflate, aperoNativeAdSettings, feedbackLayout, includeBinding, language, policyLayout, rateUsLayout, shareLayout, shimmerContainer, view, view2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: if every lookup up to policyLayout succeeds but rateUsLayout is absent,
                // id was last set to R.id.rateUsLayout, and the message ends with that view's full
                // resource name.
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
    }

    /**
     * Returns the lazily built binding and triggers inflation on the first call. A missing
     * required view therefore surfaces here as the NullPointerException thrown by the initializer.
     */
    public final ShimmerLinearBinding getBinding() {

        return (ShimmerLinearBinding) binding.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets content draw behind the system bars. onResume also applies transparentBarExcludeNav
        // each time the screen resumes.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(getBinding().root);

        this.analyticsBundle = new Bundle();
        // Logged with no parameters each time the activity is created, separately from the per-row
        // click events.
        FirebaseAnalytics.getInstance(this).logEvent("setting_view", null);
        // The screen's own root lambda; the code around it shows no action for a background tap.
        getBinding().root.setOnClickListener(view -> { });

        ShimmerLinearBinding binding = getBinding();

        binding.include.titleTv.setText(getString(R.string.settings));
        ImageView backBtn = binding.include.backBtn;
        // ActivityUtils.setOnClick takes a Kotlin Function0, so each handler here returns
        // Unit.INSTANCE to fit that interface.
        ActivityUtils.setOnClick(backBtn, new Function0() {
            @Override
            public final Object invoke() {
                Setting.this.onBackPressed();
                return Unit.INSTANCE;
            }
        });
        LinearLayout shareLayout = binding.shareLayout;
        ActivityUtils.setOnClick(shareLayout, new Function0() {
            @Override
            public final Object invoke() {
                Setting setting = Setting.this;
                Bundle bundle = setting.analyticsBundle;
                if (bundle != null) {
                    bundle.putString("languageName", "shareLayout");
                }
                FirebaseAnalytics.getInstance(setting).logEvent("setting_action_click", setting.analyticsBundle);
                // App-open ads are turned off before leaving for the share target. onResume turns
                // them back on for non-premium users when this screen returns.
                ActivityUtils.disableAppOpenAd();
                Context context = setting;
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.SEND");
                // Builds a plain-text message that ends in the store listing address for this
                // package, so the link follows getPackageName and not a fixed ID.
                StringBuilder sb = new StringBuilder("Check out this amazing ");
                sb.append("Time Wrap Scan");
                sb.append(" with more features at: ");
                sb.append("https://play.google.com/store/apps/details?id=");
                sb.append(context.getPackageName());
                String shareText = sb.toString();
                sendIntent.putExtra("android.intent.extra.TEXT", shareText);
                sendIntent.setType("text/plain");
                context.startActivity(sendIntent);
                return Unit.INSTANCE;
            }
        });
        LinearLayout feedbackLayout = binding.feedbackLayout;
        ActivityUtils.setOnClick(feedbackLayout, new Function0() {
            @Override
            public final Object invoke() {
                Setting setting = Setting.this;
                Bundle bundle = setting.analyticsBundle;
                if (bundle != null) {
                    bundle.putString("languageName", "feedbackLayout");
                }
                FirebaseAnalytics.getInstance(setting).logEvent("setting_action_click", setting.analyticsBundle);
                Log.d("fedbackclick", "onCreate: ");
                setting.startActivity(new Intent(setting, ActivityFeedback.class));
                // Sets a fade for this start only. It must come right after startActivity to take
                // effect.
                setting.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Unlike the share, rate and policy rows, this row disables app-open ads after
                // starting the next activity, not before.
                ActivityUtils.disableAppOpenAd();
                return Unit.INSTANCE;
            }
        });
        LinearLayout rateUsLayout = binding.rateUsLayout;
        ActivityUtils.setOnClick(rateUsLayout, new Function0() {
            @Override
            public final Object invoke() {
                Setting setting = Setting.this;
                Bundle bundle = setting.analyticsBundle;
                if (bundle != null) {
                    bundle.putString("languageName", "rateUsLayout");
                }
                FirebaseAnalytics.getInstance(setting).logEvent("setting_action_click", setting.analyticsBundle);
                ActivityUtils.disableAppOpenAd();
                new RatingDialog(setting).show(DismissDialogAction.INSTANCE);
                return Unit.INSTANCE;
            }
        });
        LinearLayout languageLayout = binding.language;
        ActivityUtils.setOnClick(languageLayout, new Function0() {
            @Override
            public final Object invoke() {
                Setting setting = Setting.this;
                Bundle bundle = setting.analyticsBundle;
                if (bundle != null) {
                    bundle.putString("languageName", "language");
                }
                // Logs a different event name from the other rows, and this handler leaves
                // app-open ads unchanged.
                FirebaseAnalytics.getInstance(setting).logEvent("setting_language_click", setting.analyticsBundle);
                Intent intent = new Intent(setting, AppLocalizationActivity.class);
                intent.putExtra("fromMain", true);
                setting.startActivity(intent);
                return Unit.INSTANCE;
            }
        });
        LinearLayout policyLayout = binding.policyLayout;
        ActivityUtils.setOnClick(policyLayout, new Function0() {
            @Override
            public final Object invoke() {
                Setting setting = Setting.this;
                Bundle bundle = setting.analyticsBundle;
                if (bundle != null) {
                    bundle.putString("languageName", "policyLayout");
                }
                FirebaseAnalytics.getInstance(setting).logEvent("setting_action_click", setting.analyticsBundle);
                ActivityUtils.disableAppOpenAd();
                String url = "https://policy.example/2023/04/time-warp-scan-face-scanner-privacy.html";
                // If no installed app handles ACTION_VIEW for the address, startActivity throws
                // ActivityNotFoundException. It is caught and ignored, so the tap then has no
                // visible effect.
                try {

                    setting.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException unused) {
                }

                return Unit.INSTANCE;
            }
        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onResume() {
        // Runs on first show and on every return from the share, feedback, language, rating or
        // policy flows, so ad visibility and app-open state are worked out again each time.
        super.onResume();
        Window window = getWindow();
        ActivityUtils.transparentBarExcludeNav(window);
        // Two-stage gate. Offline or premium hides the ad frame at once; otherwise the remote
        // settings_native value decides. Example: online, not premium and value 1 loads an ad,
        // while value 0 or 2 hides the frame.
        if (!ActivityUtils.isNetworkAvailable(this) || this.isPremium) {
            FrameLayout adContainer = getBinding().aperoNativeAdSettings;
            adContainer.setVisibility(View.GONE);
        } else {


            if (RemoteConfigFetcher.defaultSettings
                    .getSettings_native()
                    .getValue() != 1) {
                FrameLayout adContainer = getBinding().aperoNativeAdSettings;
                adContainer.setVisibility(View.GONE);
            } else {
                // The AdMob unit is used only when the app reports AdMob as available
                String idRemoteConfig;
                // AppClass.instance is checked first, so isUsingAdmob is only consulted once the
                // application object exists.
                if (AppClass.instance != null && AppClass.isUsingAdmob(this)) {
                    idRemoteConfig = "YOUR_ADMOB_NATIVE_AD_UNIT_ID";
                } else {
                    idRemoteConfig = "YOUR_NATIVE_AD_UNIT_ID";
                }
                // Passes this activity, the chosen unit ID, the large native layout, the ad frame,
                // the shimmer view and a SettingAdListener to the shared AdLoadContext. A new load
                // is requested on each resume that passes the gate.
                AdLoadContext.getInstance().loadNativeAd(
                        this, idRemoteConfig,
                        R.layout.custom_nativead_large,
                        getBinding().aperoNativeAdSettings,
                        getBinding().shimmerContainer,
                        new SettingAdListener(this));

            }
        }



        // Runs after the ad branch in every case. Premium users get app-open ads off and others
        // get them on, which undoes the disableAppOpenAd calls the click handlers made before
        // leaving.
        if (this.isPremium) {
            ActivityUtils.disableAppOpenAd();
        } else {
            ActivityUtils.enableAppOpenAd();
        }


    }
}
