/*
 * Handles clicks for three screens from one View.OnClickListener, choosing the behaviour by kind
 * and casting target and argument to the types that branch expects. Kind 0 restyles the
 * saved-images tab buttons, refreshes the adapter with images and sets firstVisit, which
 * DeleteImageClickListener later reads to pick its delete action. Kind 1 leaves the language
 * screen, stores and applies the selected language, clears the first-open preference and logs an
 * analytics event. Every other kind logs a template event and then either opens WarpScanActivity
 * or requests permissions.
 */
package app.ui.click;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.rating.PermissionHelper;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.OnBoardingActivity;
import com.pelnemex.wrap.scan.activities.SavedImages;
import com.pelnemex.wrap.scan.activities.WarpScanActivity;
import com.pelnemex.wrap.scan.localization.AppLocalizationActivity;
import com.pelnemex.wrap.scan.newUI.NewActivity;
import com.pelnemex.wrap.scan.newdesign.OpenVideoActivity;

import java.util.Locale;

import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;
import app.callbacks.SavedFilesAdapter;
import app.viewbinding.ShimmerButtonsBinding;
import kotlin.jvm.internal.Intrinsics;
import language.LanguageItem;
import language.LanguageSelection;
import language.LanguageViewModel;
import locale.LocaleWrapper;
import localization.LocaleHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 are matched exactly, and any other value, negative
     * ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * Cast per kind in onClick; a target or argument that does not match the branch's expected
     * type fails with ClassCastException at the start of the click.
     */
    public final Object target;
    public final Object argument;

    public ActionClickListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: { // SavedImages
                ShimmerButtonsBinding buttons = (ShimmerButtonsBinding) target;
                SavedImages activity = (SavedImages) argument;

                Intrinsics.checkNotNullParameter(buttons, "$this_apply");
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The two buttons swap colours, so the downloads button shows white text on the
                // line colour and the creations button shows the reverse.
                buttons.btnMyCreations.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                buttons.btnMyDownloads.setBackgroundColor(ContextCompat.getColor(activity, R.color.lineColor));
                buttons.btnMyDownloads.setTextColor(activity.getColor(R.color.white));
                buttons.btnMyCreations.setTextColor(activity.getColor(R.color.lineColor));

                // The adapter may not be attached yet; when it is null the colours still
                // switch but the list is not refreshed.
                SavedFilesAdapter adapter = activity.listCallback;
                if (adapter != null) {
                    adapter.updateList(activity.images);
                }

                // With firstVisit true, a later delete from this screen goes through
                // DeleteFileAction, which edits images rather than allImages.
                activity.firstVisit = true;
                break;
            }
            case 1: { // AppLocalizationActivity
                AppLocalizationActivity activity = (AppLocalizationActivity) target;
                LanguageViewModel localizationViewModel = (LanguageViewModel) argument;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(localizationViewModel, "$localizationViewModel");


                Intent intent;
                Boolean fromMain = activity.fromMain;
                // A null fromMain throws here, before any navigation or language change happens.
                Intrinsics.checkNotNull(fromMain);

                boolean showOnboarding = !fromMain;

                if (!showOnboarding) {
                    intent = new Intent(activity, NewActivity.class);
                } else {
                    intent = new Intent(activity, OnBoardingActivity.class);
                }
                // finish() does not end this call, so the language is still saved and applied
                // below after the next screen has been started.
                activity.startActivity(intent);
                activity.finish();

                LanguageItem languageItem = LanguageSelection.selectedItem;
                String flag = languageItem.flagCode;
                String name = languageItem.languageName;

                Intrinsics.checkNotNullParameter(flag, "f");
                Intrinsics.checkNotNullParameter(name, "n");

                // The chosen flag code and name are kept in LanguageSelection's static fields and
                // pushed into the view model's title and subtitle.
                LanguageSelection.flagCode = flag;
                LanguageSelection.languageName = name;

                localizationViewModel.titleData.setValue(flag);
                localizationViewModel.subtitleData.setValue(name);

                String language = languageItem.languageCode;

                Intrinsics.checkNotNullParameter(language, "language");

                LocaleHelper localeDelegate = activity.getLocaleDelegate();

                // new Locale("en").toString() is "en", so a current locale of "en_US" counts as
                // different and the language is set again.
                Locale locale = new Locale(language);

                Locale defaultLocale = LocaleWrapper.getDefaultLanguage(activity);

                Locale currentLocale = LocaleWrapper.getLanguage(activity, defaultLocale);

                // Only apply and notify when the chosen language differs from the current one
                if (!Intrinsics.areEqual(locale.toString(), currentLocale.toString())) {
                    LocaleWrapper.setLanguage(localeDelegate.activity, locale);
                    localeDelegate.notifyLanguageChanged();
                }
                // The first-open flag is cleared only when preferences exist; with null
                // preferences this step is skipped without error.
                SharedPreferences sharedPreferences = activity.preferences;
                SharedPreferences.Editor edit = null;
                if (sharedPreferences != null) {
                    edit = sharedPreferences.edit();
                }
                if (edit != null) {
                    SharedPreferences.Editor putBoolean = edit.putBoolean("isFirstimeOpen", false);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }

                // The language name is added only when extras is non-null; the event is logged
                // either way, with whatever extras holds.
                BaseBundle bundle = activity.extras;
                if (bundle != null) {
                    bundle.putString("languageName", languageItem.languageName);
                }

                FirebaseAnalytics.getInstance(activity).logEvent("language_save_click", activity.extras);

                Log.d("selectedLnaguadeee", "onCreate: " + languageItem.languageName);
                break;
            }
            default: { // OpenVideoActivity
                OpenVideoActivity activity = (OpenVideoActivity) target;
                String templateName = (String) argument;

                Intrinsics.checkNotNullParameter(activity, "this$0");

                // The template name is added to analyticsBundle when it exists, then
                // template_try_now_click is logged with that bundle.
                BaseBundle bundle = activity.analyticsBundle;
                if (bundle != null) {
                    bundle.putString("templatename", templateName);
                }

                FirebaseAnalytics.getInstance(activity).logEvent("template_try_now_click", activity.analyticsBundle);

                // WarpScanActivity opens only when every permission is already granted; otherwise
                // this click just asks for them and does not navigate.
                if (PermissionHelper.hasAllPermissions(activity)) {
                    Log.d("showtrynowcat", "onCreate: " + templateName);
                    Intent intent = new Intent(activity, WarpScanActivity.class);
                    activity.startActivity(intent);
                } else {
                    PermissionHelper.requestPermissions(activity);
                }
                break;
            }
        }
    }
}
