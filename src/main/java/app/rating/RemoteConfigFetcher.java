/*
 * Fetches and activates the Remote Config ad settings, then publishes them to static fields and to
 * a caller's callback. The steps run in order: set a one-hour minimum fetch interval, register a
 * default-constructed RemoteAdSettings serialized to JSON as the default for
 * "remote_config_timewarp", fetch, activate, and on completion parse that key back into settings.
 * The completion listener replaces defaultSettings, rebuilds categoryRows and only then invokes
 * the callback, so code reading the static fields sees the new values by the time the callback
 * runs.
 */
package app.rating;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.pelnemex.wrap.scan.utils.RemoteAdSettings;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.themes.GridItem;
import configcache.ConfigContainer;
import configcache.FetchHandler;
import executors.MainExecutor;
import firebase.CoreApp;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import remoteconfig.FetchTask;
import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;
import remoteconfig.RemoteConfigSettings;

public final class RemoteConfigFetcher {
    /**
     * Shared state replaced on each completed fetch; until then it holds a default-constructed
     * instance.
     */
    public static RemoteAdSettings defaultSettings = new RemoteAdSettings();
    /**
     * Holds one GridItem per category that has items, in the order the settings give; it is
     * cleared and refilled on each completion.
     */
    public static ArrayList<GridItem> categoryRows = new ArrayList<>();

    public static void fetchRemoteConfig(Activity context, Function1 updatedSettings) {
        MainExecutor executor = MainExecutor.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");

        // One hour is 3600 seconds, which passes the non-negative check below.
        long cacheResetInterval = TimeUnit.HOURS.toSeconds(1L);
        CoreApp app = CoreApp.getInstance();
        app.ensureActive();
        RemoteConfig remoteConfig = ((RemoteConfigComponent) app.components.get(RemoteConfigComponent.class)).getDefault();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        RemoteConfigSettings.RemoteConfigSettingsBuilder settingsBuilder = new RemoteConfigSettings.RemoteConfigSettingsBuilder();
        if (cacheResetInterval < 0L) {
            throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. "
                    + cacheResetInterval + " is an invalid argument");
        }
        settingsBuilder.minimumFetchInterval = cacheResetInterval;
        RemoteConfigSettings remoteConfigSettings = new RemoteConfigSettings(settingsBuilder);
        // The settings go to a FetchTask run on the config's executor; the steps that follow don't
        // wait for its result.
        Tasks.call(remoteConfig.executor, new FetchTask(remoteConfig, remoteConfigSettings));

        Gson parser = new Gson();
        RemoteAdSettings defaultSettingsObj = new RemoteAdSettings();
        StringWriter writer = new StringWriter();
        try {
            parser.toJson(defaultSettingsObj, RemoteAdSettings.class, parser.newJsonWriter(writer));
        } catch (IOException e) {
            // Gson's checked IOException is rethrown unchecked as JsonIOException.
            throw new JsonIOException(e);
        }
        String json = writer.toString();

        // The serialized default settings become the Remote Config defaults.
        Map<String, Object> defaultsMap = MapsKt.mapOf(new Pair<>("remote_config_timewarp", json));
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            // Byte arrays become strings in the platform default charset, and everything else uses
            // toString, so the JSON string passes through unchanged.
            if (entry.getValue() instanceof byte[]) {
                map.put(entry.getKey(), new String((byte[]) entry.getValue()));
            } else {
                map.put(entry.getKey(), entry.getValue().toString());
            }
        }

        ConfigContainer defaultsContainer = null;
        try {
            defaultsContainer = new ConfigContainer(new JSONObject(map), ConfigContainer.DEFAULT_FETCH_TIME,
                    new JSONArray(), new JSONObject(), 0L);
        } catch (JSONException e) {
            // On bad JSON the error is logged and defaultsContainer stays null, so the defaults
            // cache is left untouched below.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.forResult(null);
        }

        if (defaultsContainer != null) {
            remoteConfig.defaultsCache.put(defaultsContainer).onSuccessTask(executor, stored -> Tasks.forResult(null));
        }

        long cacheExpirationSeconds = remoteConfig.fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", com.google.firebase.remoteconfig.internal.b.j);
        // Copied so the fetch-type header is added without changing the handler's own header map.
        Map<String, String> customHeaders = new HashMap<>(remoteConfig.fetchHandler.i);
        customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // The fetch response is not read here; activate() makes the fetched values (if any) current.
        remoteConfig.fetchHandler.f.b().continueWithTask(remoteConfig.fetchHandler.c, new FetchHandler(remoteConfig.fetchHandler, cacheExpirationSeconds, customHeaders)).onSuccessTask(executor, response -> Tasks.forResult(null)).onSuccessTask(remoteConfig.executor, fetched -> remoteConfig.activate()).addOnCompleteListener(context, task -> {
            // Whatever the outcome, the settings are read back from "remote_config_timewarp", which
            // holds the defaults above when nothing was fetched.
            RemoteAdSettings settings = parser.fromJson(remoteConfig.getString("remote_config_timewarp"), RemoteAdSettings.class);
            // The listener is bound to the activity passed in and runs on its main thread, where
            // these static fields are replaced.
            defaultSettings = settings;
            // The older home lists one row per category, in the remote order.
            categoryRows.clear();
            // Example: with category order A, B, C where B has no items, the rows become A's first
            // item and then C's.
            for (String category : settings.getCategoryOrder()) {
                ArrayList<GridItem> items = ActivityUtils.filterByCategory(category);
                if (!items.isEmpty()) {
                    categoryRows.add(items.get(0));
                }
            }
            // Called last, after both static fields hold the new state.
            updatedSettings.invoke(settings);
        });
    }
}
