/*
 * A shared one-argument callback held in INSTANCE: invoke passes its argument to j_2.f under the
 * label "it", dismisses it, then returns v_2.a.
 */
package com.pelnemex.wrap.scan.activities;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import jb.v_2;

import ub.l_2;

import vb.j_2;
import vb.k_2;

// Dismisses the bottom sheet dialog it is given.
public final class DismissBottomSheetAction extends k_2 implements l_2 {
    public static final DismissBottomSheetAction INSTANCE = new DismissBottomSheetAction();

    public DismissBottomSheetAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object sheet) {
        // Any argument that is not a BottomSheetDialog fails here with ClassCastException.
        AppCompatDialog dialog = (BottomSheetDialog) sheet;
        j_2.f(dialog, "it");
        dialog.dismiss();
        return v_2.a;
    }
}
