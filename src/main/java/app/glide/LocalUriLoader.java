/*
 * Loads thumbnails of MediaStore images through ThumbFetcher with an image thumbnail query.
 * handles accepts MediaStore URIs whose path segments don't include "video", leaving those to
 * VideoUriLoader. buildLoadData gives load data only for small, known sizes and returns null
 * otherwise. LocalUriFactory builds a new loader on each build call.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import glidekeys.ObjectKey;

import glidemodel.ModelLoader;
import glidemodel.ModelLoaderFactory;
import glidemodel.MultiModelLoaderFactory;

import glideoptions.Options;

import glidethumb.ThumbFetcher;

import java.io.InputStream;

import v2.AnalyticsTracker;

public final class LocalUriLoader implements ModelLoader {

    public final Context context;

    public LocalUriLoader(Context context) {
        // Keeps the application context, so the loader does not hold on to the Context it was
        // given.
        this.context = context.getApplicationContext();
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        Uri uri = (Uri) model;
        // thumbnails are only served for known sizes up to 512x384
        if ((width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) ? false : true) {
            // Integer.MIN_VALUE marks an unknown size: 512x384 or 200x100 gets load data keyed by
            // the URI, while 513x100 or MIN_VALUE x 100 gets null.
            return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.build(this.context, uri, new ThumbFetcher.ImageThumbnailQuery(this.context.getContentResolver())));
        }
        return null;
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        Uri uri = (Uri) model;
        // The "video" test must be the exact opposite of VideoUriLoader.handles, so each
        // MediaStore URI matches just one of the two loaders.
        return AnalyticsTracker.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }

    public static final class LocalUriFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public LocalUriFactory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
            return new LocalUriLoader(this.context);
        }
    }
}
