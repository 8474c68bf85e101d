/*
 * Reacts to a regulation row's check box. In one display mode it updates the visibility of the
 * row's note. It then reports a copy of the row's regulation, carrying the new checked state, to
 * the adapter's onToggle callback.
 */
package app.regulation;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import ui.binding2.MultiLayoutBinding;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;

public final class RegulationCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final RegulationAdapter adapter;
    public final MultiLayoutBinding binding;
    /**
     * Snapshot bound with the row; it is never changed here, only copied.
     */
    public final RegulationToUpdate regulationToUpdate;

    public RegulationCheckListener(RegulationAdapter regulationAdapter, MultiLayoutBinding multiLayoutBinding, RegulationToUpdate regulationToUpdate) {
        this.adapter = regulationAdapter;
        this.binding = multiLayoutBinding;
        this.regulationToUpdate = regulationToUpdate;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        RegulationAdapter adapter = this.adapter;
        MultiLayoutBinding binding = this.binding;
        RegulationToUpdate regulationToUpdate = this.regulationToUpdate;
        // in display mode 2 the required text version note is shown only while unchecked
        if (adapter.mode == 2) {
            View requiredTextVersion = (TextView) binding.regulationsTvRequiredTextVersion;
            // GONE rather than INVISIBLE, so the note takes no space once the box is checked.
            requiredTextVersion.setVisibility(!isChecked ? View.VISIBLE : View.GONE);
        }
        // RegulationToUpdate fields are final, so the toggle is reported as a new instance equal
        // to the old one except for isChecked; for example, ticking a row bound with isChecked
        // false sends a copy with isChecked true.
        Function1 onCheckedChange = adapter.onToggle;
        Integer consentId = regulationToUpdate.consentId;
        String contentDescription = regulationToUpdate.contentDescription;
        ConsentsV2Response.Embedded.ConsentV2ResourceList consentResource = regulationToUpdate.consentResource;
        int textResourceId = regulationToUpdate.textResourceId;
        Integer contentId = regulationToUpdate.contentId;
        boolean hasAttachment = regulationToUpdate.hasAttachment;
        String textVersionUrl = regulationToUpdate.textVersionUrl;
        onCheckedChange.invoke(new RegulationToUpdate(consentId, contentDescription, consentResource, textResourceId, isChecked, contentId, hasAttachment, textVersionUrl));
    }
}
