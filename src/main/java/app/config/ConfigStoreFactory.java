/*
 * Hands out one shared factory through ConfigStoreHolder; each zza call builds a fresh
 * ConfigStore.
 */
package app.config;

import com.google.android.play.core.appupdate.internal.zzaf;

public final class ConfigStoreFactory implements zzaf {
    public static ConfigStoreFactory getInstance() {
        return ConfigStoreHolder.getInstance();
    }

    @Override
    public final Object zza() {
        return new ConfigStore();
    }
}
