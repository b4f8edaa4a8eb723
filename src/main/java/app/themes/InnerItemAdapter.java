package app.themes;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.ShapeableImageBinding;

import cachekey.CacheKey;

import clicks.ItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

import requestoptions.BaseOptions;

import signature.ResourceSignature;
import signature.VersionKey;
import signature.VersionSignatures;

/**
 * Adapter for one theme row. It loads each item's image through Glide and forwards clicks.
 */
public final class InnerItemAdapter extends RecyclerView.Adapter {
    public Bundle savedState;
    public Activity activity;
    public ArrayList<GridItem> themeAds;
    public AdapterCallbacks callbacks;

    public InnerItemAdapter(Activity context, AdapterCallbacks adapterCallbacks, ArrayList themeAdList) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(themeAdList, "themeAdList");
        Intrinsics.checkNotNullParameter(adapterCallbacks, "adapterCallbacks");
        this.activity = context;
        this.themeAds = themeAdList;
        this.callbacks = adapterCallbacks;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_inner_single_item, parent, false);
        // Only neonimage1 is required; if it is absent, inflation fails with its resource name.
        int imageId = R.id.neonimage1;
        ShapeableImageView imageView = (ShapeableImageView)ViewBindings.findChildViewById(view, imageId);
        if (imageView != null) {
            ShapeableImageBinding binding = new ShapeableImageBinding((ConstraintLayout)view, imageView);
            return new InnerItemAdapter.InnerItemViewHolder(binding);
        } else {
            String resourceName = view.getResources().getResourceName(imageId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    // Loads the item image and sets the click listener.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        InnerItemAdapter.InnerItemViewHolder innerItemViewHolder = (InnerItemAdapter.InnerItemViewHolder)holder;
        Intrinsics.checkNotNullParameter(innerItemViewHolder, "holder");
        Activity activity = this.activity;
        // The request manager is scoped to the activity, so loads follow its lifecycle.
        RequestManager requestManager = Glide.getRetriever(activity).get(activity);
        Integer resourceImage = this.themeAds.get(position).resourceImage;
        requestManager.getClass();
        RequestBuilder requestBuilder = new RequestBuilder<>(requestManager.glide, requestManager,
                Drawable.class, requestManager.context);
        // Loads the drawable id with the context's theme, so themed attributes in the drawable
        // resolve.
        BaseOptions options = requestBuilder.load(resourceImage).theme(requestBuilder.context.getTheme());
        Context context = requestBuilder.context;

        ConcurrentHashMap signatures = VersionSignatures.byPackage;
        String packageName = context.getPackageName();
        // One version key per package, kept in a shared map and reused by every later bind.
        CacheKey versionKey = (CacheKey)VersionSignatures.byPackage.get(packageName);
        if (versionKey == null) {
            PackageInfo packageInfo;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
                packageInfo = null;
            }

            String version;
            if (packageInfo != null) {
                // Keying on versionCode means cached images stop matching after the app version
                // changes.
                version = String.valueOf(packageInfo.versionCode);
            } else {
                // Without package info, a random key is used. It never matches entries cached
                // under any other key.
                version = UUID.randomUUID().toString();
            }

            VersionKey newKey = new VersionKey(version);
            // If two binds race, putIfAbsent keeps the first stored key, and this one is
            // discarded.
            versionKey = (CacheKey)VersionSignatures.byPackage.putIfAbsent(packageName, newKey);
            if (versionKey == null) {
                versionKey = newKey;
            }
        }

        // cache signature from the app version and the night-mode bits of uiMode
        int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
        ((RequestBuilder)options.signature(new ResourceSignature(nightMode, versionKey)))
                .into(innerItemViewHolder.binding.shapeImage);
        // Replaced with an empty bundle on each bind.
        this.savedState = new Bundle();
        // The listener receives this adapter and the bound position.
        innerItemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
    }

    @Override
    public final int getItemCount() {
        // One cell per entry in the list given at construction.
        return this.themeAds.size();
    }

    //holds data for the inner items in the Theme section
    public final class InnerItemViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public ShapeableImageBinding binding;

        public InnerItemViewHolder(ShapeableImageBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
