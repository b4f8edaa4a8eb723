/*
 * Loads thumbnails of MediaStore videos through ThumbFetcher with a video thumbnail query. handles
 * accepts MediaStore URIs with a "video" path segment, the complement of LocalUriLoader.
 * buildLoadData returns load data only when both requested sizes are known and within 512x384 and
 * the TARGET_FRAME option is exactly -1; every other case yields null. VideoUriFactory builds a
 * new loader, holding the application context, on each build call.
 */
package app.glide;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import glidekeys.ObjectKey;

import glidemodel.ModelLoader;
import glidemodel.ModelLoaderFactory;
import glidemodel.MultiModelLoaderFactory;

import glideoptions.Options;

import glidethumb.ThumbFetcher;

import glidevideo.VideoDecoder;

import java.io.InputStream;

import v2.AnalyticsTracker;

public final class VideoUriLoader implements ModelLoader {

    public final Context context;

    public VideoUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    @Nullable
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        boolean isDefaultFrame;
        boolean isThumbnailSize;
        Uri uri = (Uri) model;
        // Integer.MIN_VALUE means an unknown size: 400x300 is a thumbnail size, while 600x300 or
        // MIN_VALUE x 300 is not.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            isThumbnailSize = true;
        } else {
            isThumbnailSize = false;
        }
        if (isThumbnailSize) {
            // A TARGET_FRAME that is unset (null) counts as non-default below, so such requests
            // also get null.
            Long frame = (Long) options.get(VideoDecoder.TARGET_FRAME);
            // only the default frame (-1) can be taken from the thumbnail store
            if (frame == null || frame.longValue() != -1) {
                isDefaultFrame = false;
            } else {
                isDefaultFrame = true;
            }
            if (isDefaultFrame) {
                // The key is the URI alone, which is enough because only the default frame ever
                // reaches this point.
                return new ModelLoader.LoadData(new ObjectKey(uri), ThumbFetcher.build(this.context, uri, new ThumbFetcher.VideoThumbnailQuery(this.context.getContentResolver())));
            }
            return null;
        }
        return null;
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        Uri uri = (Uri) model;
        return AnalyticsTracker.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    public static final class VideoUriFactory implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public VideoUriFactory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factory) {
            return new VideoUriLoader(this.context);
        }
    }
}
