/*
 * Handles a delete tap on a saved item: it logs my_creation_delete_click, dismisses any open
 * dialog and shows the delete confirmation, whose action depends on which list the screen is
 * showing.
 */
package app.ui.click;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.rating.ActivityUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.SavedImages;

import files.FileModel;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteImageClickListener implements View.OnClickListener {
    public final SavedImages activity;
    public final FileModel fileModel;
    public final int position;

    public DeleteImageClickListener(SavedImages activity, FileModel fileModel, int position) {
        this.activity = activity;
        this.fileModel = fileModel;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        SavedImages activity = this.activity;
        FileModel fileModel = this.fileModel;
        int position = this.position;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(fileModel, "$fileModel");

        FirebaseAnalytics.getInstance(activity).logEvent("my_creation_delete_click", null);

        // The dialog that is currently open is closed first, so the confirmation does not sit on
        // top of it.
        AppCompatDialog appCompatDialog = activity.activeDialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }

        // firstVisit is set by the saved-images tab click in ActionClickListener; when it is true
        // the delete edits images, otherwise allImages, and position must index that same list.
        if (activity.firstVisit) {
            ActivityUtils.showDeleteDialog(activity, new DeleteFileAction(fileModel.file, activity, position));
        } else {
            ActivityUtils.showDeleteDialog(activity, new DeleteFileFromListAction(fileModel.file, activity, position));
        }
    }
}
