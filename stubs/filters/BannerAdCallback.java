/*
 * Stand-in for the ad library's banner callback filters.BannerAdCallback (outside code, not
 * rebuilt): the filter grid hands it to ads.AdConfig.loadBanner; it reacts to nothing.
 */
package filters;

public class BannerAdCallback extends admob.BaseAdmobListener {
}
