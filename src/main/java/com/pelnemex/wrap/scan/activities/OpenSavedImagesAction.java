/*
 * A no-argument Kotlin callback bound to one ImagePreviewActivity: invoke starts SavedImages from
 * that activity and then finishes it, so the preview leaves the back stack.
 */
package com.pelnemex.wrap.scan.activities;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Opens the saved images screen and closes the preview.
public final class OpenSavedImagesAction extends Lambda implements Function0 {
    public final ImagePreviewActivity activity;

    public OpenSavedImagesAction(ImagePreviewActivity imagePreviewActivity) {
        super(0);
        this.activity = imagePreviewActivity;
    }

    @Override
    public final Object invoke() {
        activity.startActivity(new Intent(activity, SavedImages.class));
        // Without this, pressing back in SavedImages would return to the preview.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
