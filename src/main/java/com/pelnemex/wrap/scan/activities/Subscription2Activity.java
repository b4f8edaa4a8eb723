/*
 * Shows a single remove-ads purchase screen. A lazily inflated binding supplies the price button,
 * cancel button, terms and policy links and an old-price label. onCreate reads the remote
 * IAP_removead_price value to pick which product's price to show and which plan number to store in
 * selectedPlan. It then prints a struck-through reference price and registers a listener on the
 * shared PurchaseManager. Taps on the price area go to NavClickHandler. App-open ads are turned
 * off on each resume and turned back on in onDestroy only when the remote app-open setting is 1.
 */
package com.pelnemex.wrap.scan.activities;

import app.rating.ActivityUtils;
import app.rating.RemoteConfigFetcher;

import app.billing.ClickHandler;
import app.billing.NavClickHandler;
import app.billing.PurchaseManager;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.TextPairBinding;

import com.pelnemex.wrap.scan.utils.RemoteAdSettings;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.purchase.PurchaseListener;

public final class Subscription2Activity extends AppCompatActivity {
  
    public static final int INITIAL_STATE = 0;
    /**
     * Lazy holder. Inflating activity_subscription2 and checking its views happen on the first
     * getBinding call, which onCreate makes at setContentView.
     */
    public final Lazy binding;
    /**
     * Plan number for the product shown: 1 for removeads, 2 for removeads1, 3 for removeads2, 4
     * for removeads3. It starts at 1 and onCreate sets it again.
     */
    public int selectedPlan;

