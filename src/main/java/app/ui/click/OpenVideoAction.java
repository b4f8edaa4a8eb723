/*
 * A no-argument Kotlin function that, when invoked, starts OpenVideoActivity from the given
 * activity for one grid item.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelnemex.wrap.scan.newdesign.OpenVideoActivity;

import app.themes.GridItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenVideoAction extends Lambda<Unit> implements Function0<Unit> {
    public final GridItem item;
    public final Activity activity;

    public OpenVideoAction(GridItem item, Activity activity) {
        // Arity 0 matches Function0.
        super(0);
        this.item = item;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        int resourceVideo = this.item.resourceVideo;
        Log.d("showVideoUrie", "itemClicked:" + resourceVideo + " ");
        Context context = this.activity;
        Intent intent = new Intent(context, OpenVideoActivity.class);
        // The imagePath extra holds the item's int video resource id, so the receiver must read it
        // as an int.
        intent.putExtra("imagePath", resourceVideo);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
