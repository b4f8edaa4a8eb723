/*
 * Bundles many unrelated single-method callbacks behind one selector, a, so each instance is built
 * for one purpose and only the method of the matching interface is meant to be called. The JSON
 * readers parse file-content and thread records. The boolean hook enables SDK features; for crash
 * reporting it installs a process-wide uncaught-exception handler and uploads saved crash reports
 * as one batch. The Function cases query SQLite databases, statements and cursors, and the
 * remaining methods forward to media, layout and Firebase helpers. No state is kept besides a.
 */
package androidx.camera.core;

import store.MessageStore;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import checks.ThreadCheck;

import com.applovin.exoplayer2.e.b0_2;
import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g.e.g_2;
import com.applovin.exoplayer2.h.ad_2;
import com.applovin.exoplayer2.j.i_2;
import com.facebook.internal.e0_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;

import crash.CrashHandler;

import encoding.Encoder;

import instrument.Instrument;
import instrument.Report;
import instrument.ReportFiles;
import instrument.ReportFilter;

import internal.Intrinsics;

import report.FileContents;
import report.ThreadData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import loader.Loader;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

import sdk.ApiRequest;
import sdk.RequestBatch;
import sdk.RequestTask;
import sdk.ResponseCallback;
import sdk.SdkCore;
import sdk.SdkSettings;

import shield.CrashGuard;

import components.Dispatcher;
import json.JsonCodec;

public final class c0_2 implements Function, Interpolator, com.applovin.exoplayer2.l.h_2, l_2, g_2.a_2, com.applovin.exoplayer2.g_2.a_2, com.facebook.internal.l_2.a_2, MessageStore.Listener, TextInputLayout.f_2, Dispatcher.Listener, JsonCodec.Reader, SuccessContinuation {
    // selects which of the bundled callbacks this instance performs
    public final int a;

    /**
     * This one int fixes every behavior; a value that matches no case falls to each switch's
     * default branch.
     */
    public c0_2(int i10) {
        this.a = i10;
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // Selector 27 reads a file-contents object; any other value reads a thread record.
        switch (this.a) {
            case 27: {
                Encoder encoder = JsonCodec.codec;
                reader.beginObject();
                String filename = null;
                byte[] contents = null;
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    // Only filename and contents are taken, in any order, and every other key's
                    // value is skipped so extra fields don't break parsing. A repeated key
                    // overwrites the earlier value.
                    if (!key.equals("filename")) {
                        if (!key.equals("contents")) {
                            reader.skipValue();
                            continue;
                        }
                        // Flag 2 is Base64.NO_WRAP.
                        contents = Base64.decode(reader.nextString(), 2);
                        if (contents == null) {
                            throw new NullPointerException("Null contents");
                        }
                        continue;
                    }
                    filename = reader.nextString();
                    if (filename == null) {
                        throw new NullPointerException("Null filename");
                    }
                }
                reader.endObject();
                String missing;
                // Absent fields are gathered into one message: missing starts as " filename" when
                // filename is absent, and an absent contents adds " contents" via d_2.e. A
                // non-empty result raises IllegalStateException, and this happens only after the
                // whole object has been consumed.
                if (filename == null) {
                    missing = " filename";
                } else {
                    missing = "";
                }
                if (contents == null) {
                    missing = android.support.v4.media.d_2.e(missing, " contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException(android.support.v4.media.d_2.e("Missing required properties:", missing));
                }
                return new FileContents(filename, contents);
            }
            default: {
                Encoder encoder = JsonCodec.codec;
                // Fills a thread builder. Frames come from JsonCodec.readArray with a lifecycle
                // a_2(28) element reader, name must be a non-null string, and importance is read
                // as an int. Other keys are skipped, and build() yields the result.
                ThreadData.Builder builder = new ThreadData.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "frames":
                            builder.frames = JsonCodec.readArray(reader, new androidx.camera.lifecycle.a_2(28));
                            continue;
                        case "name": {
                            String name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.name = name;
                            continue;
                        }
                        case "importance":
                            builder.importance = reader.nextInt();
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                return builder.build();
            }
        }
    }

