/*
 * Inflates the custom_ratebar layout into a bottom-sheet dialog, checks that every required child
 * view exists, and wires the rating bar, submit and cancel controls before showing it. The current
 * rating lives in one Ref.FloatRef seeded from the bar and handed to both the change listener and
 * the submit listener, so a submit reads whatever that holder contains at click time. A layout
 * missing any required child ends the call with a NullPointerException naming that view, before
 * the dialog is shown.
 */
package app.rating;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.ui.actions.DismissListener;
import app.viewbinding.RatingDialogBinding;

public final class RatingDialog {
    /**
     * Supplies the resources, inflater and finishing state used here, and RatingSubmitListener
     * reads it back through owner.activity to launch intents and open preferences.
     */
    public Activity activity;

    public RatingDialog(Activity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
    }

    /**
     * Each call builds a fresh dialog and fresh listeners; onCancel goes, with the dialog, to the
     * cancel button's DismissListener.
     */
    public final void show(Function1<? super BottomSheetDialog, Unit> onCancel) {
        Intrinsics.checkNotNullParameter(onCancel, "isRate");
        // Becomes the mailto target that RatingSubmitListener opens for low ratings.
        String emailAddress = this.activity.getResources().getString(R.string.email);
        Intrinsics.checkNotNullExpressionValue(emailAddress, "context.resources.getString(R.string.email)");
        BottomSheetDialog ratingDialog = new BottomSheetDialog(this.activity, R.style.MyBottomSheetDialog);
        View view = this.activity.getLayoutInflater().inflate(R.layout.custom_ratebar, null, false);
        // Each required child must be present; otherwise the missing ID is reported below.
        int missingId = R.id.cancel;
        TextView cancel = ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            // missingId moves ahead before each lookup, so the exception below names the first
            // absent child; if only desc2 is missing, it reports desc2's resource name.
            missingId = R.id.desc1;
            TextView desc1 = ViewBindings.findChildViewById(view, R.id.desc1);
            if (desc1 != null) {
                missingId = R.id.desc2;
                TextView desc2 = ViewBindings.findChildViewById(view, R.id.desc2);
                if (desc2 != null) {
                    missingId = R.id.descImg;
                    ImageView descImg = ViewBindings.findChildViewById(view, R.id.descImg);
                    if (descImg != null) {
                        missingId = R.id.rate;
                        TextView rate = ViewBindings.findChildViewById(view, R.id.rate);
                        if (rate != null) {
                            missingId = R.id.ratingBar;
                            RatingBar ratingBar = ViewBindings.findChildViewById(view, R.id.ratingBar);
                            if (ratingBar != null) {
                                missingId = R.id.selectionBar;
                                // selectionBar is only checked for presence; it is not kept in the
                                // binding.
                                if (ViewBindings.findChildViewById(view, R.id.selectionBar) != null) {
                                    // Assumes the inflated root is a ConstraintLayout; any other
                                    // root type fails this cast with a ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    RatingDialogBinding binding = new RatingDialogBinding(root, cancel, desc1, desc2, descImg, rate, ratingBar);
                                    ratingDialog.setContentView(root);
                                    Window window = ratingDialog.getWindow();
                                    if (window != null) {
                                        // The layout's own shape shows at the transparent corners.
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                    Window window2 = ratingDialog.getWindow();
                                    if (window2 != null) {
                                        // Full screen width, with the height sized to the content.
                                        window2.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT);
                                    }
                                    Ref.FloatRef ratingValue = new Ref.FloatRef();
                                    // Seeded with the bar's starting rating, so a submit without
                                    // any change still sees the layout's initial value.
                                    ratingValue.element = ratingBar.getRating();
                                    ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(ratingValue, binding, this, rate));
                                    rate.setOnClickListener(new RatingSubmitListener(ratingValue, this, emailAddress, ratingDialog));
                                    cancel.setOnClickListener(new DismissListener(6, onCancel, ratingDialog));
                                    // When the activity is finishing, the dialog is not shown, yet
                                    // the method still returns normally with every listener wired.
                                    if (!this.activity.isFinishing()) {
                                        ratingDialog.show();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName gives the package:id/name form of the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
