/*
 * One click listener shared by two adapters and chosen by kind. Kind 0 treats the owner as an
 * AdGridAdapter: it logs "template_view" and passes the clicked grid item to the adapter's
 * item-click callback, if that callback is set. Any other kind treats the owner as a
 * ThemeAdAdapter: it writes the clicked theme's title into the adapter's savedState bundle, logs
 * "home_see_all_click" with that bundle, and passes the theme item and its title to the adapter's
 * callbacks. The position is fixed when the listener is built at bind time.
 */
package ui.adgrid;

import android.os.BaseBundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.themes.AdapterCallbacks;
import app.themes.GridItem;
import app.themes.ThemeAdAdapter;

public final class AdClickListener implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    public final int position;
    public final int kind;

    public AdClickListener(RecyclerView.Adapter owner, int position, int kind) {

        this.kind = kind;
        this.owner = owner;
        this.position = position;

    }

    @Override
    public final void onClick(View v) {
        // The kind must match the owner's real class. Otherwise the cast in the matching branch
        // throws ClassCastException.
        switch (kind) {
            case 0:{
                AdGridAdapter adapter = (AdGridAdapter) owner;
                int position = this.position;
                // Kotlin intrinsic that throws if the adapter is null.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(adapter.getContext());
                analytics.logEvent("template_view", null);
                // A null item-click callback means the click is only logged as an analytics event.
                Function1 callback = adapter.getItemClickListener();
                if (callback != null) {
                    Object gridItem = adapter.getGridDataList().get(position);
                    Intrinsics.checkNotNullExpressionValue(gridItem, "gridDataList[position]");
                    callback.invoke(gridItem);
                }
                break;
            }
            default: {
                ThemeAdAdapter adapter = (ThemeAdAdapter) owner;
                int position = this.position;
                int viewType = ThemeAdAdapter.ThemeViewHolder.viewType;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Log.d("seealllaff", "bindData: " + adapter.themeAds.get(position).title);
                // The bundle is changed in place before logging, so "category" goes out with the
                // event. When savedState is null, the event is logged with no parameters.
                BaseBundle bundle = adapter.savedState;
                if (bundle != null) {
                    bundle.putString("category", adapter.themeAds.get(position).title);
                }
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(adapter.activity);
                analytics.logEvent("home_see_all_click", adapter.savedState);
                Log.d("seeAll", "bindData: ");
                AdapterCallbacks callbacks = adapter.callbacks;
                Object themeItem = adapter.themeAds.get(position);
                Intrinsics.checkNotNullExpressionValue(themeItem, "themeAdList[position]");
                callbacks.onThemeItemSelected((GridItem) themeItem, adapter.themeAds.get(position).title);
                break;
            }
        }
    }
}
