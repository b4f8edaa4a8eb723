/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; not rebuilt), under the names the
 * app's inlined fetch uses: a fetch completes with no remote values, so the defaults rule.
 */
package configcache;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public final class ConfigContainer {
    public static final Date DEFAULT_FETCH_TIME = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    public ConfigContainer(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata, long templateVersion) throws org.json.JSONException {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }
}
