/*
 * Holds direct references to the views of one player screen: a banner ad view (adBanner), cover
 * and title views, play, previous and next buttons, a SeekBar with time and duration labels, a
 * TabLayout and three bottom rows with labels. All 27 fields are public and final. The single
 * constructor sets each one once and nothing changes it afterwards, so a caller reads views
 * straight off the instance instead of searching the hierarchy again. getRoot hands back the outer
 * ConstraintLayout, which is the view a caller attaches. Nothing here inflates a layout, so
 * whoever builds the object must find each view first and pass it in.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ads.control.ads.bannerAds.AperoBannerAdView;
import com.google.android.material.tabs.TabLayout;

public final class BannerAdPlayerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final AperoBannerAdView adBanner;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout controlsLayout;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView nextImage;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final ConstraintLayout progressLayout;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final ConstraintLayout seekLayout;

    /**
     * divider is typed as plain View, so the compiler accepts any view in this slot, including one
     * of the ImageViews or LinearLayouts.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout bottomLayoutOne;

    @NonNull
    public final LinearLayout bottomLayoutTwo;

    @NonNull
    public final LinearLayout bottomLayoutThree;

    @NonNull
    public final ImageView prevImage;

    @NonNull
    public final ImageView playImage;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView counterText;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final ImageView downloadImage;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final ImageView closeImage;

    public BannerAdPlayerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView coverImage, @NonNull AperoBannerAdView adBanner,
            @NonNull TextView titleText, @NonNull ImageView iconImage,
            @NonNull LinearLayout controlsLayout, @NonNull ImageView shareImage,
            @NonNull ImageView nextImage, @NonNull TextView timeText,
            @NonNull ConstraintLayout progressLayout, @NonNull TextView durationText,
            @NonNull ConstraintLayout seekLayout, @NonNull View divider,
            @NonNull LinearLayout bottomLayoutOne, @NonNull LinearLayout bottomLayoutTwo,
            @NonNull LinearLayout bottomLayoutThree, @NonNull ImageView prevImage,
            @NonNull ImageView playImage, @NonNull SeekBar seekBar,
            @NonNull TabLayout tabLayout, @NonNull TextView counterText,
            @NonNull ImageView favoriteImage, @NonNull ImageView downloadImage,
            @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextView labelThree,
            @NonNull ImageView closeImage) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.adBanner = adBanner;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.controlsLayout = controlsLayout;
        this.shareImage = shareImage;
        this.nextImage = nextImage;
        this.timeText = timeText;
        this.progressLayout = progressLayout;
        this.durationText = durationText;
        this.seekLayout = seekLayout;
        this.divider = divider;
        this.bottomLayoutOne = bottomLayoutOne;
        this.bottomLayoutTwo = bottomLayoutTwo;
        this.bottomLayoutThree = bottomLayoutThree;
        this.prevImage = prevImage;
        this.playImage = playImage;
        this.seekBar = seekBar;
        this.tabLayout = tabLayout;
        this.counterText = counterText;
        this.favoriteImage = favoriteImage;
        this.downloadImage = downloadImage;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.closeImage = closeImage;
    }

    /**
     * Returns rootView, not progressLayout or seekLayout, which are the other two
     * ConstraintLayouts held here.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
