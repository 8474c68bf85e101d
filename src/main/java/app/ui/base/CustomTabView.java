/*
 * Tab view that inflates a layout holding an icon and a title and binds both children once in the
 * constructor. Afterwards callers can hide or show the icon and restyle the title and the
 * background from resource ids.
 */
package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import ui.binding2.RadioItemBinding;

import pl.fenteto.innompa.m2go.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class CustomTabView extends ConstraintLayout {
	public final RadioItemBinding binding;

	public CustomTabView(Context context) {
		super(context, null, 0);
		// Inflated with attachToRoot false and then added by hand, so the root stays available for
		// the binding. It must be a LinearLayout or the cast below fails.
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_custom_tab, this, false);
		this.addView(rootView);
		// missingId names whichever lookup failed. If the icon is found but the title is not, the
		// exception reports tab_title_tv.
		int missingId = R.id.tab_icon;
		ImageView tabIcon = (ImageView)ViewBindings.findChildViewById(rootView, R.id.tab_icon);
		if (tabIcon != null) {
			missingId = R.id.tab_title_tv;
			TextView tabTitle = (TextView)ViewBindings.findChildViewById(rootView, R.id.tab_title_tv);
			if (tabTitle != null) {
				this.binding = new RadioItemBinding((LinearLayout)rootView, tabIcon, tabTitle, 5);
				return;
			}
		}

		String resourceName = rootView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public final void setIconVisibility(boolean visible) {
		View tabIcon = (ImageView)this.binding.firstView;
		Intrinsics.checkNotNullExpressionValue(tabIcon, "binding.tabIcon");
		// 8 hides the icon without keeping its space (View.GONE), and 0 shows it.
		tabIcon.setVisibility(visible ? 0 : 8);
	}

	public final void setBackground(int resId) {
		View root = this.binding.getLinearLayout();
		Context context = this.getContext();
		root.setBackground(ContextCompat.getDrawable(context, resId));
	}

	public final void setTitleColor(int resId) {
		TextView title = (TextView)this.binding.secondView;
		Context context = this.getContext();
		title.setTextColor(ContextCompat.getColor(context, resId));
	}

	public final void setTitleText(int res) {
		((TextView)this.binding.secondView).setText(this.getContext().getResources().getString(res));
	}
}
