/*
 * Opens the My data screen with a stored data-confirmed flag and a stored user, then checks which
 * of the confirmed row and the warning block it shows. The helper writes both inputs before the
 * activity is built, because the screen reads them as it opens. It then lets background work
 * settle by alternately sleeping and idling the main looper.
 */
package pl.fenteto.innompa.module.core.ui.my_data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.user.User;
import di.AppComponent;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import pl.fenteto.innompa.m2go.R;
import testsupport.TestApp;

/** The My data screen's confirmation row and warning, as its confirmation check sets them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class MyDataConfirmationStatusTest {

    /** The screen as opened, for stored data confirmed or not and a user whose identity is confirmed or not. */
    private static MyDataActivity opened(boolean dataConfirmed, boolean identityConfirmed) throws Exception {
        // Writes through the test app's generated component so the flag and the user land in the
        // stores the screen reads from as it opens.
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        // runBlocking waits for the suspending setter to finish, so the flag is stored before the
        // activity is created.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> component.settingsRepositoryProvider.get().setIsUserDataConfirmed(dataConfirmed, c));
        User user = new User(0);
        // Only the identity flag is set on the inserted user.
        user.identityConfirmed = identityConfirmed;
        component.userDaoProvider.get().insert(user);
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        // Ten rounds of a 20 ms sleep followed by a looper idle, about 200 ms in all, give work on
        // other threads time to post results, which only the idle then delivers.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void confirmedDataShowsTheConfirmedRow() throws Exception {
        MyDataActivity activity = opened(true, false);
        TextView status = activity.binding.myDataLlConfirmed.findViewById(R.id.my_data_tv_status);
        ImageView icon = activity.binding.myDataLlConfirmed.findViewById(R.id.my_data_iv_status);
        assertEquals(activity.getString(R.string.my_data_confirmed), status.getText().toString());
        // The shadow drawable records the resource id it was created from, so the icon is compared
        // by resource rather than by pixels.
        assertEquals(R.drawable.ic_confirmed, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.binding.myDataLlConfirmed.getVisibility());
        assertEquals(View.GONE, activity.binding.myDataLlWarning.getVisibility());
    }

    @Test
    public void unconfirmedDataOfAConfirmedClientShowsNeitherBlock() throws Exception {
        // An identity-confirmed user whose data is not confirmed gets neither the confirmed row
        // nor the warning.
        MyDataActivity activity = opened(false, true);
        assertEquals(View.GONE, activity.binding.myDataLlConfirmed.getVisibility());
        assertEquals(View.GONE, activity.binding.myDataLlWarning.getVisibility());
    }
}
