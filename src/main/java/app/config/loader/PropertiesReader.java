/*
 * Looks up one key in the Properties parsed from the loader's stream, and posts any failure while
 * loading or closing to the errors LiveData.
 */
package app.config.loader;

import androidx.lifecycle.MutableLiveData;

import app.error.AppError;

import java.io.IOException;
import java.io.InputStream;

public final class PropertiesReader {

    public final EncryptedConfigLoader loader;
    public final MutableLiveData<AppError> errors;

    public PropertiesReader(EncryptedConfigLoader loader, MutableLiveData<AppError> errors) {
        this.loader = loader;
        this.errors = errors;
    }

    /**
     * Parses the whole configuration again on every call, while the loader keeps the decoded bytes
     * cached. Returns null when the key is absent or when loading failed before the key was read.
     */
    public final String getProperty(String key) {

        java.util.Properties props = new java.util.Properties();
        InputStream stream = null;

        try {
            stream = loader.openConfigStream();
            props.load(stream);
        } catch (Exception e) {
            errors.postValue(new AppError(e.getMessage()));
            String msg = e.getMessage();
            if (msg == null) msg = "";
            android.util.Log.d("a", msg);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    errors.postValue(new AppError(e.getMessage()));
                }
            }
        }

        return props.getProperty(key);
    }
}
