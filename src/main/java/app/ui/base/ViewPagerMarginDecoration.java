/*
 * Item decoration that pads every item of a RecyclerView with a margin read from a dimension
 * resource.
 */
package app.ui.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import pl.fenteto.innompa.m2go.R;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPagerMarginDecoration extends RecyclerView.ItemDecoration {
	public final int margin;

	public ViewPagerMarginDecoration(Context context) {
		super();
		// getDimension returns pixels as a float, and the cast truncates it; for example, 15.75
		// becomes 15.
		this.margin = (int)context.getResources().getDimension(R.dimen.viewpager_current_item_horizontal_margin);
	}

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		Intrinsics.checkNotNullParameter(outRect, "outRect");
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(parent, "parent");
		Intrinsics.checkNotNullParameter(state, "state");
		outRect.right = this.margin;
		outRect.left = this.margin;
		// Top and bottom get half the margin by integer division; for example, a margin of 15
		// gives 7 each. Neighbouring items end up twice the margin apart horizontally.
		outRect.top = this.margin / 2;
		outRect.bottom = this.margin / 2;
	}
}
