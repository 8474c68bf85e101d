/*
 * Builds EditPhoneNumberFragmentViewModel over bare repositories and a bare user manager, then
 * checks two things. The first is which stored phone numbers hasValidPhoneNumber accepts for
 * prefilling. The second is the flag labels buildFlagLabel makes for calling codes. One model
 * serves every case, because each check swaps in new client data.
 */
package pl.fenteto.innompa.module.core.ui.fragments.my_data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.TestObjects.bare;

import android.app.Application;
import app.instance.UserManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserDataRepository;

/** The phone editor of My data: a stored number prefills the form only as "<calling code> <9 digits>", and the code shows its country's flag. */
@RunWith(RobolectricTestRunner.class)
public class EditPhoneNumberRulesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Replaces _clientData with a record whose only varying part is the phone number, so each call
     * judges that number alone.
     */
    private boolean valid(EditPhoneNumberFragmentViewModel model, String number) {
        model._clientData = new MyDataViewModel.ClientData2("ID1", "Anna", "Nowak", number, "POL");
        return model.hasValidPhoneNumber();
    }

    @Test
    public void storedNumberAndCallingCodeRules() throws Exception {
        EditPhoneNumberFragmentViewModel model = new EditPhoneNumberFragmentViewModel(app,
                bare(UserDataRepository.class), bare(MMMRepository.class), bare(UserManager.class));
        // A code other than +48 is accepted with 9 digits after the space. Eight digits, a missing
        // space or no number at all are each rejected.
        assertTrue(valid(model, "+420 600700800"));
        assertFalse(valid(model, "+48 60070080"));
        assertFalse(valid(model, "+48600700800"));
        assertFalse(valid(model, null));

        // The label is a flag, a space, then the code; an unknown code such as +999 gets the same
        // flag as +48.
        assertEquals("\uD83C\uDDE8\uD83C\uDDFF +420", model.buildFlagLabel("+420"));
        assertEquals("\uD83C\uDDE9\uD83C\uDDEA +49", model.buildFlagLabel("+49"));
        assertEquals("an unknown code falls back to Poland", "\uD83C\uDDF5\uD83C\uDDF1 +48", model.buildFlagLabel("+999"));
    }
}
