/*
 * Sets the discount bottom sheet's header by the type of each child fragment that attaches. The
 * discount list gets a title for its transport type, with both header flags true. The document
 * step hides the header, and the consents step gets its own title with both flags false. Any other
 * child leaves the header unchanged.
 */
package app.discount.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.fragment.app.Fragment;

import app.data.discount.TransportType;
import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.innompa.m2go.R;

public final class FragmentAttachListener implements FragmentOnAttachListener {
    public final DiscountBottomSheetFragment owner;

    public FragmentAttachListener(DiscountBottomSheetFragment discountBottomSheetFragment) {
        this.owner = discountBottomSheetFragment;
    }

    /**
     * Runs on every attach, so the header follows the child attached most recently.
     */
    @Override // FragmentOnAttachListener
    public final void onAttachFragment(FragmentManager fm, Fragment childFragment) {
        String title;
        DiscountBottomSheetFragment sheet = this.owner;
        int i10 = DiscountBottomSheetFragment.zeroIndex;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        if (childFragment instanceof DiscountListFragment) {
            // Only VEHICLE selects the public-transport title; any other value, null included,
            // selects the rail title.
            if (sheet.kindOfTransport == TransportType.VEHICLE) {
                title = sheet.getString(R.string.discount_public_transport);
            } else {
                title = sheet.getString(R.string.discount_rail_transport);
            }
            Intrinsics.checkNotNullExpressionValue(title, "if (kindOfTransport == K\u2026rail_transport)\n        }");
            sheet.showHeader(title, true, true);
        } else if (childFragment instanceof DiscountDocumentFragment) {
            sheet.hideHeader();
        } else if (childFragment instanceof DiscountConsentsFragment) {
            String string = sheet.getString(R.string.discount_consents_title);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.discount_consents_title)");
            sheet.showHeader(string, false, false);
        }
    }
}
