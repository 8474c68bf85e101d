package app.sale.buy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.LinearLayout;
import app.ui.binding2.ViewBlikSwitchBinding;

/**
 * The "pay with BLIK" row of the buy form: the BLIK icon and a switch. Its checked state is the
 * switch's; the buy form resets it (unchecked, icon fully opaque) when the BLIK dialog opens.
 */
public final class BlikSwitchView extends LinearLayout implements Checkable {
    public final ViewBlikSwitchBinding blikContent;

    public BlikSwitchView(Context context) {
        this(context, null);
    }

    public BlikSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        blikContent = ViewBlikSwitchBinding.inflate(LayoutInflater.from(context), this);
        // The whole row toggles the switch, not only the switch's thumb.
        setOnClickListener(v -> toggle());
    }

    @Override
    public void setChecked(boolean checked) {
        blikContent.blikSwitchToggle.setChecked(checked);
    }

    @Override
    public boolean isChecked() {
        return blikContent.blikSwitchToggle.isChecked();
    }

    @Override
    public void toggle() {
        blikContent.blikSwitchToggle.toggle();
    }
}