    @Override
    public final void f(boolean z) {
        // Each case acts only when z is true; with false, selector 18 only reads SdkCore.INSTANCE.
        switch (this.a) {
            case 18:
                if (z) {
                    SdkCore.featureEnabled = true;
                } else {
                    SdkCore sdkCore = SdkCore.INSTANCE;
                }
                return;
            case 19:
                if (z) {
                    Loader loaderInstance = Loader.INSTANCE;
                    // The loader task is posted only when CrashGuard has not flagged Loader. An
                    // exception from execute is swallowed, while any other Throwable in this block
                    // goes to CrashGuard.handle for Loader instead of propagating from here.
                    if (!CrashGuard.isCrashing(Loader.class)) {
                        try {
                            s_2 task = new s_2(4);
                            e0_2 utility = e0_2.a;
                            try {
                                SdkCore.getExecutor().execute(task);
                            } catch (Exception ignored) {
                                // ignored
                            }
                        } catch (Throwable t) {
                            CrashGuard.handle(Loader.class, t);
                        }
                    }
                }
                return;
            default:
                if (z) {
                    // Install runs under CrashHandler.LOCK, so concurrent calls cannot both see a
                    // null instance. Later calls only log a warning, which keeps a single
                    // CrashHandler in the chain.
                    synchronized (CrashHandler.LOCK) {
                        SdkCore sdkCore = SdkCore.INSTANCE;
                        if (SdkSettings.isEnabled()) {
                            CrashHandler.Companion.prepare();
                        }
                        if (CrashHandler.instance != null) {
                            Log.w(CrashHandler.TAG, "Already enabled!");
                        } else {
                            // wraps the current default handler so it is still called
                            Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance = new CrashHandler(previousHandler));
                        }
                    }
                    com.facebook.internal.l_2 featureManager = com.facebook.internal.l_2.a;
                    // The crash-shield branch sets Instrument.enabled first. It uploads pending
                    // reports only when SDK settings allow it and e0_2.x() is false, and it sets
                    // CrashGuard.enabled even when nothing was uploaded.
                    if (com.facebook.internal.l_2.c(com.facebook.internal.l_2.b.CrashShield)) {
                        Instrument.enabled = true;
                        if (SdkSettings.isEnabled() && !e0_2.x()) {
                            File directory = ReportFiles.getDirectory();
                            File[] files;
                            // A missing directory and a failed listing both give an empty array,
                            // so the loop below runs zero times instead of failing on null.
                            if (directory == null) {
                                files = new File[0];
                            } else {
                                files = directory.listFiles(new ReportFilter());
                                if (files == null) {
                                    files = new File[0];
                                }
                            }
                            ArrayList requests = new ArrayList<>();
                            int length = files.length;
                            int i = 0;
                            while (i < length) {
                                File file = files[i];
                                i++;
                                Intrinsics.f(file, "file");
                                Report crashReport = new Report(file);
                                // Invalid reports are skipped. Each valid one becomes a POST whose
                                // crash_shield parameter holds the report's string form, and a
                                // JSONException drops only that report.
                                if (crashReport.isValid()) {
                                    JSONObject params = new JSONObject();
                                    try {
                                        params.put("crash_shield", crashReport.toString());
                                        String tag = ApiRequest.TAG;
                                        // For example, an application id of 1234 gives the path
                                        // 1234/instruments.
                                        String path = String.format("%s/instruments", Arrays.copyOf(new Object[]{SdkCore.getApplicationId()}, 1));
                                        Intrinsics.e(path, "java.lang.String.format(format, *args)");
                                        requests.add(ApiRequest.Factory.newPostRequest(null, path, params, new ResponseCallback(crashReport, 1)));
                                    } catch (JSONException ignored) {
                                        // ignored
                                    }
                                }
                            }
                            // Requests go out as one batch on the SDK executor, and only if at
                            // least one was built; three valid files give a single batch of three
                            // posts.
                            if (!requests.isEmpty()) {
                                RequestBatch batch = new RequestBatch(requests);
                                String tag = ApiRequest.TAG;
                                com.facebook.internal.f0_2.c(batch);
                                new RequestTask(batch).executeOnExecutor(SdkCore.getExecutor(), new Void[0]);
                            }
                        }
                        CrashGuard.enabled = true;
                    }
                    com.facebook.internal.l_2 featureManager2 = com.facebook.internal.l_2.a;
                    // When the ThreadCheck feature is on, this branch only reads ThreadCheck.level
                    // into a local.
                    if (com.facebook.internal.l_2.c(com.facebook.internal.l_2.b.ThreadCheck)) {
                        int level = ThreadCheck.level;
                    }
                }
                return;
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // All three cases make the same b0_2.a call with this instance, so the selector does not
        // change the result.
        switch (this.a) {
            case 9:
                return b0_2.a(this, uri, map);
            case 11:
                return b0_2.a(this, uri, map);
            default:
                return b0_2.a(this, uri, map);
        }
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Selectors 3 to 7 wrap single database or statement calls, boxing primitive results to
        // fit the Object return type.
        switch (this.a) {
            case 0:
                return ImageCapture.l((Boolean) obj);
            case 3:
                return ((SupportSQLiteDatabase) obj).getAttachedDbs();
            case 4:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk());
            case 5:
                return ((SupportSQLiteDatabase) obj).getPath();
            case 6:
                return Integer.valueOf(((SupportSQLiteStatement) obj).executeUpdateDelete());
            case 7:
                return Long.valueOf(((SupportSQLiteStatement) obj).simpleQueryForLong());
            case 22:
                Cursor cursor = (Cursor) obj;
                Logger logger = MessageStore.logger;
                // Returns column 0 of the first row as a Long, or a boxed 0L when the cursor has
                // no rows.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 23:
                Cursor cursor2 = (Cursor) obj;
                Logger logger2 = MessageStore.logger;
                // True when the query matched at least one row.
                return Boolean.valueOf(cursor2.getCount() > 0);
            default:
                Cursor cursor3 = (Cursor) obj;
                Logger logger3 = MessageStore.logger;
                // Joins the column 0 blobs of all rows in order. A first pass collects them and
                // sums their lengths, and a second pass copies each one at a running offset. Blobs
                // of 3 and 2 bytes give 5 bytes, with the second starting at offset 3; an empty
                // cursor gives a zero-length array.
                ArrayList arrayList = new ArrayList();
                int i10 = 0;
                while (cursor3.moveToNext()) {
                    byte[] blob = cursor3.getBlob(0);
                    arrayList.add(blob);
                    i10 += blob.length;
                }
                byte[] bArr = new byte[i10];
                int i11 = 0;
                for (int i12 = 0; i12 < arrayList.size(); i12++) {
                    byte[] bArr2 = (byte[]) arrayList.get(i12);
                    System.arraycopy(bArr2, 0, bArr, i11, bArr2.length);
                    i11 += bArr2.length;
                }
                return bArr;
        }
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        // Selectors 9 and 11 pick their own extractor factories; any other value uses b0_2.b().
        switch (this.a) {
            case 9:
                return com.applovin.exoplayer2.e.b.b.a();
            case 11:
                return com.applovin.exoplayer2.e.i.c_2.a();
            default:
                return b0_2.b();
        }
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // Restores an object from the bundle through the factory the selector picks: 13 to 16 map
        // to four specific classes, and any other value to com.applovin.exoplayer2.m.b.a.
        switch (this.a) {
            case 13:
                return com.applovin.exoplayer2.h.a.a_2.a(bundle);
            case 14:
                return ad_2.a(bundle);
            case 15:
                return com.applovin.exoplayer2.i.a_2.a(bundle);
            case 16:
                return i_2.a(bundle);
            default:
                return com.applovin.exoplayer2.m.b.a(bundle);
        }
    }

    @Override
    public final String extract(Context context) {
        // Ignores the selector and returns FirebaseCommonRegistrar.a's string for the context.
        return FirebaseCommonRegistrar.a(context);
    }

    @Override
    public final boolean evaluate(int i10, int i11, int i12, int i13, int i14) {
        // Passes all five ints unchanged; the selector plays no part.
        return com.applovin.exoplayer2.e.f.d_2.b(i10, i11, i12, i13, i14);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f10) {
        // Selector 1 uses Transition.c and any other value uses Transition.g, with the input
        // fraction passed straight through.
        switch (this.a) {
            case 1:
                return Transition.c(f10);
            default:
                return Transition.g(f10);
        }
    }

    /**
     * Calls hI() on the element whatever the selector holds.
     */
    @Override
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).hI();
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // Whatever the response holds, the continuation returns an already-completed task with a
        // null result.
        com.google.firebase.remoteconfig.internal.b.a_2 response = (com.google.firebase.remoteconfig.internal.b.a_2) obj;
        return Tasks.forResult(null);
    }
}
