/*
 * Adapts java.net.URL models to the loader registered for GlideUrl to InputStream. UrlFactory asks
 * the MultiModelLoaderFactory for that loader. buildLoadData wraps each URL in a GlideUrl and
 * forwards the size and options unchanged, so loading and caching follow the delegate.
 */
package app.glide;

import androidx.annotation.NonNull;

import glidemodel.GlideUrl;
import glidemodel.ModelLoader;
import glidemodel.ModelLoaderFactory;
import glidemodel.MultiModelLoaderFactory;

import glideoptions.Options;

import java.io.InputStream;
import java.net.URL;

public final class UrlLoader implements ModelLoader {

    public final ModelLoader<GlideUrl, InputStream> delegate;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        URL url = (URL) model;
        return this.delegate.buildLoadData(new GlideUrl(url), width, height, options);
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        URL url = (URL) model;
        // Every URL is accepted here; whether it can actually load is up to the delegate's
        // buildLoadData.
        return true;
    }

    public static final class UrlFactory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        @NonNull
        public final ModelLoader<URL, InputStream> build(MultiModelLoaderFactory factory) {
            return new UrlLoader(factory.build(GlideUrl.class, InputStream.class));
        }
    }
}
