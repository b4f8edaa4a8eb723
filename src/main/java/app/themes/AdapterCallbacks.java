/*
 * Two callbacks the theme adapters call when a user taps an item.
 */
package app.themes;

public interface  AdapterCallbacks
{
    public void onThemeItemSelected(GridItem item, String title);
    public void onThemeSelected(GridItem item);
}
