/*
 * Routes a view click to one of seven actions picked by the case index given at construction,
 * casting target and argument to the types that case expects. The cases are: run a listener and
 * then dismiss a snackbar; check feedback text and open an email chooser with device details; log
 * an event and move an onboarding pager; switch the saved-images list to all images and restyle
 * two buttons; run an optional callback and cancel an alert dialog; open app details settings and
 * dismiss a dialog; or pass a bottom sheet to a callback. If the index and the objects don't
 * match, the cast fails with ClassCastException at click time.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.ActivityFeedback;
import com.pelnemex.wrap.scan.activities.OnBoardingActivity;
import com.pelnemex.wrap.scan.activities.SavedImages;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.callbacks.SavedFilesAdapter;
import app.rating.ActivityUtils;
import app.viewbinding.MaterialButtonEditBinding;
import app.viewbinding.ShimmerButtonsBinding;
import app.viewbinding.ViewPagerShimmerBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 5, negatives included, falls to the
     * default branch.
     */
    public final int caseIndex;
    /**
     * Object the chosen branch acts on, cast only when clicked; its type depends on caseIndex,
     * such as a Snackbar for 0 or a Context for 5.
     */
    public final Object target;
    /**
     * Second object for the branch, such as a listener, view binding or dialog; only case 4
     * tolerates a null target, and none of the branches checks this field for null.
     */
    public final Object argument;

    @Override
    public final void onClick(View v) {
        switch (caseIndex) {
            case 0:
                BaseTransientBottomBar snackbar = (Snackbar) target;
                View.OnClickListener listener = (View.OnClickListener) argument;

                // The clicked view is forwarded unchanged, and the snackbar is dismissed only
                // after this call returns, so an exception here leaves it showing.
                listener.onClick(v);

                snackbar.dismiss();

                break;
            case 1: {
                ActivityFeedback activityFeedback = (ActivityFeedback) target;
                MaterialButtonEditBinding binding = (MaterialButtonEditBinding) argument;

                // Without a selected reason, the text is neither checked nor sent; control drops
                // to the "Please Select Option" toast.
                if (activityFeedback.isReasonSelected) {
                    EditText etFeedback = binding.etFeedback;
                    String text = etFeedback.getText().toString();

                    // Strips characters up to ' ' from both ends of the input
                    int end = text.length() - 1;
                    int start = 0;
                    boolean startFound = false;
                    // start moves right until a character above ' ' is found, and then end moves
                    // left; for example, "  hi " gives start 2 and end 3, while an empty or
                    // all-blank text leaves start past end.
                    while (start <= end) {
                        boolean isBlank = text.charAt(!startFound ? start : end) <= ' ';
                        if (!startFound) {
                            if (!isBlank) {
                                startFound = true;
                                continue;
                            }
                            start++;
                            continue;
                        }
                        if (!isBlank) {
                            break;
                        }
                        end--;
                    }
                    // A text that is empty after trimming shows the feedback message and sends
                    // nothing.
                    if (text.subSequence(start, end + 1).toString().length() == 0) {
                        String message = activityFeedback.getString(R.string.feedback_msg);
                        ActivityUtils.showToast(activityFeedback, message);
                        break;
                    }

                    String title = activityFeedback.reason;
                    // The body keeps the untrimmed text, followed by four line breaks before the
                    // device details.
                    StringBuilder builder = new StringBuilder().append(binding.etFeedback.getText()).append("\n\n\n\n");
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    String release = Build.VERSION.RELEASE;
                    long currentTimeMillis = System.currentTimeMillis();
                    String time = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                            .format(new Date(currentTimeMillis)).toString();
                    Locale locale = Locale.getDefault();
                    String lowerModel = model.toLowerCase(locale);
                    Locale locale1 = Locale.getDefault();
                    String lowerManufacturer = manufacturer.toLowerCase(locale1);
                    // If the lowercased model already starts with the lowercased manufacturer,
                    // only the capitalized model is appended; otherwise a labelled block with
                    // manufacturer, model, Android release, formatted time, version name and
                    // version code is appended.
                    String body = builder.append(kotlin.text.StringsKt.startsWith(lowerModel, lowerManufacturer, false) ? ActivityUtils.capitalize(model)
                            : new StringBuilder("Device Name: ").append(ActivityUtils.capitalize(manufacturer))
                            .append("\n Device Model: ").append(model).append("\n Android Version: ")
                            .append(ActivityUtils.capitalize(release)).append("\n Time:").append(ActivityUtils.capitalize(time)).append("\n Version name: ")
                            .append(ActivityUtils.capitalize("2.55")).append("\n Version code: ").append(ActivityUtils.capitalize(String.valueOf(65)))
                            .toString()).toString();

                    // This SENDTO intent with a bare mailto: URI becomes the selector of the SEND
                    // intent below, so the chooser offers email apps while the SEND intent carries
                    // the recipient, subject and body.
                    Intent selector = new Intent("android.intent.action.SENDTO");
                    selector.setData(Uri.parse("mailto:"));
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@app.example"});
                    // The subject joins the app name string with the selected reason, giving "<app
                    // name> Feedback: <reason>".
                    intent.putExtra("android.intent.extra.SUBJECT",
                            activityFeedback.getString(R.string.app_name) + " Feedback: " + title);
                    intent.putExtra("android.intent.extra.TEXT", body);
                    intent.setSelector(selector);
                    activityFeedback.startActivity(Intent.createChooser(intent, "Send email..."));
                    break;
                }
                ActivityUtils.showToast(activityFeedback, "Please Select Option");

                break;
            }
            case 2:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) target;
                ViewPagerShimmerBinding viewPagerShimmerBinding = (ViewPagerShimmerBinding) argument;

                // The event is logged with no parameters before the pager moves back one page.
                FirebaseAnalytics.getInstance(onBoardingActivity).logEvent("onboarding2_view", null);
                ViewPager2 viewPager = viewPagerShimmerBinding.viewPager;
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                viewPager.setCurrentItem(viewPager.getCurrentItem());

                break;
            case 3:
                SavedImages savedImages = (SavedImages) target;
                ShimmerButtonsBinding shimmerButtonsBinding = (ShimmerButtonsBinding) argument;

                // Marks the list as no longer the first (My Creations) one before the adapter
                // is notified, so deletes act on allImages.
                savedImages.firstVisit = false;
                SavedFilesAdapter adapter = savedImages.listCallback;
                // No adapter may be set yet, so the notification is skipped in that case.
                if (adapter != null) {
                    adapter.updateList(savedImages.allImages);
                }
                // My Creations gets a lineColor background with white text, and My Downloads gets
                // a white background with lineColor text.
                shimmerButtonsBinding.btnMyCreations.setBackgroundColor(ContextCompat.getColor(savedImages, R.color.lineColor));
                shimmerButtonsBinding.btnMyDownloads.setBackgroundColor(ContextCompat.getColor(savedImages, R.color.white));
                shimmerButtonsBinding.btnMyCreations.setTextColor(savedImages.getColor(R.color.white));
                shimmerButtonsBinding.btnMyDownloads.setTextColor(savedImages.getColor(R.color.lineColor));

                break;
            case 4:
                Function0 onConfirm = (Function0) target;
                AlertDialog alertDialog = (AlertDialog) argument;

                // A null callback is allowed, and the dialog is still cancelled.
                if (onConfirm != null) {
                    onConfirm.invoke();
                }

                alertDialog.cancel();

                break;
            case 5:
                Context context = (Context) target;
                Dialog dialog = (Dialog) argument;

                ActivityUtils.disableAppOpenAd();
                // The package URI built from this app's package name makes settings open on this
                // app's details page.
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
                // FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(settingsIntent);

                // The dialog is dismissed only after startActivity returns, so if the launch
                // throws, the dialog stays open.
                dialog.dismiss();

                break;

            default:
                // Catch-all branch: every caseIndex not matched above ends up passing the bottom
                // sheet dialog to this callback.
                Function1 callback = (Function1) target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) argument;

                callback.invoke(bottomSheetDialog);

                break;
        }
    }

    /**
     * Stores the three values as given; nothing checks that caseIndex fits the types of target and
     * argument, so a mismatch only shows up as a cast failure in onClick.
     */
    public DismissListener(int caseIndex, Object target, Object argument) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
    }
}
