package app.neareststop;

import android.view.View;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;

/**
 * Click on a passing-line row. Kind 0 picks the line of the row; no other kind is used.
 */
public final class PassingLineClickListener implements View.OnClickListener {
    public final int position;
    public final int kind;
    public final PassingLineAdapter.PassingLineViewHolder holder;
    public final PassingLine line;

    public PassingLineClickListener(int position, int kind, PassingLineAdapter.PassingLineViewHolder holder, PassingLine line) {
        this.position = position;
        this.kind = kind;
        this.holder = holder;
        this.line = line;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.holder.selectPassingLine(this.line, this.position);
        }
    }
}
