/*
 * Holds a Lottie animation's image assets keyed by id, with the image folder and a context to load
 * them. The constructor makes the folder end in '/'. It keeps the given asset map and a context
 * only when the callback is a View; otherwise it warns and uses an empty map and a null context.
 * setBitmap writes an asset's bitmap under a lock shared by every instance.
 */
package app.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import lottie.ImageAssetDelegate;
import lottie.LottieImageAsset;

import lottieutils.Logger;

public final class ImageAssetManager {

    /**
     * Static, so setBitmap calls on different managers are serialized too.
     */
    public static final Object lock;

    public final Context context;

    public final String imageFolder;

    public final Map<String, LottieImageAsset> imageAssets;

    public ImageAssetManager(Drawable.Callback callback, String imageFolder, ImageAssetDelegate delegate, Map<String, LottieImageAsset> imageAssets) {
        // For example, "images" becomes "images/", while "images/", an empty string or null stays
        // as it is.
        if (!TextUtils.isEmpty(imageFolder) && imageFolder.charAt(imageFolder.length() - 1) != '/') {
            imageFolder = imageFolder + '/';
        }
        this.imageFolder = imageFolder;
        if (callback instanceof View) {
            this.context = ((View) callback).getContext();
            this.imageAssets = imageAssets;
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
        }
    }

    static {
        lock = new Object();
    }

    public final void setBitmap(String id, @Nullable Bitmap bitmap) {
        synchronized (lock) {
            // id must already be a key of imageAssets, since get returns null for an unknown id.
            this.imageAssets.get(id).bitmap = bitmap;
        }
    }
}
