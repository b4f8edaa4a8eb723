/*
 * Shows a feedback screen: onCreate inflates the layout by hand, checks that each required child
 * view exists, wraps the needed ones in a MaterialButtonEditBinding, then wires the toolbar back
 * button, the radio group and the send button. A missing view stops creation with a
 * NullPointerException naming the resource that was not found. The radio group listener gets this
 * activity, and the send listener gets both the activity and the binding, so the public binding,
 * isReasonSelected and reason members are reachable from them. Back navigation, by the toolbar
 * button or the up action, goes through onBackPressed.
 */
package com.pelnemex.wrap.scan.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import app.rating.ActivityUtils;
import app.ui.actions.DismissListener;
import app.ui.click.BaseActivity;
import app.ui.click.FeedbackCheckListener;
import app.viewbinding.IncludedLayoutBinding;
import app.viewbinding.MaterialButtonEditBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityFeedback extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Set in onCreate only after every required view has been found; if creation throws on a
     * missing view it stays null.
     */
    public MaterialButtonEditBinding binding;
    /**
     * Starts false; none of this class's own methods read or write it after construction.
     */
    public boolean isReasonSelected;
    /**
     * Starts as an empty string rather than null; like isReasonSelected, this class's methods
     * never touch it.
     */
    public String reason = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Lets the content draw behind the status and navigation bars instead of being inset by
        // the system.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        // Inflated with no parent and attachToRoot false, so the view tree is attached only later
        // by setContentView.
        View inflate = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // id is reassigned before each lookup, so when a lookup returns null the final throw
        // reports the resource name of exactly that view.
        int id = R.id.btnSendFeedback;
        MaterialButton btnSendFeedback = (MaterialButton) ViewBindings.findChildViewById(inflate, id);
        if (btnSendFeedback != null) {
            // cardView, cardView2 and radio1 to radio4 are only checked for presence; none of them
            // is passed to the binding, which keeps the root, send button, text field, included
            // toolbar and radio group.
            id = R.id.cardView;
            MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(inflate, id);
            if (cardView != null) {
                id = R.id.cardView2;
                MaterialCardView cardView2 = (MaterialCardView) ViewBindings.findChildViewById(inflate, id);
                if (cardView2 != null) {
                    id = R.id.etFeedback;
                    EditText etFeedback = (EditText) ViewBindings.findChildViewById(inflate, id);
                    if (etFeedback != null) {
                        id = R.id.include2;
                        View include2 = ViewBindings.findChildViewById(inflate, id);
                        if (include2 != null) {
                            // The included layout gets its own binding so its backBtn and title
                            // are reachable through include2.
                            IncludedLayoutBinding include2Binding = IncludedLayoutBinding.bind(include2);
                            id = R.id.radio1;
                            RadioButton radio1 = (RadioButton) ViewBindings.findChildViewById(inflate, id);
                            if (radio1 != null) {
                                id = R.id.radio2;
                                RadioButton radio2 = (RadioButton) ViewBindings.findChildViewById(inflate, id);
                                if (radio2 != null) {
                                    id = R.id.radio3;
                                    RadioButton radio3 = (RadioButton) ViewBindings.findChildViewById(inflate, id);
                                    if (radio3 != null) {
                                        id = R.id.radio4;
                                        RadioButton radio4 = (RadioButton) ViewBindings.findChildViewById(inflate, id);
                                        if (radio4 != null) {
                                            id = R.id.radioGroup;
                                            RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, id);
                                            if (radioGroup != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's root element must be one or this throws
                                                // ClassCastException.
                                                this.binding = new MaterialButtonEditBinding((ConstraintLayout) inflate, btnSendFeedback, etFeedback, include2Binding, radioGroup);
                                                setContentView((ConstraintLayout) inflate);
                                                MaterialButtonEditBinding binding = this.binding;
                                                if (binding == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                ImageView backBtn = binding.include2.backBtn;
                                                Intrinsics.checkNotNullExpressionValue(backBtn, "include2.backBtn");
                                                // ActivityUtils.setOnClick takes a Function0, hence
                                                // the BackAction wrapper instead of a plain click
                                                // listener.
                                                ActivityUtils.setOnClick(backBtn, new BackAction());
                                                binding.include2.title.setText(getString(R.string.feedback));
                                                binding.radioGroup.setOnCheckedChangeListener(new FeedbackCheckListener(this));
                                                binding.btnSendFeedback.setOnClickListener(new DismissListener(1, this, binding));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup above returned null; getResourceName turns the numeric id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only when it is first shown.
        ActivityUtils.disableAppOpenAd();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Performs back handling first, then still returns the superclass result for the up
        // navigation.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Returns Unit.INSTANCE to satisfy the Function0 return type expected by
     * ActivityUtils.setOnClick.
     */
    public class BackAction implements Function0 {
        @Override
        public final Object invoke() {
            ActivityFeedback.this.onBackPressed();
            return Unit.INSTANCE;
        }
    }
}
