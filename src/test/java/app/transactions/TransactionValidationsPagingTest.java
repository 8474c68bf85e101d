package app.transactions;

import static org.junit.Assert.assertEquals;
import static testsupport.TestObjects.bare;
import static testsupport.TestObjects.set;
import static testsupport.TestObjects.signIn;

import android.content.Context;

import app.dates.DateUtils2;
import app.instance.UserManager;
import app.logarchive.TimeRepository;
import app.model2.UiState;

import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.SpoApiVal;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.ValidationsResponse;

import retrofit2.Response;

import sale.repository.SaleTransactionsRepository;

import welvinia.OtherTransactionItem;

/** The check-ins tab reads the passenger's validations page after page. */
@RunWith(RobolectricTestRunner.class)
public class TransactionValidationsPagingTest {
    @Test
    public void aPageThatFailsKeepsThePagesAlreadyFetched() throws Exception {
        // The signed-in account 77 is what the wired UserManager reads through
        // UserAccountRepository.
        Context context = RuntimeEnvironment.getApplication();
        signIn(context, "{\"clientAccountId\":77}");
        UserAccountRepository accounts = bare(UserAccountRepository.class);
        set(accounts, "context", context);
        UserManager users = bare(UserManager.class);
        set(users, "userAccountRepository", accounts);
        // totalPages 2 makes the paging code ask for a second page, which the proxy then refuses.
        ValidationsResponse firstPage = new Gson().fromJson("{\"_embedded\":{\"sPOValidationV2GETList\":[{\"lineCode\":\"12\"}]},"
                + "\"page\":{\"totalPages\":2}}", ValidationsResponse.class);
        // The second page is refused by the server.
        SpoApiVal api = (SpoApiVal) Proxy.newProxyInstance(SpoApiVal.class.getClassLoader(), new Class<?>[]{SpoApiVal.class},
                (p, m, a) -> Integer.valueOf(1).equals(a[0]) ? Response.success(firstPage)
                        : Response.error(500, ResponseBody.create("", MediaType.parse("application/json"))));
        // Only the fields the validations path reads are set; any other use of these bare objects
        // would find null fields.
        CiCoRepository cico = bare(CiCoRepository.class);
        set(cico, "userManager", users);
        set(cico, "spoApiVal", api);
        // The unconfined dispatcher runs the repository's work on the caller, so runBlocking
        // returns only after both page requests are done.
        SaleTransactionsRepository transactions = bare(SaleTransactionsRepository.class);
        set(transactions, "cicoRepository", cico);
        set(transactions, "dispatcher", Dispatchers.getUnconfined());
        // The date helper and the time repository are bare; the validations path is not expected
        // to need them set up.
        TransactionListUseCase useCase = new TransactionListUseCase(transactions, bare(DateUtils2.class),
                bare(TimeRepository.class));

        // Only the first emission is taken and cast to Success, so a failure state from the
        // refused page would make this cast fail.
        UiState.Success<List<OtherTransactionItem>> shown = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> FlowKt.first(useCase.fetchTransactions(null, "2024-03-01T00:00:00+01:00", null), c));

        // A day header and the first page's check-in.
        assertEquals(2, shown.data.size());
        // Index 1 holds the check-in because index 0 is the day header.
        assertEquals("12", shown.data.get(1).lineCode);
    }
}
