/*
 * A Kotlin one-argument function held as a shared INSTANCE: invoke casts the argument, rejects
 * null through Intrinsics, closes the dialog and returns Unit, which is the result a Kotlin lambda
 * caller expects.
 */
package com.pelnemex.wrap.scan.activities;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Dismisses the bottom sheet dialog it is given.
public final class DismissDialogAction extends Lambda implements Function1 {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object sheet) {
        AppCompatDialog dialog = (BottomSheetDialog) sheet;
        // Fails fast on null, since the cast above lets null through.
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
