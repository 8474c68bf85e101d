package pl.fenteto.spo.mob.quamedex.ui.sale.types;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.sale.types.DataFilters;
import app.sale.types.TypesArgs;
import di.AppComponent;
import pl.fenteto.innompa.m2go.R;
import testsupport.TestApp;

/** Job 24: the ticket types screen lists the stored offers of the chosen kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class TypesListTest {

    @Test
    public void theScreenShowsARowForTheStoredOffer() throws InterruptedException {
        AppComponent component = (AppComponent) ((TestApp) RuntimeEnvironment.getApplication()).generatedComponent();
        SupportSQLiteDatabase db = component.appRoomProvider.get().getOpenHelper().getWritableDatabase();
        String language = Locale.getDefault().getLanguage();
        db.execSQL("INSERT INTO sale_company (com_id, business_id, short_name) VALUES (?, ?, ?)", new Object[]{5, "B5", "Bus Co"});
        db.execSQL("INSERT INTO sale_contracts_with_depends (contract_id, service_type, version_valid_from) VALUES (?, ?, ?)",
                new Object[]{7, "Bus", "2020-01-01 00:00:00"});
        db.execSQL("INSERT INTO sale_price_list (sale_item_id, price_list_active, contract_class, contract_type, tariff_id, contract_id, si_company_id) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{11, 1, "Normal", "Single", 3, 7, 5});
        db.execSQL("INSERT INTO sale_price (sale_item_id, amount, language_code) VALUES (?, ?, ?)", new Object[]{11, 400, language});
        db.execSQL("INSERT INTO sale_item_description (sale_item_id, language_code, description) VALUES (?, ?, ?)", new Object[]{11, language, "20-minute ticket"});
        db.execSQL("INSERT INTO sale_tariff (tariff_id, value) VALUES (?, ?)", new Object[]{3, "Z"});
        Intent intent = new TypesArgs(new DataFilters(Arrays.asList("Single"), "Single tickets", Arrays.asList("Normal"), 3), 1)
                .createIntent(RuntimeEnvironment.getApplication());

        TypesActivity activity = Robolectric.buildActivity(TypesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.sale_companies_rv);
        // The offers come from the database on Room's own thread.
        for (int i = 0; i < 50 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.sale_tickets_short_period_tv)).getText().toString());
        }
        assertEquals(Arrays.asList("20-minute ticket"), shown);
    }
}
