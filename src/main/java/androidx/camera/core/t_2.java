/*
 * Runs one of fifteen deferred tasks, each taking up to three captured objects that the selector
 * decides how to cast. Most branches forward to one static method; selector 1 shows a splash
 * interstitial only while the activity is resumed, and selector 12 runs a Callable whose Task
 * result is chained onto a TaskCompletionSource. The splash branch uses the AdManager's
 * loadingDialog, splashInterstitial and splashPending, clearing splashPending on every path except
 * a resumed activity with neither an ad nor a listener.
 */
package androidx.camera.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.exoplayer2.d.g_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.ae_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.network.i_2;
import com.applovin.impl.sdk.utils.l_2;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.appsflyer.internal.AFa1aSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import ads.AdManager;
import app.dispatch.ConfigCallback;
import app.dispatch.SecondaryDispatcher;
import callbacks.AdActionListener;
import concurrency.TaskExecutors;
import handlers.DispatchEvent;
import handlers.DispatchTarget;
import handlers.EventDispatcher;
import payload.Payload;
import reply.Reply;
import results.ResultHandler;

public final class t_2 implements Runnable {
    /**
     * Selector; it also fixes how b_4, c and d are cast in run.
     */
    public final int a_5;
    public final Object b_4;
    public final Object c;
    public final Object d;

    @Override
    public final void run() {
        switch (a_5) {
            case 0:
                ImageCapture.o((ImageCapture) this.b_4, (Executor) this.c, (ImageCapture.OnImageCapturedCallback) this.d);
                break;
            case 1:
                AdManager manager = (AdManager) this.b_4;
                AppCompatActivity activity = (AppCompatActivity) this.c;
                AdActionListener adActionListener = (AdActionListener) this.d;
                // Only a RESUMED activity proceeds; STARTED or CREATED goes to the failure path at
                // the end of this case.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    if (manager.proceedBeforeShow && adActionListener != null) {
                        adActionListener.onProceed();
                        // The follow-up runs 1500 ms later on the calling thread's looper, whether
                        // or not an ad is then shown.
                        new Handler().postDelayed(new SecondaryDispatcher(4, manager, activity), 1500L);
                    }
                    // A loaded ad is shown and splashPending cleared; with no ad but a listener,
                    // the dialog is closed and onProceed called so the caller moves on; with
                    // neither, the method returns with splashPending as it was.
                    if (manager.splashInterstitial != null) {
                        StringBuilder builder = android.support.v4.media.d_2.f("start show InterstitialAd ");
                        builder.append(activity.getLifecycle().getCurrentState().name());
                        builder.append("/");
                        builder.append(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
                        Log.i("ExampleAdmob", builder.toString());
                        manager.splashInterstitial.show(activity);
                        manager.splashPending = false;
                        return;
                    } else if (adActionListener != null) {
                        Dialog dialog = manager.loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        adActionListener.onProceed();
                        manager.splashPending = false;
                        return;
                    } else {
                        return;
                    }
                }
                // Not resumed: the dialog is dismissed only when present, showing and its activity
                // alive, then splashPending is cleared before the failure is logged and reported.
                Dialog dialog2 = manager.loadingDialog;
                if (dialog2 != null && dialog2.isShowing() && !activity.isDestroyed()) {
                    manager.loadingDialog.dismiss();
                }
                manager.splashPending = false;
                Log.e("ExampleAdmob", "onShowSplash:   show fail in background after show loading ad");
                if (adActionListener != null) {
                    adActionListener.onShowFailed(new AdError(0, " show fail in background after show loading ad", "ExampleAd"));
                }
                break;
            case 2:
                g_2.a_2.a((g_2.a_2) this.b_4, (g_2) this.c, (Exception) this.d);
                break;
            case 3:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) this.b_4, (AppLovinError) this.c, (AppLovinAdLoadListener) this.d);
                break;
            case 4:
                ae_2.b((ae_2) this.b_4, (i_2) this.c, (AppLovinPostbackListener) this.d);
                break;
            case 5:
                com.applovin.impl.sdk.network.f_2.a((com.applovin.impl.sdk.network.f_2) this.b_4, (com.applovin.impl.sdk.network.h_2) this.c, (AppLovinPostbackListener) this.d);
                break;
            case 6:
                // d is passed uncast, so this target takes any Object as its third argument.
                com.applovin.impl.sdk.u_2.b((com.applovin.impl.sdk.u_2) this.b_4, (Long) this.c, this.d);
                break;
            case 7:
                // Selectors 7 and 8 call different l_2 methods with the n_2 object in different
                // fields: b_4 for 7, c for 8.
                l_2.f((n_2) this.b_4, (Bitmap) this.c, (ImageView) this.d);
                break;
            case 8:
                l_2.c((String) this.b_4, (n_2) this.c, (ImageView) this.d);
                break;
            case 9:
                com.applovin.impl.sdk.utils.m_2.y((AppLovinAdViewEventListener) this.b_4, (AppLovinAd) this.c, (AppLovinAdView) this.d);
                break;
            case 10:
                BigoAdsMediationAdapter.c((BigoAdsMediationAdapter) this.b_4, (String) this.c, (MaxRewardedAdapterListener) this.d);
                break;
            case 11:
                AFa1aSDK.a((AFa1aSDK) this.b_4, (Context) this.c, (Intent) this.d);
                break;
            case 12:
                // Selector 12 calls the Callable on the running thread; its Task continues on
                // executor c into a ConfigCallback built with selector 7 around the
                // TaskCompletionSource in d.
                ExecutorService executorService = TaskExecutors.backgroundExecutor;
                // Any Exception from call, or a NullPointerException if call returns null, is set
                // on d so waiters on its Task still finish instead of the error escaping run.
                try {
                    Task task = (Task) ((Callable) this.b_4).call();
                    task.continueWith((Executor) this.c, new ConfigCallback((TaskCompletionSource) this.d, 7));
                    return;
                } catch (Exception e) {
                    ((TaskCompletionSource) this.d).setException(e);
                    return;
                }
            case 13:
                EventDispatcher.dispatch((EventDispatcher) this.b_4, (DispatchEvent) this.c, (DispatchTarget) this.d);
                break;
            default:
                // Selectors 14 and above reach this branch.
                ResultHandler.Relay.deliver((ResultHandler) this.b_4, (Payload) this.c, (Reply) this.d);
                break;
        }
    }

    /**
     * The selector is the third parameter, between the second and third stored objects.
     */
    public t_2(Object obj, Object obj2, int i, Object obj3) {
        this.a_5 = i;
        this.b_4 = obj;
        this.c = obj2;
        this.d = obj3;
    }
}
