/*
 * Turns a GlideUrl model into Glide load data that streams the resource over HTTP, optionally
 * sharing equal URL instances through a model cache. ModelFactory owns one cache and passes it to
 * every loader it builds, so all loaders from one factory share it. buildLoadData first looks the
 * URL up in that cache, reuses an equal cached instance or stores the new one, then builds an
 * HttpUrlFetcher with the timeout read from the request options.
 */
package app.glide;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import glidemodel.GlideUrl;
import glidemodel.ModelCache;
import glidemodel.ModelLoader;
import glidemodel.ModelLoaderFactory;
import glidemodel.MultiModelLoaderFactory;

import glideoptions.Option;
import glideoptions.Options;

import java.io.InputStream;
import java.util.ArrayDeque;

public final class HttpUrlLoader implements ModelLoader {

    /**
     * Requests that don't set this option get 2500, which buildLoadData passes to HttpUrlFetcher
     * as its timeout.
     */
    public static final Option<Integer> timeoutOption = Option.memory(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    /**
     * When null, buildLoadData skips the lookup and uses each URL exactly as passed in.
     */
    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public HttpUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        ModelCache.ModelKey key;
        GlideUrl url = (GlideUrl) model;
        // reuse an equal cached url if present, otherwise remember this one
        if (this.modelCache != null) {
            ModelCache<GlideUrl, GlideUrl> lookupCache = this.modelCache;
            key = ModelCache.ModelKey.get(url);
            GlideUrl cached = (GlideUrl) lookupCache.cache.get(key);
            // The lookup key goes back to the static KEY_QUEUE, which all lookups share, so the
            // offer is done under its lock.
            ArrayDeque keyQueue = ModelCache.ModelKey.KEY_QUEUE;
            synchronized (keyQueue) {
                keyQueue.offer(key);
            }
            if (cached == null) {
                ModelCache<GlideUrl, GlideUrl> fillCache = this.modelCache;
                fillCache.getClass();
                // A fresh key is taken for the put because the lookup key was already offered back
                // to KEY_QUEUE.
                fillCache.cache.put(ModelCache.ModelKey.get(url), url);
            } else {
                url = cached;
            }
        }
        return new ModelLoader.LoadData(url, new HttpUrlFetcher(url, ((Integer) options.get(timeoutOption)).intValue()));
    }

    @Override
    public final boolean handles(@NonNull Object model) {
        GlideUrl url = (GlideUrl) model;
        // Every GlideUrl is accepted.
        return true;
    }

    public static final class ModelFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * Created once per factory, so loaders built by the same factory share their cached URLs.
         */
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>();

        @Override
        @NonNull
        public final ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory factory) {
            return new HttpUrlLoader(this.modelCache);
        }
    }
}
