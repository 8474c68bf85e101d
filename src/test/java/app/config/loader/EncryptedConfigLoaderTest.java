/*
 * Builds a PropertiesReader over an EncryptedConfigLoader, with both reporting to one
 * MutableLiveData of AppError. It reads a setting without a key and expects a null value plus a
 * reported error. The second test clears the error and reads again, to show the failure is
 * reported again and not cached.
 */
package app.config.loader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.convert.Converter;
import app.error.AppError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EncryptedConfigLoaderTest {
    private final MutableLiveData<AppError> errors = new MutableLiveData<>();
    private final EncryptedConfigLoader loader =
            new EncryptedConfigLoader(RuntimeEnvironment.getApplication(), new Converter(null), errors);
    private final PropertiesReader reader = new PropertiesReader(loader, errors);

    @Test
    public void settingsWithoutAKeyReportAnErrorAndGiveNoValue() {
        assertNull(reader.getProperty("any.setting"));
        // Idling the main looper lets an error posted to the main thread reach errors before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(errors.getValue());
    }

    @Test
    public void aFailedReadIsNotCachedSoTheNextCallReportsAgain() {
        reader.getProperty("any.setting");
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing errors to null means the next assertNotNull can pass only on a fresh report.
        errors.setValue(null);

        assertNull(reader.getProperty("any.setting"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(errors.getValue());
    }
}
