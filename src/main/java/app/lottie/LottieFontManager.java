/*
 * Prepares a Lottie font manager: an AssetManager from the View's context, empty caches, a
 * reusable pair and the ".ttf" default extension. If the callback is not a View, it logs a warning
 * and assets stays null.
 */
package app.lottie;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import lottiemodel.MutablePair;

import lottieutils.Logger;

public final class LottieFontManager {

    public final AssetManager assets;

    public final MutablePair<String> stringPool;

    public final HashMap typefaceCache;

    /**
     * The only field that isn't final; it starts as ".ttf" and may be changed later.
     */
    public String fontExtension;

    public final HashMap glyphCache;

    public LottieFontManager(Drawable.Callback callback) {
        this.stringPool = new MutablePair();
        this.typefaceCache = new HashMap();
        this.glyphCache = new HashMap();
        this.fontExtension = ".ttf";
        if (callback instanceof View) {
            this.assets = ((View) callback).getContext().getAssets();
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.assets = null;
        }
    }
}
