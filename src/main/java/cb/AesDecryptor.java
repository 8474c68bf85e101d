package cb;

import androidx.lifecycle.MutableLiveData;

import app.error.AppError;

/**
 * Decrypts the settings asset. No key and no cipher set-up ship with the app, so decryption is not
 * available: every call reports that through errors and returns null, and the settings stay empty.
 */
public final class AesDecryptor {
    private AesDecryptor() {
    }

    public static String decrypt(String encrypted, String key, MutableLiveData<AppError> errors) {
        if (key == null || key.isEmpty()) {
            errors.postValue(new AppError("AesDecryptor: no key for the encrypted configuration"));
        } else {
            errors.postValue(new AppError("AesDecryptor: decryption of the configuration is not available"));
        }
        return null;
    }
}
