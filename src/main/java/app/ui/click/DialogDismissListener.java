/*
 * When a dialog is dismissed, this listener dismisses the dialog that an owning activity keeps in
 * a field. The value of kind chooses which activity type owner is cast to and which field is read.
 * One class serves three screens, so owner and kind must match: a mismatched owner fails the cast
 * at dismiss time.
 */
package app.ui.click;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;

import com.pelnemex.wrap.scan.activities.MainActivity;
import com.pelnemex.wrap.scan.activities.SavedImages;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object owner;

    public DialogDismissListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Kind 0 expects a BaseActivity, 1 a MainActivity and 2 a SavedImages; any other kind does
        // nothing.
        switch (this.kind) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) this.owner;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                AppCompatDialog appCompatDialog = baseActivity.activeDialog;
                // A null dialog field means there is nothing to close, so the listener returns
                // quietly.
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.owner;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Dialog dialog = mainActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            case 2:
                SavedImages savedImages = (SavedImages) this.owner;
                Intrinsics.checkNotNullParameter(savedImages, "this$0");
                AppCompatDialog appCompatDialog2 = savedImages.activeDialog;
                if (appCompatDialog2 != null) {
                    appCompatDialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
