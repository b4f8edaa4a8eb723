/*
 * Records which feedback reason is checked in a radio group. It writes the matching string
 * resource into the activity's reason field and flags a reason as chosen. This listener only
 * writes those two fields; the activity keeps them and reads them elsewhere.
 */
package app.ui.click;

import android.widget.RadioGroup;

import com.pelnemex.wrap.scan.activities.ActivityFeedback;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivityFeedback activity;

    public FeedbackCheckListener(ActivityFeedback activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        ActivityFeedback activityFeedback = this.activity;
        // Guards against a listener built with a null activity before any field is touched.
        Intrinsics.checkNotNullParameter(activityFeedback, "this$0");
        // Any check change marks a reason selected, even for an id outside the four radios, which
        // leaves reason unchanged.
        activityFeedback.isReasonSelected = true;
        // Each of the four radio ids maps to its own message resource, radio1 to checkbox_msg_1
        // through radio4 to checkbox_msg_4. A later check overwrites the earlier reason rather
        // than adding to it.
        switch (checkedId) {
            case R.id.radio1:
                String string = activityFeedback.getString(R.string.checkbox_msg_1);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.checkbox_msg_1)");
                activityFeedback.reason = string;
                return;
            case R.id.radio2:
                String string2 = activityFeedback.getString(R.string.checkbox_msg_2);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.checkbox_msg_2)");
                activityFeedback.reason = string2;
                return;
            case R.id.radio3:
                String string3 = activityFeedback.getString(R.string.checkbox_msg_3);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.checkbox_msg_3)");
                activityFeedback.reason = string3;
                return;
            case R.id.radio4:
                String string4 = activityFeedback.getString(R.string.checkbox_msg_4);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.checkbox_msg_4)");
                activityFeedback.reason = string4;
                return;
            default:
                return;
        }
    }
}
