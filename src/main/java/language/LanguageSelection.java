package language;

/**
 * The app language as the language screen knows it: the flag code and name the header shows, and
 * the row picked in the list, which Save applies.
 */
public final class LanguageSelection {
    /** Flag code of the saved language; English until the user saves another. */
    public static String flagCode = "GB";
    /** Name of the saved language. */
    public static String languageName = "English";
    /** The row picked in the list; the screen sets the saved row before any tap. */
    public static LanguageItem selectedItem;
}
