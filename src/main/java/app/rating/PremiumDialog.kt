package app.rating

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.billing.PurchaseManager
import app.ui.click.BaseActivity
import app.ui.click.PremiumDialogCallback
import app.ui.click.PurchaseResultListener
import com.timewarpscan.timewarpfilter.warpscan.facescanner.slitscan.warpfilter.R
import kotlin.jvm.internal.Ref

/**
 * The premium offer: a 2-hour countdown that keeps its remaining time between showings, the price
 * of the remote plan (IAP_removead_price 1-4, as on the subscription screen) and a buy button.
 * The callback hears true when the purchase fails or is cancelled, false when the offer is closed;
 * a purchase that succeeds goes home as premium.
 */
fun BaseActivity.showPremiumDialog(callback: (Boolean) -> Unit) {
    val dialog = Dialog(this)
    dialog.setContentView(R.layout.dialog_premium)
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    val selection = Ref.IntRef()
    // Any plan outside 2-4, including 1 and unset values, falls back to plan 1.
    selection.element = when (val plan = RemoteConfigFetcher.defaultSettings.IAP_removead_price.value) {
        2, 3, 4 -> plan
        else -> 1
    }
    // Plan n maps to index n-1: plan 1 gives "removeads", plan 3 gives "removeads2".
    val productId = arrayOf("removeads", "removeads1", "removeads2", "removeads3")[selection.element - 1]
    dialog.findViewById<TextView>(R.id.tvPrice).text = PurchaseManager.getInstance().getPrice(productId)
    // Replaces the single PurchaseManager listener, so whichever screen set one before stops
    // hearing results.
    PurchaseManager.getInstance().listener = PurchaseResultListener(this, callback)

    val timerPrefs = TimerPrefs(this)
    val timeLeftInMillis = Ref.LongRef()
    // A stored remainder resumes the countdown; without one it starts at the full duration.
    timeLeftInMillis.element = timerPrefs.prefs.getLong("timerMillis", timerPrefs.timerDurationMillis)
    val countDownTimer = DialogCountdownTimer(timeLeftInMillis.element, timeLeftInMillis,
        dialog.findViewById<AppCompatTextView>(R.id.tvTimer))
    // The dismiss listener gets the live remaining time, as the timer updates it.
    dialog.setOnDismissListener(PremiumDismissListener(this, timeLeftInMillis, countDownTimer))

    val premiumCallback = PremiumDialogCallback(this, selection, callback)
    dialog.findViewById<View>(R.id.btnContinue).setOnClickListener(PremiumDialogClick(this, dialog, premiumCallback))
    dialog.findViewById<View>(R.id.imgClose).setOnClickListener {
        // Dismisses first, then reports false.
        dialog.dismiss()
        premiumCallback.invoke(false)
    }
    countDownTimer.start()
    dialog.show()
}
