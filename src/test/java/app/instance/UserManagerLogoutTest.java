package app.instance;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import org.junit.Test;

/** Every logout button ends in UserManager.logout, which must run the clear job the application installed. */
public class UserManagerLogoutTest {
    @Test
    public void logoutRunsTheInstalledClearJobOncePerCallAndNothingWithoutOne() throws Exception {
        UserManager manager = bare(UserManager.class);
        manager.logout();
        AtomicInteger cleared = new AtomicInteger();
        manager.setLogoutCallback(() -> { cleared.incrementAndGet(); return Unit.INSTANCE; });
        manager.logout();
        assertEquals(1, cleared.get());
        manager.logout();
        assertEquals(2, cleared.get());
    }
}
