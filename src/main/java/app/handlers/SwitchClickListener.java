/*
 * Click listener with two actions chosen by kind. Kind 1 is the onboarding start button: it logs
 * the click, advances the pager while it is on page 2 or earlier, saves isOnBoardingOpen as true,
 * and then either shows the onboarding interstitial or opens NewActivity directly. Any other kind
 * shares a saved file: it turns off the app-open ad, closes the active dialog and shares the
 * file's path. target and payload are cast per branch, so the constructor arguments must match the
 * kind.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewpager2.widget.ViewPager2;

import app.rating.ActivityUtils;
import app.ui.click.BaseActivity;
import app.ui.click.OnboardingInterstitialCallback;
import app.viewbinding.ViewPagerShimmerBinding;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.OnBoardingActivity;
import com.pelnemex.wrap.scan.activities.SavedImages;
import com.pelnemex.wrap.scan.newUI.NewActivity;

import files.FileModel;

import ads.wrapper.InterstitialAd2;

import java.io.File;

import ads.bridge.AdLoadContext;

import kotlin.jvm.internal.Intrinsics;

public final class SwitchClickListener implements android.view.View.OnClickListener {

    public final int kind;

    public final Object target;

    public final Object payload;

    // kind selects which of the two click actions runs
    @Override
    public final void onClick(android.view.View view) {
        switch (kind) {
            case 1 -> {
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) target;
                ViewPagerShimmerBinding viewPagerShimmerBinding = (ViewPagerShimmerBinding) payload;
                Intrinsics.checkNotNullParameter(onBoardingActivity, "this$0");
                Intrinsics.checkNotNullParameter(viewPagerShimmerBinding, "$this_apply");
                FirebaseAnalytics.getInstance(onBoardingActivity).logEvent("onboarding_start_click", null);
                // Page 2 moves to page 3; from page 3 on, the pager is left where it is.
                if (viewPagerShimmerBinding.viewPager.getCurrentItem() <= 2) {
                    ViewPager2 viewPager2 = viewPagerShimmerBinding.viewPager;
                    viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
                    ViewPager2 pager = viewPagerShimmerBinding.viewPager;
                    pager.setCurrentItem(pager.getCurrentItem());
                }
                // Preferences may be null; each step of the editor chain is null-checked, so the
                // flag is then quietly not saved.
                SharedPreferences preferences = onBoardingActivity.preferences;
                SharedPreferences.Editor editor = preferences != null ? preferences.edit() : null;
                if (editor != null) {
                    SharedPreferences.Editor putBoolean = editor.putBoolean("isOnBoardingOpen", true);
                    if (putBoolean != null) {
                        // apply saves the edit in the background, so the activity start below does
                        // not wait for it.
                        putBoolean.apply();
                    }
                }
                Log.d("showinteronboarding", "showInter: ");
                // onboardingInterstitialAd is a static field and may be null. Without a loaded ad,
                // the user goes straight to NewActivity.
                InterstitialAd2 interstitialAd = ActivityUtils.onboardingInterstitialAd;
                boolean adReady = false;
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    adReady = true;
                }
                if (adReady) {
                    // On this path no activity is started here; OnboardingInterstitialCallback is
                    // given the activity for whatever follows the ad.
                    AdLoadContext.getInstance().showAd(onBoardingActivity, ActivityUtils.onboardingInterstitialAd, new OnboardingInterstitialCallback(onBoardingActivity), true);
                } else {
                    Log.d("showinteronboarding", "else: ");
                    onBoardingActivity.startActivity(new Intent(onBoardingActivity, NewActivity.class));
                }
            }
            // Any kind other than 1 shares a saved file and expects SavedImages and FileModel.
            default -> {
                // Declared as BaseActivity but cast to SavedImages, so target must be a
                // SavedImages.
                BaseActivity savedImages = (SavedImages) target;
                FileModel fileModel = (FileModel) payload;
                Intrinsics.checkNotNullParameter(savedImages, "this$0");
                Intrinsics.checkNotNullParameter(fileModel, "$fileModel");
                ActivityUtils.disableAppOpenAd();
                AppCompatDialog appCompatDialog = savedImages.activeDialog;
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                }
                File file = fileModel.file;
                // A FileModel with no file, or a null path, shares nothing, though the dialog has
                // already been dismissed.
                String path = file != null ? file.getPath() : null;
                if (path != null) {
                    ActivityUtils.shareFile(savedImages, path);
                }
            }
        }
    }

    public SwitchClickListener(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
