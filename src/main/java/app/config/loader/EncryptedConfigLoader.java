/*
 * Loads a configuration asset, decrypts it when its name ends in ".enc", and serves it as an
 * in-memory stream of bytes ready for Properties. openConfigStream does the work once. It builds
 * the asset name from config.r, opens it through an AssetManager fetched on first use, reads it as
 * UTF-8 and passes it to AesDecryptor with config.s as the second argument. The result is escaped
 * to ASCII and kept in cachedBytes, so later calls never touch the asset. Failures are posted to
 * the shared errors LiveData rather than thrown, except at the null check at the end.
 */
package app.config.loader;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.lifecycle.MutableLiveData;

import app.error.AppError;

import kotlin.jvm.internal.Intrinsics;

import cb.AesDecryptor;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import app.convert.Converter;

import app.io.StreamUtils;

public final class EncryptedConfigLoader {

    public final Context context;
    public final Converter config;
    public final MutableLiveData<AppError> errors;
    /**
     * Only "debug" skips the ".enc" suffix, so with this fixed "release" value every asset name
     * gets the suffix and the encrypted branch is taken.
     */
    public final String buildType = "release";
    public AssetManager assets;
    /**
     * Null until the first successful load. Once set it is never rebuilt, so later changes to the
     * asset or to config are not picked up.
     */
    public byte[] cachedBytes;

    public EncryptedConfigLoader(Context context, Converter config, MutableLiveData errors) {
        this.context = context;
        this.config = config;
        this.errors = errors;
    }

    public final ByteArrayInputStream openConfigStream() {
        if (cachedBytes == null) {
            Converter source = this.config;
            Intrinsics.checkNotNull(source);
            String fileName = (String) source.r;
            if (!Intrinsics.areEqual(buildType, "debug")) {
                fileName = Intrinsics.stringPlus(fileName, ".enc");
            }
            // Example: a config.r of "app.properties" becomes "app.properties.enc", so encrypted
            // is true.
            Boolean encrypted = Boolean.valueOf(StringsKt.endsWith(fileName, ".enc", false));

            android.util.Log.d("BluetoothUtils", Intrinsics.stringPlus("Configuration is encrypted: ", encrypted));

            String decoded = null;
            InputStream inputStream = null;

            try {
                if (assets == null) {
                    assets = context.getAssets();
                }
                Intrinsics.checkNotNull(assets);

                // The name is derived again by the same rule as above, so it always equals
                // fileName.
                Converter assetSource = this.config;
                Intrinsics.checkNotNull(assetSource);
                String assetName = (String) assetSource.r;
                if (!Intrinsics.areEqual(buildType, "debug")) {
                    assetName = Intrinsics.stringPlus(assetName, ".enc");
                }

                inputStream = assets.open(assetName);

                if (encrypted) {
                    String raw = StreamUtils.readToString(inputStream, StandardCharsets.UTF_8);
                    // the raw content is kept if decryption throws
                    decoded = raw;
                    if (raw != null) {
                        android.util.Log.d("BluetoothUtils", "decoding using aes");
                        Converter cfg = this.config;
                        Intrinsics.checkNotNull(cfg);
                        decoded = AesDecryptor.decrypt(raw, (String) cfg.s, errors);
                    } else {
                        errors.postValue(new AppError("BluetoothUtilsAssets file is nullable"));
                    }
                } else {
                    android.util.Log.d("BluetoothUtils", "return non encrypted config file");
                    decoded = StreamUtils.readToString(inputStream, StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                errors.postValue(new AppError(Intrinsics.stringPlus("BluetoothUtilsIOException: 128 ", e.getMessage())));
                e.printStackTrace();
            } catch (Exception e) {
                errors.postValue(new AppError(Intrinsics.stringPlus("BluetoothUtilsIOException: 131 ", e.getMessage())));
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        errors.postValue(new AppError(Intrinsics.stringPlus("BluetoothUtilsIOException: 138 ", e.getMessage())));
                        e.printStackTrace();
                    }
                }
            }

            // If opening, reading or decryption failed before a value was assigned, decoded is
            // still null. The check then throws, cachedBytes stays null, and the next call tries
            // the whole load again.
            Intrinsics.checkNotNull(decoded);
            // PropertiesReader passes these bytes to Properties.load(InputStream), which reads
            // them as ISO 8859-1, so characters outside ASCII are written as Unicode escapes.
            byte[] bytes = escapeNonAscii(decoded).getBytes(Charsets.UTF_8);
            cachedBytes = bytes;
        }
        // Each call wraps the same cached array in a new stream, so every caller reads
        // independently from position zero.
        return new ByteArrayInputStream(cachedBytes);
    }

    private static String escapeNonAscii(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c > 0x7F) {
                sb.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
