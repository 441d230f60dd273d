/*
 * Keeps the single ConfigStoreFactory, created when this class initializes.
 */
package app.config;

final class ConfigStoreHolder {
    private final static ConfigStoreFactory instance = new ConfigStoreFactory();

    static ConfigStoreFactory getInstance() {
        return instance;
    }
}
