/*
 * Holds configuration values in a map and answers boolean lookups; getBoolean first writes the
 * default values whenever the initialized flag is unset, then reads the stored flag.
 */
package app.config;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConfigStore {
    private final Map values = new HashMap();

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private final synchronized void setDefaults() {
        values.put("assetOnlyUpdates", Boolean.FALSE);
    }

    // The key is not consulted; the asset-only updates flag is always read
    public final synchronized boolean getBoolean(String key) {
        if (!initialized.get()) {
            setDefaults();
        }
        Object value = values.get("assetOnlyUpdates");
        // A missing or non-Boolean value yields false.
        if (value instanceof Boolean) {
            return ((boolean) value);
        }
        return false;
    }
}
