/*
 * Bundles a dozen unrelated single-method callbacks behind one Object target, b_4, and an int
 * selector, a_5, so each instance is built for one purpose. Each method casts the target to the
 * type it needs. Only attachCompleter, onActivityResult and onAdRevenuePaid branch on the
 * selector; the other methods use the target the same way whatever a_5 holds. The methods cover
 * cursor rows, camera futures, the overlay-permission result, ad revenue, Firebase auto-init,
 * accessibility and task propagation, and share no state beyond the two fields.
 */
package androidx.activity.result;

import store.MessageStore;

import stream.Stream;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import app.analytics.AnalyticsBridge;
import app.rating.AppState;

import com.applovin.exoplayer2.c.i_2;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.i.k_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelnemex.wrap.scan.activities.MainActivity;

import executors.TaskExecutors;

import java.util.concurrent.ExecutorService;

import events.EventSource.Observer;
import session.SessionListener;
import ui.Holder;

import functions.Callback;
import functions.FragmentOwner;

import internal.Intrinsics;

import ads.AnalyticsTracker;

import status.MessageStatus;

import logging.Logger;

public final class a_2 implements ActivityResultCallback, CallbackToFutureAdapter.Resolver, FragmentResultListener, Observer, MaxAdRevenueListener, i_2.a_2, MessageStore.Listener, AccessibilityManagerCompat.TouchExplorationStateChangeListener, SessionListener, Continuation, OnSuccessListener, Holder.ItemListener {
    /**
     * Each method casts this receiver to the type it expects, so the caller must pair it with a
     * matching a_5; a wrong pairing fails with ClassCastException only when that callback runs.
     */
    public final Object b_4;
    // selects which of the bundled callbacks this instance performs
    public final int a_5;

    /**
     * Stores both values without checks, so a mismatched target and selector only shows up when a
     * callback fires.
     */
    public a_2(Object target, int i10) {
        this.a_5 = i10;
        this.b_4 = target;
    }

    /**
     * Passes the bundle to the AnalyticsBridge target's handler field whatever a_5 holds.
     */
    @Override
    public final void handle(Bundle bundle) {
        ((AnalyticsBridge) this.b_4).handler.handle(bundle);
    }

    @Override
    public final Object apply(Object obj) {
        // Treats the argument as a query cursor and, for each row, records the int in column 0 and
        // the string in column 1 with MESSAGE_TOO_OLD. The loop reads the cursor to its end, and
        // the function result is always null.
        MessageStore messageStore = (MessageStore) this.b_4;
        Cursor cursor = (Cursor) obj;
        Logger logger = MessageStore.logger;
        while (cursor.moveToNext()) {
            int i10 = cursor.getInt(0);
            String string = cursor.getString(1);
            messageStore.record(i10, MessageStatus.Code.MESSAGE_TOO_OLD, string);
        }
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Selectors 1 and 2 go to the camera classes; any other value, 0 included, casts the
        // target to Deferred and returns what Futures.a returns.
        switch (this.a_5) {
            case 1:
                return Camera2CameraControl.h((Camera2CameraControl) this.b_4, completer);
            case 2:
                return CameraRepository.a((CameraRepository) this.b_4, completer);
            default:
                return Futures.a((futures.Deferred) this.b_4, completer);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Selector 0 forwards the raw result to ActivityResultCallerKt.a. Every other value
        // ignores the ActivityResult's contents and checks the overlay permission again from
        // Settings.
        switch (this.a_5) {
            case 0:
                ActivityResultCallerKt.a((Callback) this.b_4, obj);
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                MainActivity mainActivity = MainActivity.instance;
                Intrinsics.f((MainActivity) this.b_4, "this$0");
                // The outcome depends on the current system setting, never on the result code or
                // intent. On grant the global ad flag becomes true before checkOverlayPermission
                // runs with the first ignore callback; on denial it becomes false and the second
                // callback is used. Toast duration 0 is LENGTH_SHORT.
                if (Settings.canDrawOverlays((MainActivity) this.b_4)) {
                    Toast.makeText((MainActivity) this.b_4, "Overlay Permission Granted", 0).show();
                    AppState.isAdEnabled = true;
                    ((MainActivity) this.b_4).checkOverlayPermission(MainActivity.IgnoreBooleanCallback.INSTANCE);
                    return;
                } else {
                    Toast.makeText((MainActivity) this.b_4, "Permission Denied", 0).show();
                    AppState.isAdEnabled = false;
                    ((MainActivity) this.b_4).checkOverlayPermission(MainActivity.IgnoreBooleanCallbackB.INSTANCE);
                    return;
                }
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        int i10 = this.a_5;
        // Selector 6 casts the target to Activity and reports with 1. Any other value, for example
        // 3, casts to Context and reports with 2.
        if (i10 != 6) {
            AnalyticsTracker.trackRevenue((Context) this.b_4, ad, 2);
            return;
        }
        AnalyticsTracker.trackRevenue((Activity) this.b_4, ad, 1);
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // Forwards the request key and result bundle unchanged, ignoring a_5.
        FragmentKt.a((FragmentOwner) this.b_4, str, bundle);
    }

    @Override
    public final void onSuccess(Object obj) {
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.b_4;
        Stream stream = (Stream) obj;
        com.google.firebase.messaging.a_2 messagingStore = FirebaseMessaging.m;
        FirebaseMessaging.a_2 state = firebaseMessaging.g;
        boolean isAutoInitEnabled;
        // The auto-init setting is read under the state's own monitor after state.a() runs. An
        // explicit Boolean in state.c wins; only when it is null does the code fall back to
        // state.this$0.a.g().
        synchronized (state) {
            state.a();
            Boolean bool = state.c;
            if (bool != null) {
                isAutoInitEnabled = bool.booleanValue();
            } else {
                isAutoInitEnabled = state.this$0.a.g();
            }
        }
        // Starting needs both auto-init and a non-null token from peek(). The started flag is read
        // under the stream's monitor, and start(0L) is issued only when it was false.
        if (isAutoInitEnabled && (stream.token.peek() != null)) {
            boolean started;
            synchronized (stream) {
                started = stream.started;
            }
            if (!started) {
                stream.start(0L);
            }
        }
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        widget.ViewHolderAccessor holder = (widget.ViewHolderAccessor) this.b_4;
        TextView textView = holder.textView;
        if (textView != null) {
            // Only a TextView with input type 0 is affected. While touch exploration is on, the
            // view is set to not important for accessibility (2); when it turns off, it is set to
            // important (1). A non-zero input type leaves the view as it is.
            int i10 = textView.getInputType();
            if (!(i10 != 0)) {
                ViewCompat.setImportantForAccessibility(holder.view, z ? 2 : 1);
            }
        }
    }

    /**
     * Casts the buffer to k_2 before handing it to the d_2 target, so any other subtype fails the
     * cast.
     */
    @Override
    public final void releaseOutputBuffer(i_2 i_2Var) {
        ((d_2) this.b_4).releaseOutputBuffer((k_2) i_2Var);
    }

    @Override
    public final Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.b_4;
        ExecutorService executorService = TaskExecutors.executor;
        // Mirrors the task into the completion source: success copies the result, and an exception
        // copies the failure. An unsuccessful task whose exception is null leaves the source
        // untouched, so it stays pending. The try variants do not throw if the source is already
        // complete, and null is always returned.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return null;
        } else if (task.getException() == null) {
            return null;
        } else {
            taskCompletionSource.trySetException(task.getException());
            return null;
        }
    }
}
