package app.convert;

/**
 * Holds what EncryptedConfigLoader needs to read the settings asset: the asset's name (r) and the
 * key that decrypts it (s). No key ships with the app, so s stays null unless a caller supplies
 * one; the loader then reports through its errors that the settings can't be read.
 */
public final class Converter {
    /** Name of the settings asset; the loader appends ".enc" outside debug builds. */
    public final Object r;
    /** Decryption key; null when none is available. */
    public final Object s;

    public Converter(String key) {
        this.r = "app_config.properties";
        this.s = key;
    }
}
