package app.ui.click;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.rating.ActivityUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelnemex.wrap.scan.activities.SavedImages;

import vb.Intrinsics;
import x9.FileModel;

/**
 * Dismisses the options dialog and confirms deleting one saved file; position must index the list
 * the chosen action edits.
 */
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

        Intrinsics.f(activity, "this$0");
        Intrinsics.f(fileModel, "$fileModel");

        FirebaseAnalytics.getInstance(activity).a(null, "my_creation_delete_click");

        AppCompatDialog appCompatDialog = activity.dialog;
        if (appCompatDialog != null) {
            appCompatDialog.dismiss();
        }

        // firstVisit selects which backing list is edited: images when true, allImages when false.
        if (activity.firstVisit) {
            ActivityUtils.showDeleteDialog(activity, new DeleteFileAction(fileModel.file, activity, position));
        } else {
            ActivityUtils.showDeleteDialog(activity, new DeleteFileFromListAction(fileModel.file, activity, position));
        }
    }
}
