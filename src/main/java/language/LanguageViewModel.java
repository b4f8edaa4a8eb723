/*
 * Exposes the current language choice and the offered languages as LiveData. The constructor seeds
 * title with LanguageSelection.flagCode and subtitle with LanguageSelection.languageName, read
 * once at construction. It fills languagesData with the fixed default list.
 */
package language;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class LanguageViewModel extends ViewModel {
    public final MutableLiveData<String> title;
    public final MutableLiveData<String> subtitle;
    public final MutableLiveData<ArrayList<LanguageItem>> languagesData;
    public final MutableLiveData<String> titleData;
    public final MutableLiveData<String> subtitleData;
    public ArrayList<LanguageItem> languages;

    public LanguageViewModel() {
        MutableLiveData<String> titleLiveData = new MutableLiveData<>();
        // setValue must run on the main thread, so this view model has to be constructed there.
        titleLiveData.setValue(LanguageSelection.flagCode);
        this.titleData = titleLiveData;
        // title and titleData are the same object, so a value set through either reaches observers
        // of both.
        this.title = titleLiveData;

        MutableLiveData<String> subtitleLiveData = new MutableLiveData<>();
        subtitleLiveData.setValue(LanguageSelection.languageName);
        this.subtitleData = subtitleLiveData;
        this.subtitle = subtitleLiveData;

        // The list is built, cleared and refilled with a fresh copy, so it ends holding the six
        // defaults once.
        languages = defaultLanguages();
        MutableLiveData<ArrayList<LanguageItem>> languagesData = new MutableLiveData<>();
        languages.clear();
        languages.addAll(defaultLanguages());
        // languagesData holds this same list object, so later edits to languages show through
        // getValue but do not notify observers.
        languagesData.setValue(languages);
        this.languagesData = languagesData;

    }

    /**
     * Returns a new list on each call, so callers may change it freely. The order is English,
     * Spanish, Hindi, Korean, French, Portuguese.
     */
    public static ArrayList defaultLanguages() {
        ArrayList<LanguageItem> list = new ArrayList<>();

        list.add(new LanguageItem("English", "en", "GB"));
        list.add(new LanguageItem("Spanish (Española)", "es", "ES"));
        list.add(new LanguageItem("Hindi (Hindi)", "hi", "IN"));
        list.add(new LanguageItem("Korean (한국어)", "ko", "KR"));
        list.add(new LanguageItem("French (français)", "fr", "FR"));
        list.add(new LanguageItem("Portuguese (Portuguese)", "pt", "PT"));

        return list;
    }
}
