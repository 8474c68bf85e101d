package app.regulation;

import android.widget.Button;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import pl.fenteto.innompa.module.core.ui.regulations.UpdateRegulationsActivity;

/**
 * Forwards a changed regulation to the view model.
 */
public final class RegulationSelectionHandler extends Lambda implements Function1 {
    public final UpdateRegulationsActivity activity;

    public RegulationSelectionHandler(UpdateRegulationsActivity updateRegulationsActivity) {
        super(1);
        this.activity = updateRegulationsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        RegulationToUpdate regulationToUpdate = (RegulationToUpdate) obj;
        UpdateRegulationsActivity updateRegulationsActivity = this.activity;
        int defaultIndex = UpdateRegulationsActivity.DEFAULT_INDEX;
        // with fewer than two regulations the primary button follows the update result
        if (updateRegulationsActivity.getViewModel().getRegulations().size() < 2) {
            ((Button) this.activity.binding.primaryView).setEnabled(this.activity.getViewModel().updateRegulation(regulationToUpdate));
        } else {
            // With two or more regulations the update result is ignored, and the button keeps its
            // state.
            this.activity.getViewModel().updateRegulation(regulationToUpdate);
        }
        // The rows draw the stored states, so a row that is drawn again shows its own.
        this.activity.regulationAdapter.replaceItems(this.activity.getViewModel().getRegulations());
        return Unit.INSTANCE;
    }
}
