package app.neareststop;

import android.widget.CompoundButton;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;

/**
 * Checking a row's radio button picks its line, as a click on the row does; unchecking reports
 * nothing.
 */
public final class PassingLineCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final PassingLineAdapter.PassingLineViewHolder holder;
    public final PassingLine line;
    public final int position;

    public PassingLineCheckedListener(PassingLineAdapter.PassingLineViewHolder holder, PassingLine line, int position) {
        this.holder = holder;
        this.line = line;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.holder.selectPassingLine(this.line, this.position);
        }
    }
}
