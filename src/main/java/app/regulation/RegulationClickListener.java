/*
 * One click listener class for two row actions, chosen by kind: 0 calls the adapter's
 * onDownloadClick with the row's regulation, and any other value calls onVersionClick.
 */
package app.regulation;

import android.view.View;

public final class RegulationClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value means the version action.
     */
    public final int kind;
    public final RegulationAdapter adapter;
    public final RegulationToUpdate regulationToUpdate;

    public RegulationClickListener(RegulationAdapter regulationAdapter, RegulationToUpdate regulationToUpdate, int kind) {
        this.kind = kind;
        this.adapter = regulationAdapter;
        this.regulationToUpdate = regulationToUpdate;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.onDownloadClick.invoke(this.regulationToUpdate);
                return;
            default:
                this.adapter.onVersionClick.invoke(this.regulationToUpdate);
                return;
        }
    }
}
