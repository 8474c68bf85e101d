package pl.fenteto.innompa.module.core.ui.my_data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import app.domain.UserRepository;
import app.instance.UserManager;
import app.user.User;
import app.userstore.UserAccountProtoStore;
import databinding.ActivityMyDataBinding;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import kotlin.LazyKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.repository.UserDataRepository;

/** The My data screen's confirmation row and warning, as its confirmation check sets them. */
@RunWith(RobolectricTestRunner.class)
public class MyDataConfirmationStatusTest {

    /** The screen after its confirmation check, for stored data confirmed or not and a user whose identity is confirmed or not. */
    private static MyDataActivity checked(boolean dataConfirmed, boolean identityConfirmed) throws Exception {
        UserAccountProtoStore store = bare(UserAccountProtoStore.class);
        set(store, "isUserDataConfirmedFlow", FlowKt.flowOf(dataConfirmed));
        UserDataRepository data = bare(UserDataRepository.class);
        set(data, "userAccountProtoStore", store);
        User user = bare(User.class);
        user.identityConfirmed = identityConfirmed;
        UserRepository session = bare(UserRepository.class);
        set(session, "userDao", Proxy.newProxyInstance(app.user.UserRepository.class.getClassLoader(),
                new Class<?>[] {app.user.UserRepository.class}, (p, m, a) -> m.getName().equals("getUser") ? user : null));
        UserManager users = bare(UserManager.class);
        set(users, "sessionStorage", session);
        MyDataViewModel model = bare(MyDataViewModel.class);
        set(model, "userDataRepository", data);
        set(model, "userManager", users);
        MyDataActivity activity = Robolectric.buildActivity(MyDataActivity.class).get();
        activity.binding = ActivityMyDataBinding.inflate(activity.getLayoutInflater());
        set(activity, "viewModel$delegate", LazyKt.lazyOf(model));

        Method check = MyDataActivity.class.getDeclaredMethod("checkDataConfirmation");
        check.setAccessible(true);
        check.invoke(activity);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void confirmedDataShowsTheConfirmedRow() throws Exception {
        MyDataActivity activity = checked(true, false);
        TextView status = activity.binding.myDataLlConfirmed.findViewById(R.id.my_data_tv_status);
        ImageView icon = activity.binding.myDataLlConfirmed.findViewById(R.id.my_data_iv_status);
        assertEquals(activity.getString(R.string.my_data_confirmed), status.getText().toString());
        assertEquals(R.drawable.ic_confirmed, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, activity.binding.myDataLlConfirmed.getVisibility());
        assertEquals(View.GONE, activity.binding.myDataLlWarning.getVisibility());
    }

    @Test
    public void unconfirmedDataOfAConfirmedClientShowsNeitherBlock() throws Exception {
        MyDataActivity activity = checked(false, true);
        assertEquals(View.GONE, activity.binding.myDataLlConfirmed.getVisibility());
        assertEquals(View.GONE, activity.binding.myDataLlWarning.getVisibility());
    }
}
