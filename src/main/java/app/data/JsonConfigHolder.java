/*
 * Pairs a ConfigSource, fixed at construction, with a mutable JSONObject that stays null until
 * assigned.
 */
package app.data;

import org.json.JSONObject;

import app.config.ConfigReader;
import app.config.ConfigSource;

public final class JsonConfigHolder implements ConfigReader.JsonValueHolder {
    public JSONObject json;
    public final ConfigSource config;

    public JsonConfigHolder(ConfigSource configSource) {
        this.config = configSource;
    }
}
