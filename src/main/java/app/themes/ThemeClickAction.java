/*
 * A Function0 object built per tap by SeeAllAdapter; it stores the adapter and the bind-time index
 * and returns Unit.INSTANCE once the callback has run.
 */
package app.themes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// passes the clicked "See All" item and its title to the adapter callbacks
public final class ThemeClickAction extends Lambda implements Function0 {
    public final SeeAllAdapter adapter;
    public final int position;

    @Override
    public final Object invoke() {
        AdapterCallbacks callbacks = this.adapter.callbacks;
        // Read when invoked, not when bound, so a list changed since binding yields the current
        // occupant, or an IndexOutOfBoundsException if it has shrunk.
        Object item = this.adapter.themeAds.get(this.position);
        Intrinsics.checkNotNullExpressionValue(item, "themeAdList[position]");
        callbacks.onThemeItemSelected((GridItem)item, this.adapter.themeAds.get(this.position).title);

        return Unit.INSTANCE;
    }

    public ThemeClickAction(SeeAllAdapter adapter, int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;
    }

}
