/*
 * Shows a bottom-sheet dialog that describes one ProductDetails and lets the user confirm or
 * cancel a test purchase. onCreate inflates the layout, fills four text views from the product,
 * and wires two listeners. The continue button gets ClickHandler action 0 and the area outside the
 * sheet gets NavClickHandler action 0. Those handlers report onPurchased or onPurchaseCancelled to
 * the stored callback and dismiss the dialog. onStart then widens the window to the full width.
 */
package app.billing;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R;

import app.purchase.PurchaseListener;

public final class BillingTestDialog extends BottomSheetDialog {

    public ProductDetails product;

    public TextView titleText;

    public TextView descriptionText;

    public TextView idText;

    public TextView priceText;

    public TextView continueButton;

    public PurchaseListener callback;

    /**
     * Chooses the price source in onCreate: 1 reads product.a(), and any other value reads the
     * first pricing phase of the first entry in product.i. The constructor sets 1.
     */
    public int type;

    public BillingTestDialog(ProductDetails product, @NonNull AppCompatActivity context, PurchaseListener callback) {
        super(context);
        this.product = product;
        this.type = 1;
        this.callback = callback;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.view_billing_test);
        this.titleText = findViewById(R.id.txtTitle);
        this.descriptionText = findViewById(R.id.txtDescription);
        this.idText = findViewById(R.id.txtId);
        this.priceText = findViewById(R.id.txtPrice);
        this.continueButton = findViewById(R.id.txtContinuePurchase);
        ProductDetails product = this.product;
        // With a null product the text views keep their layout defaults and neither click listener
        // is attached, so no callback method is invoked from this dialog.
        if (product != null) {
            this.titleText.setText(product.e);
            this.descriptionText.setText(this.product.f);

            this.idText.setText(this.product.c);

            if (this.type == 1) {
                this.priceText.setText(this.product.a().a);
            } else {
                // Requires product.i to have at least one entry whose nested list holds at least
                // one phase, otherwise get(0) throws IndexOutOfBoundsException.
                this.priceText.setText(((ProductDetails.PricingPhase) ((ProductDetails.SubscriptionOfferDetails) this.product.i
                        .get(0)).a.a.get(0)).a);
            }

            this.continueButton.setOnClickListener(new ClickHandler(this, 0));
            // A tap outside the sheet is treated as a cancellation through NavClickHandler, so the
            // callback is told before the dialog closes.
            getWindow().getDecorView().findViewById(com.karumi.dexter.R.id.touch_outside).setOnClickListener(new NavClickHandler(this, 0));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start: the sheet takes the full width while its height follows the
        // content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
