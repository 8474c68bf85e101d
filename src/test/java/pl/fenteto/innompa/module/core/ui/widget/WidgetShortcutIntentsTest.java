package pl.fenteto.innompa.module.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import app.instance.UserManager;
import app.logarchive.LogManager;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.WalletRepository;

/** The widget's QR and account shortcuts both open My account; only the QR one asks it for the personal QR code. */
@RunWith(RobolectricTestRunner.class)
public class WidgetShortcutIntentsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    private Intent clicked(View widget, int id) {
        widget.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(context).getNextStartedActivity();
    }

    @Test
    public void theQrShortcutKeepsItsExtraBesideThePlainAccountShortcut() throws Exception {
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(UserAccountRepository.class, accounts, "context", context);
        UserManager users = bare(UserManager.class);
        set(UserManager.class, users, "userAccountRepository", accounts);
        WalletRepository wallet = bare(WalletRepository.class);
        set(WalletRepository.class, wallet, "logRepository", new LogManager(null));
        MainWidgetProvider provider = new MainWidgetProvider();
        provider.setUserManager(users);
        provider.setWalletRepository(wallet);

        CompletableFuture<RemoteViews> pushed = new CompletableFuture<>();
        provider.onUpdate(context, new AppWidgetManager(context, null) {
            @Override
            public void updateAppWidget(int appWidgetId, RemoteViews views) {
                pushed.complete(views);
            }
        }, new int[]{3});
        for (int i = 0; i < 500 && !pushed.isDone(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        View widget = pushed.get(1, TimeUnit.SECONDS).apply(context, new FrameLayout(context));

        Intent qr = clicked(widget, R.id.widget_qr);
        assertEquals(MyAccountActivity.class.getName(), qr.getComponent().getClassName());
        assertTrue(qr.getBooleanExtra("SHOW_USER_QR_ID_FRAGMENT", false));
        Intent account = clicked(widget, R.id.widget_account);
        assertEquals(MyAccountActivity.class.getName(), account.getComponent().getClassName());
        assertFalse(account.getBooleanExtra("SHOW_USER_QR_ID_FRAGMENT", false));
    }
}
