package com.pelnemex.wrap.scan.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import ads.bridge.AdLoadContext;
import app.handlers.OnboardingClickListener;
import app.handlers.SwitchClickListener;
import app.rating.AppState;
import app.ui.actions.DismissListener;
import app.ui.click.BaseActivity;
import app.ui.click.OnboardingPageListener;
import app.ui.click.TutorialFragment;
import app.viewbinding.ViewPagerShimmerBinding;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

/**
 * Onboarding: tutorial pages in a ViewPager2 with back (imageOne), next (imageTwo) and start
 * (titleText); OnboardingPageListener shows the buttons that fit the page and the native ad while
 * online. Start stores isOnBoardingOpen and goes home, through the onboarding interstitial when
 * one is loaded.
 */
public final class OnBoardingActivity extends BaseActivity {
    /** The first page; the click handlers read it before paging. */
    public static final int START_INDEX = 0;

    public ViewPagerShimmerBinding binding;

    /** Analytics parameters of this screen; the page listener puts the page shown. */
    public Bundle extras;

    /** The first-run flags file Splash reads ("TimeWrapDatabase"). */
    public SharedPreferences preferences;

    /** The native ad is in the ad slot. */
    public boolean adShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ViewPagerShimmerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        extras = new Bundle();
        // Must match the name Splash reads, or the first-run flags written here are invisible to
        // it.
        preferences = getSharedPreferences("TimeWrapDatabase", MODE_PRIVATE);

        binding.viewPager.setAdapter(new PagesAdapter(this));
        binding.viewPager.registerOnPageChangeCallback(new OnboardingPageListener(this));
        binding.imageOne.setOnClickListener(new DismissListener(2, this, binding));
        binding.imageTwo.setOnClickListener(new OnboardingClickListener(1, this, binding));
        binding.titleText.setOnClickListener(new SwitchClickListener(1, this, binding));
    }

    /**
     * Shows the onboarding native ad preloaded at launch (AppState.onboardingAd) in the ad slot;
     * without one, or for a premium user, the slot stays hidden.
     */
    public void loadNativeAd() {
        // Premium is checked first, so a loaded ad is never shown to a premium user.
        if (isPremium || AppState.onboardingAd == null) {
            binding.frameContainer.setVisibility(View.GONE);
            return;
        }
        binding.frameContainer.setVisibility(View.VISIBLE);
        AdLoadContext.getInstance().populateNativeAdView(this, AppState.onboardingAd, binding.frameContainer, binding.shimmerLayout);
        // Set only on the shown path; a hidden slot leaves it as it was.
        adShown = true;
    }

    /** One TutorialFragment per page, with its title, description and image as arguments. */
    public static final class PagesAdapter extends FragmentStateAdapter {
        private static final int[] TITLES = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
        private static final int[] DESCRIPTIONS = {R.string.onboarding_desc_1, R.string.onboarding_desc_2, R.string.onboarding_desc_3};
        private static final int[] IMAGES = {R.drawable.onboarding_one, R.drawable.onboarding_two, R.drawable.onboarding_three};

        private final FragmentActivity activity;

        public PagesAdapter(FragmentActivity activity) {
            super(activity);
            // Kept to resolve the string resources of each page.
            this.activity = activity;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Bundle arguments = new Bundle();
            // position runs 0..2; page n uses entry n of each array, so the three arrays must keep
            // the same order.
            arguments.putString("title", activity.getString(TITLES[position]));
            arguments.putString("desc", activity.getString(DESCRIPTIONS[position]));
            // Passed as a drawable resource id, not as an image.
            arguments.putInt("image", IMAGES[position]);
            TutorialFragment fragment = new TutorialFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // The page count follows TITLES, so DESCRIPTIONS and IMAGES need at least as many
            // entries.
            return TITLES.length;
        }
    }
}