    public Subscription2Activity() {
        this.binding = LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                View view = getLayoutInflater().inflate(R.layout.activity_subscription2, null, false);

                TextView btnPrice = (TextView) ViewBindings.findChildViewById(view, R.id.btnPrice);
                // id is set after the first lookup but before its null check, so a missing
                // btnPrice still reports R.id.btnPrice.
                int id = R.id.btnPrice;
                if (btnPrice != null) {
                    id = R.id.cl_price;
                    final ConstraintLayout clPrice = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_price);
                    if (clPrice != null) {
                        id = R.id.imgCancel;
                        ImageView imgCancel = (ImageView) ViewBindings.findChildViewById(view, R.id.imgCancel);
                        if (imgCancel != null) {
                            id = R.id.linearLayout4;
                            // linearLayout4 must be present but is not kept. TextPairBinding
                            // stores only the root and the six views passed below.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout4) != null) {
                                id = R.id.policy;
                                final TextView policy = (TextView) ViewBindings.findChildViewById(view, R.id.policy);
                                if (policy != null) {
                                    id = R.id.terms;
                                    final TextView terms = (TextView) ViewBindings.findChildViewById(view, R.id.terms);
                                    if (terms != null) {
                                        id = R.id.tvPriceOld;
                                        final AppCompatTextView tvPriceOld = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvPriceOld);
                                        if (tvPriceOld != null) {
                                            // The root is cast to ConstraintLayout, so the layout
                                            // root must be one.
                                            return new TextPairBinding((ConstraintLayout) view, btnPrice, clPrice, imgCancel, policy, terms, tvPriceOld);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is missing. id names the first ID whose lookup
                // failed.
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
        this.selectedPlan = 1;
    }

    public final TextPairBinding getBinding() {
        return (TextPairBinding) this.binding.getValue();
    }

    /**
     * Sets the text and ORs the strike-through flag into the current paint flags, so flags already
     * set stay in place. Calling it again leaves the flag set.
     */
    public final void setStrikethroughPrice(String price) {
        TextView textView = getBinding().tvPriceOld;
        textView.setText(price);
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Makes the bars transparent before content is set, and onResume repeats this on each
            // resume.
            ActivityUtils.transparentBarExcludeNav(window);
        }
        setContentView(getBinding().root);

        Log.d("showsubscriptionsvhbhbh", "onCreate: ");
        getBinding().imgCancel.setOnClickListener(view -> finish());


        getBinding().terms.setOnClickListener(view -> ActivityUtils.openPrivacyPolicy(this));


        getBinding().policy.setOnClickListener(new ClickHandler(this, 6));

        RemoteAdSettings settings = RemoteConfigFetcher.defaultSettings;
        // Branches on this value: 2 shows removeads1, 3 shows removeads2, 4 shows removeads3, and
        // any other value, such as 0 or 1, shows removeads. Example: value 3 sets btnPrice to the
        // removeads2 price and selectedPlan to 3.
        int removeAdPrice = settings.getIAP_removead_price().getValue();

        if (removeAdPrice != 2) {
            if (removeAdPrice != 3) {
                if (removeAdPrice != 4) {
                    Log.d("showbillingsubnew", "onCreate:else ");
                    PurchaseManager purchaseManager = PurchaseManager.getInstance();
                    String price = purchaseManager.getPrice("removeads");

                    getBinding().btnPrice.setText(price);

                    this.selectedPlan = 1;

                    // Reference price: getPriceAmount(1, product) is formatted and prefixed with
                    // the currency symbol taken from the displayed price string, so both labels
                    // show the same currency.
                    String amount = ActivityUtils.formatPrice(PurchaseManager.getInstance().getPriceAmount(1, "removeads"));

                    setStrikethroughPrice(ActivityUtils.getCurrencySymbol(price) + amount);
                } else {
                    Log.d("showbillingsubnew", "onCreate:4 ");
                    PurchaseManager purchaseManager = PurchaseManager.getInstance();
                    String price = purchaseManager.getPrice("removeads3");

                    getBinding().btnPrice.setText(price);

                    this.selectedPlan = 4;

                    String amount = ActivityUtils.formatPrice(PurchaseManager.getInstance().getPriceAmount(1, "removeads3"));

                    setStrikethroughPrice(ActivityUtils.getCurrencySymbol(price) + amount);
                }
            } else {
                Log.d("showbillingsubnew", "onCreate:3 ");
                PurchaseManager purchaseManager = PurchaseManager.getInstance();
                String price = purchaseManager.getPrice("removeads2");

                getBinding().btnPrice.setText(price);

                this.selectedPlan = 3;

                String amount = ActivityUtils.formatPrice(PurchaseManager.getInstance().getPriceAmount(1, "removeads2"));

                setStrikethroughPrice(ActivityUtils.getCurrencySymbol(price) + amount);
            }
        } else {
            Log.d("showbillingsubnew", "onCreate:2 ");
            PurchaseManager purchaseManager = PurchaseManager.getInstance();
            String price = purchaseManager.getPrice("removeads1");

            getBinding().btnPrice.setText(price);

            this.selectedPlan = 2;

            String amount = ActivityUtils.formatPrice(PurchaseManager.getInstance().getPriceAmount(1, "removeads1"));

            setStrikethroughPrice(ActivityUtils.getCurrencySymbol(price) + amount);
        }

        // Assigns the singleton's listener field directly, replacing any listener set before, so
        // callbacks go to this activity. A purchase shows a toast and goes to the premium home, a
        // cancel does nothing, and an error shows the message in a toast.
        PurchaseManager.getInstance().listener = new PurchaseListener() {
            @Override
            public final void onPurchased() {
                ActivityUtils.showToast(Subscription2Activity.this, "product purchased successfully");

                ActivityUtils.navigateToPremiumHome(Subscription2Activity.this);
            }

            @Override
            public final void onPurchaseCancelled() {
            }



            @Override
            public final void onPurchaseError(String s) {

                ActivityUtils.showToast(Subscription2Activity.this, "Error " + s);
            }
        };

        getBinding().clPrice.setOnClickListener(new NavClickHandler(this, 6));


    }



    @Override
    public final void onDestroy() {
        // Re-enables app-open ads only when remote getAppOpen is 1. With any other value they stay
        // off after onResume disabled them, and this runs before super.onDestroy.
        if (RemoteConfigFetcher.defaultSettings.getAppOpen().getValue() == 1) {
            ActivityUtils.enableAppOpenAd();
        }

        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        if (window != null) {
            ActivityUtils.transparentBarExcludeNav(window);
        }
        // Runs on every resume, so app-open ads stay off while this screen is in front.
        ActivityUtils.disableAppOpenAd();
    }
}
