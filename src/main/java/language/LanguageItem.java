/*
 * Value type for one selectable language: display name, language code and flag country code.
 * Equality and hashing cover all three fields.
 */
package language;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageItem {
    public final String languageName;
    public final String languageCode;
    public final String flagCode;

    public LanguageItem(String languageName, String languageCode, String flagCode) {
        this.languageName = languageName;
        this.languageCode = languageCode;
        this.flagCode = flagCode;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguageItem)) return false;

        LanguageItem otherItem = (LanguageItem) other;

        // areEqual accepts nulls, so two items with the same null field still compare equal.
        if (!Intrinsics.areEqual(this.languageName, otherItem.languageName)) return false;
        if (!Intrinsics.areEqual(this.languageCode, otherItem.languageCode)) return false;
        return Intrinsics.areEqual(this.flagCode, otherItem.flagCode);
    }

    @Override
    public int hashCode() {
        // Folds the three hashes in order with multiplier 31: (name*31 + code)*31 + flag. Every
        // field must be non-null here.
        return this.flagCode.hashCode() + (languageName.hashCode() * 31 + this.languageCode.hashCode()) * 31;
    }

    @Override
    public String toString() {
        // The output uses the prefix LanguagesModel, e.g. LanguagesModel(languageName=English,
        // LanguageCode=en, flagCode=GB).
        StringBuilder sb = new StringBuilder("LanguagesModel(languageName=");

        sb.append(this.languageName);
        sb.append(", LanguageCode=");
        sb.append(this.languageCode);
        sb.append(", flagCode=");

        return sb.append(this.flagCode).append(')').toString();
    }

}
