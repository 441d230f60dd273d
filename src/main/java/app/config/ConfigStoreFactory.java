package app.config;

import q7.c0_2;

public final class ConfigStoreFactory implements c0_2 {
    public static ConfigStoreFactory getInstance() {
        return ConfigStoreHolder.getInstance();
    }

    @Override
    public final Object zza() {
        // Each call returns a fresh, separate store; no instance is shared.
        return new ConfigStore();
    }
}
