// Stand-in for FlagImageView (com.github.KaKaVip:Android-Flag-Kit, an ImageView showing a
// country's flag), which no registry serves: a plain ImageView; a flag is the app's placeholder
// drawable "flag_<country code>" (one solid colour each), none for an unknown code.
package com.haipq.android.flagkit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Locale;

public class FlagImageView extends AppCompatImageView {
    public FlagImageView(Context context) {
        super(context);
    }

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryCode(String countryCode) {
        int resId = countryCode == null ? 0 : getResources().getIdentifier(
                "flag_" + countryCode.toLowerCase(Locale.ROOT), "drawable", getContext().getPackageName());
        setImageResource(resId);
    }
}
