package app.subscription.ui;

import static org.junit.Assert.assertEquals;

import app.claim.model.EditSubscriptionHorizontalItem;
import app.repository.LineModel;
import app.subscription.data.SubscriptionRepository;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel;

/** The subscription editor's loads: the lines on offer and the notification days, each with its preselection. */
@RunWith(RobolectricTestRunner.class)
public class EditSubscriptionLoadTest {

    @Test
    public void linesAndDaysArriveWithTheFirstLineAndMondayPreselected() throws Exception {
        EditSubscriptionViewModel vm = new EditSubscriptionViewModel(new SubscriptionRepository());
        // The loaders run one after the other, so both LiveData values are set before any
        // assertion reads them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new DraftsLoader(vm, null));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new NotificationDaysLoader(vm, null));

        List<String> pickedLines = new ArrayList<>();
        for (LineModel line : vm.drafts.getValue()) {
            // Only lines whose selected flag is set are collected, so the preselection is checked
            // separately from the count.
            if (line.selected) pickedLines.add(line.lieNumber);
        }
        assertEquals(7, vm.drafts.getValue().size());
        assertEquals(Arrays.asList("301"), pickedLines);

        List<String> days = new ArrayList<>();
        for (EditSubscriptionHorizontalItem day : vm.selected.getValue()) {
            days.add(day.title + (day.selected ? "*" : ""));
        }
        // The asterisk added above marks the selected day, so a single list comparison checks both
        // the order and the selection.
        assertEquals(Arrays.asList("Pon*", "Wt", "\u015ar", "Czw", "Pt", "So", "Nie"), days);
    }
}
