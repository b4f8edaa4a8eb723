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

    public static final Object lock;

    public final Context context;

    public final String imageFolder;

    public final Map<String, LottieImageAsset> imageAssets;

    public ImageAssetManager(Drawable.Callback callback, String str, ImageAssetDelegate delegate, Map<String, LottieImageAsset> map) {
        // A non-empty folder gets a trailing slash, so "images" becomes "images/". A null or empty
        // folder is kept as is.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            str = str + '/';
        }
        this.imageFolder = str;
        if (callback instanceof View) {
            this.context = ((View) callback).getContext();
            this.imageAssets = map;
        } else {
            Logger.warning("LottieDrawable must be inside of a view for images to work.");
            this.imageAssets = new HashMap();
            this.context = null;
        }
    }

    static {
        lock = new Object();
    }

    public final void setBitmap(String str, @Nullable Bitmap bitmap) {
        // The lock is static, so setBitmap calls are serialised across all instances. An id
        // missing from the map throws NullPointerException.
        synchronized (lock) {
            this.imageAssets.get(str).bitmap = bitmap;
        }
    }
}
