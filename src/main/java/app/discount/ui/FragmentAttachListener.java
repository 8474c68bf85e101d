package app.discount.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;
import androidx.fragment.app.p_2;

import app.data.discount.TransportType;
import bd.Intrinsics;
import pl.fenteto.innompa.m2go.R;

/**
 * Sets the sheet header to match whichever child fragment has just been attached.
 */
public final class FragmentAttachListener implements e0_2 {
    public final DiscountBottomSheetFragment owner;

    public FragmentAttachListener(DiscountBottomSheetFragment discountBottomSheetFragment) {
        this.owner = discountBottomSheetFragment;
    }

    @Override // androidx.fragment.app.e0_2
    public final void d(FragmentManager fm, p_2 childFragment) {
        String title;
        DiscountBottomSheetFragment sheet = this.owner;
        int i10 = DiscountBottomSheetFragment.zeroIndex;
        Intrinsics.f(sheet, "this$0");
        if (childFragment instanceof DiscountListFragment) {
            // Any transport type other than VEHICLE, including null, gets the rail title.
            if (sheet.kindOfTransport == TransportType.VEHICLE) {
                title = sheet.i0(R.string.discount_public_transport);
            } else {
                title = sheet.i0(R.string.discount_rail_transport);
            }
            Intrinsics.e(title, "if (kindOfTransport == K\u2026rail_transport)\n        }");
            sheet.showHeader(title, true, true);
        } else if (childFragment instanceof DiscountDocumentFragment) {
            sheet.hideHeader();
        } else if (childFragment instanceof DiscountConsentsFragment) {
            String string = sheet.i0(R.string.discount_consents_title);
            Intrinsics.e(string, "getString(R.string.discount_consents_title)");
            sheet.showHeader(string, false, false);
        }
    }
}
