package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Full-screen dialog that covers the screen while an app open ad is brought up.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        // A fullscreen theme without a title bar, so the dialog covers the whole screen.
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(getContext());
        text.setText("Loading ad");
        setContentView(text);
    }
}
