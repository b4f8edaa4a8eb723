/*
 * Shows a three-column grid of filter choices and, when one is tapped, opens MainFilterActivity
 * carrying that filter's "raw" id. During creation it logs an analytics event chosen by the
 * "source" intent extra and wires the back button. It shows and loads a collapsible banner only
 * when the remote config switch reads "on" and a network is available, and hides the banner view
 * otherwise. Each resume sets the app-open manager's resumeEnabled flag.
 */
package com.pelnemex.wrap.scan.filter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdConfig;

import com.ads.qtonz.admob.AppOpenManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.AppClass;
import com.pelnemex.wrap.scan.filter.filterutil.MainFilterActivity;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.util.ArrayList;
import java.util.Arrays;

import listeners.ClickListener;

import databinding.ActivityInitialBinding;

import filters.BannerAdCallback;
import filters.FilterAdapter;
import filters.FilterClickListener;
import filters.FilterItem;

import remoteconfig.RemoteConfig;

import app.rating.ActivityUtils;

import app.ui.click.BaseActivity;

public final class InitialActivity extends BaseActivity implements FilterClickListener {

    public RecyclerView rvFilters;
    public static final int DEFAULT_POSITION = 0;
    public ActivityInitialBinding binding;
    /**
     * Built in setupRecyclerView and shared with onItemClick, so list positions here must match
     * adapter positions.
     */
    public ArrayList<FilterItem> filterItems;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInitialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Comparing from the literal handles a missing extra, and any other source logs no event.
        String source = getIntent().getStringExtra("source");
        if ("WarpScanActivity".equals(source)) {
            FirebaseAnalytics.getInstance(this).logEvent("camera_filters_view", null);
            Log.d("checkFromWhere", "onCreate:WarpScanActivity ");
        } else if ("NewActivity".equals(source)) {
            Log.d("checkFromWhere", "onCreate:NewActivity ");
            FirebaseAnalytics.getInstance(this).logEvent("filters_view", null);
        }
        rvFilters = binding.rvFilters;
        setupRecyclerView();
        if (binding != null && binding.backButton != null) {
            binding.backButton.setOnClickListener(new ClickListener(this, 3));
        }

        AppClass app = AppClass.instance;
        RemoteConfig remoteConfig;
        String bannerSwitch;
        // If the application or its remote config is not ready yet, bannerSwitch stays null, so
        // the banner view is hidden rather than loaded.
        if (app != null && (remoteConfig = app.remoteConfig) != null) {
            bannerSwitch = remoteConfig.getString("Banner_collap_filter_on_off");
        } else {
            bannerSwitch = null;
        }

        if ("on".equals(bannerSwitch) && ActivityUtils.isNetworkAvailable(this)) {

            if (binding != null && binding.banerView != null) {
                binding.banerView.setVisibility(View.VISIBLE);
            }
            AdConfig adManager = AdConfig.getInstance();
            // This is read again from remote config and passed on unchanged, so it stays null only
            // if the application or its config is missing at this point.
            String bannerId = null;
            AppClass application = AppClass.instance;
            if (application != null && application.remoteConfig != null) {
                bannerId = application.remoteConfig.getString("Banner_collap_filter");
            }
            adManager.loadBanner(this, bannerId, new BannerAdCallback());
        } else {
            if (binding != null && binding.banerView != null) {
                binding.banerView.setVisibility(View.GONE);
            }
        }


    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every return to the foreground, not only after onCreate.
        AppOpenManager.getInstance().resumeEnabled = true;
    }

    private void setupRecyclerView() {
        // With span count 3, the 14 items below fill four full rows plus a fifth row holding two
        // items.
        rvFilters.setLayoutManager(new GridLayoutManager(this, 3));
        // The array order fixes each position's filter: position 0 maps to R.id.filter0 and
        // position 1 to R.id.filter8, and so on down the list.
        filterItems = new ArrayList<>(Arrays.asList(new FilterItem[]{
                new FilterItem(R.drawable.orignal, getString(R.string.original), R.id.filter0),
                new FilterItem(R.drawable.chromatic, getString(R.string.chromatic), R.id.filter8),
                new FilterItem(R.drawable.xray, getString(R.string.xrays), R.id.filter7),
                new FilterItem(R.drawable.deform, getString(R.string.deform), R.id.filter9),
                new FilterItem(R.drawable.mirror, getString(R.string.mirror), R.id.filter29),
                new FilterItem(R.drawable.cracked, getString(R.string.cracked), R.id.filter18),
                new FilterItem(R.drawable.wavy, getString(R.string.wavy), R.id.filter12),
                new FilterItem(R.drawable.ic_edging, getString(R.string.edge_detection), R.id.filter1),
                new FilterItem(R.drawable.noise, getString(R.string.noise_wrap), R.id.filter11),
                new FilterItem(R.drawable.split_reflection, getString(R.string.split_reflection), R.id.filter32),
                new FilterItem(R.drawable.swirl, getString(R.string.swirl), R.id.filter27),
                new FilterItem(R.drawable.blur, getString(R.string.blur), R.id.filter2),
                new FilterItem(R.drawable.cross_hatch, getString(R.string.cross_hatch), R.id.filter14),
                new FilterItem(R.drawable.mapping, getString(R.string.mapping), R.id.filter13)
        }));
        // The activity is the click listener, so a taps reach onItemClick with the tapped
        // position.
        FilterAdapter adapter = new FilterAdapter(filterItems, this);
        rvFilters.setAdapter(adapter);
    }

    @Override
    public final void onItemClick(int pos) {
        Intent intent = new Intent(InitialActivity.this, MainFilterActivity.class);
        if (filterItems != null) {
            // pos must lie between 0 and 13, or get throws. If the list or the item is null, the
            // screen still opens but without a "raw" extra.
            FilterItem filterItem = filterItems.get(pos);
            if (filterItem != null) {
                intent.putExtra("raw", filterItem.rawId);
            }
        }

        startActivity(intent);
    }

}
