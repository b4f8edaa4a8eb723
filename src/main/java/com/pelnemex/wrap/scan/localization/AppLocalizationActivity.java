package com.pelnemex.wrap.scan.localization;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import ads.bridge.AdLoadContext;
import app.rating.AppState;
import app.ui.click.ActionClickListener;
import app.ui.click.BaseActivity;
import app.viewbinding.FlagListBinding;

import java.util.ArrayList;

import kotlin.Unit;
import language.LanguageItem;
import language.LanguageSelection;
import language.LanguageViewModel;
import language.LanguagesAdapter;
import localization.LocaleHelper;

/**
 * The language list: the current language in the header, one row per language, and Save
 * (ActionClickListener kind 1), which applies the chosen row. Opened on first start and from
 * Settings with the extra "fromMain".
 */
public final class AppLocalizationActivity extends BaseActivity {
    public FlagListBinding binding;

    /** Opened from Settings: Save goes home instead of on to onboarding. */
    public Boolean fromMain;

    /** The first-run flags file Splash reads ("TimeWrapDatabase"). */
    public SharedPreferences preferences;

    /** Analytics parameters of this screen. */
    public Bundle extras;

    private LocaleHelper localeDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlagListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra reads as false, the first-start flow.
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        preferences = getSharedPreferences("TimeWrapDatabase", MODE_PRIVATE);
        extras = new Bundle();

        // Scoped to this activity, so it survives rotation.
        LanguageViewModel viewModel = new ViewModelProvider(this).get(LanguageViewModel.class);
        // The header follows the view model's live data: a flag from the country code and the
        // language name.
        viewModel.title.observe(this, flagCode -> binding.flagImage.setCountryCode(flagCode));
        viewModel.subtitle.observe(this, name -> binding.titleText.setText(name));

        LanguagesAdapter adapter = new LanguagesAdapter(this);
        // A tap only records the row; nothing is applied until Save.
        adapter.onLanguageSelected = (selected, item) -> {
            LanguageSelection.selectedItem = item;
            return Unit.INSTANCE;
        };
        binding.recyclerView.setAdapter(adapter);
        // A null list here fails at the get below, and selectedPosition must be an index within
        // it.
        ArrayList<LanguageItem> languages = viewModel.languagesData.getValue();
        adapter.differ.submitList(languages);
        // Save applies the row the list shows as selected, also when no row was tapped.
        LanguageSelection.selectedItem = languages.get(adapter.selectedPosition);

        binding.imageView.setOnClickListener(new ActionClickListener(1, this, viewModel));

        // The language native ad preloaded at launch, for users with ads.
        if (!isPremium && AppState.languageAd != null) {
            binding.frameContainer.setVisibility(View.VISIBLE);
            AdLoadContext.getInstance().populateNativeAdView(this, AppState.languageAd, binding.frameContainer, binding.shimmerLayout);
        }
    }

    public LocaleHelper getLocaleDelegate() {
        // Created on first use, then reused for this activity.
        if (localeDelegate == null) {
            localeDelegate = new LocaleHelper(this);
        }
        return localeDelegate;
    }
}
