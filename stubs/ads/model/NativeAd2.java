/*
 * Stand-in for the ad wrapper's native ad (com.ads.control ApNativeAd; not rebuilt): the
 * placeholder ad of one load, with its unit id and the layout the app asked for.
 */
package ads.model;

public class NativeAd2 {
    public final String adUnitId;
    public final int layoutId;

    public NativeAd2(String adUnitId, int layoutId) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
    }
}
