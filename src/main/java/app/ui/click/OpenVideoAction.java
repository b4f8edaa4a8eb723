package app.ui.click;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.pelnemex.wrap.scan.activities.MainActivity;
import com.pelnemex.wrap.scan.newdesign.OpenVideoActivity;

import app.themes.GridItem;
import jb.v_2;
import ub.a_2;
import vb.k_2;

/**
 * Deferred action that opens OpenVideoActivity for one grid item.
 */
public final class OpenVideoAction extends k_2 implements a_2 {
    public final GridItem item;
    public final MainActivity $this_run;

    public OpenVideoAction(GridItem gridItem, MainActivity mainActivity) {
        super(0);
        this.item = gridItem;
        this.$this_run = mainActivity;
    }

    @Override
    public final Object invoke() {
        int resourceVideo = this.item.resourceVideo;
        Log.d("showVideoUrie", "itemClicked:" + resourceVideo + " ");
        Context context = this.$this_run;
        MainActivity mainActivity = MainActivity.instance;
        context.getClass();
        Intent intent = new Intent(context, OpenVideoActivity.class);
        // resourceVideo is an int sent under the key "imagePath". The receiver must read it with
        // getIntExtra, not as a string path.
        intent.putExtra("imagePath", resourceVideo);
        context.startActivity(intent);
        return v_2.a;
    }
}
