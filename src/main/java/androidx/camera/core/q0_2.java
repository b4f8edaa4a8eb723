/*
 * Runs one of four deferred tasks with four captured objects, picked by the selector: a video
 * save, an interstitial show that first checks the activity's lifecycle, or one of two forwarding
 * calls. The interstitial branch either shows the ad or, when the activity is not resumed, closes
 * the loading dialog and reports a failure to the listener.
 */
package androidx.camera.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.Executor;

import ads.AdManager;
import callbacks.AdActionListener;

public final class q0_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    @Override
    public final void run() {
        switch (a) {
            case 0:
                VideoCapture.a((VideoCapture) this.b, (VideoCapture.OutputFileOptions) this.c, (Executor) this.d, (VideoCapture.OnVideoSavedCallback) this.e);
                break;
            case 1:
                // The context must be an AppCompatActivity: it is cast to one here, and to
                // Activity when showing and when checking isDestroyed.
                AdManager manager = (AdManager) this.b;
                Context context = (Context) this.c;
                AdActionListener adActionListener = (AdActionListener) this.d;
                InterstitialAd interstitialAd = (InterstitialAd) this.e;
                ComponentActivity activity = (AppCompatActivity) context;
                // Only RESUMED passes isAtLeast(RESUMED); a STARTED or CREATED activity goes to
                // the failure path below.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    if (manager.proceedBeforeShow && adActionListener != null) {
                        adActionListener.onProceed();
                        // The follow-up is posted to a Handler on the calling thread's looper and
                        // runs 1500 ms later, after show has already been called.
                        new Handler().postDelayed(new androidx.browser.trusted.d_2(4, manager, context), 1500L);
                    }
                    StringBuilder builder = android.support.v4.media.d_2.f("start show InterstitialAd ");
                    String name = activity.getLifecycle().getCurrentState().name();
                    // The log line pairs the activity state with the process state, e.g.
                    // RESUMED/STARTED.
                    String name2 = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name();
                    builder.append(name);
                    builder.append("/");
                    builder.append(name2);
                    Log.i("ExampleAdmob", builder.toString());
                    // Returning here keeps a successful show from also dismissing the dialog or
                    // reporting a failure.
                    interstitialAd.show((Activity) context);
                    return;
                }
                Dialog dialog = manager.loadingDialog;
                // The dialog is dismissed only when it exists, is still showing and its activity
                // is not destroyed.
                if (dialog != null && dialog.isShowing() && !((Activity) context).isDestroyed()) {
                    manager.loadingDialog.dismiss();
                }
                Log.e("ExampleAdmob", "showInterstitialAd:   show fail in background after show loading ad");
                if (adActionListener != null) {
                    // The failure reaches the listener as an AdError with code 0; with no listener
                    // it is only logged.
                    adActionListener.onShowFailed(new AdError(0, " show fail in background after show loading ad", "ExampleAd"));
                }
                break;
            case 2:
                com.applovin.impl.sdk.utils.m_2.r((AppLovinAdViewEventListener) this.b, (AppLovinAd) this.c, (AppLovinAdView) this.d, (AppLovinAdViewDisplayErrorCode) this.e);
                break;
            default:
                // This call takes d as the String and c as the format, the reverse of field order,
                // so callers must store the format second and the string third.
                BigoAdsMediationAdapter.g((BigoAdsMediationAdapter) this.b, (String) this.d, (MaxAdFormat) this.c, (MaxAdViewAdapterListener) this.e);
                break;
        }
    }

    public q0_2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
        this.e = obj4;
    }
}
