/*
 * Shows a bottom-sheet dialog with a title, an HTML message, an optional warning icon, and accept
 * and cancel buttons. The constructor nulls out optional arguments according to bit flags.
 * onCreateView inflates the layout and stores the binding, and onViewCreated, which needs that
 * binding, fills in the texts and attaches a DialogClickListener to each button. A click first
 * notifies the optional DialogListener and then runs onAcceptAction or onCancelAction, which start
 * as no-ops and can be replaced through their public fields.
 */
package dialog;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import ui.binding2.FragmentSelectionDialogBinding;

import pl.fenteto.innompa.m2go.R;

public final class BottomDialogSheetFragment extends HiltBaseFragment {
    public final String acceptText;
    public FragmentSelectionDialogBinding binding;
    public final String cancelText;
    /**
     * Passed as the second argument to the accept and cancel actions, and always set to null by
     * this constructor.
     */
    public final Bundle extras;
    public final int iconType;
    public final DialogListener listener;
    public final String message;
    public Function2<? super BottomDialogSheetFragment, ? super Bundle, Unit> onAcceptAction;
    public Function2<? super BottomDialogSheetFragment, ? super Bundle, Unit> onCancelAction;
    public final String title;
    public final Type2 type;

    /**
     * Each set bit in other replaces one argument with null or 0: 2 clears str, 4 clears str2, 8
     * clears str3, 16 clears the parameter named title, 32 clears listener and 128 clears icon.
     * For example, other = 6 keeps only the button texts, so onViewCreated shows an empty title
     * and message. The parameter named title feeds cancelText, while the title field comes from
     * str.
     */
    public BottomDialogSheetFragment(Type2 type, String str, String str2, String str3, String title, DialogListener listener, int icon, int other) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        String titleNull = (other & 2) != 0 ? null : str;
        String messageNull = (other & 4) != 0 ? null : str2;
        String acceptYesText = (other & 8) != 0 ? null : str3;
        String cancelCloseText = (other & 16) != 0 ? null : title;
        DialogListener listenerNull = (other & 32) != 0 ? null : listener;
        int iconNotNull = (other & 128) != 0 ? 0 : icon;

        this.type = type;
        this.title = titleNull;
        this.message = messageNull;
        this.acceptText = acceptYesText;
        this.cancelText = cancelCloseText;
        this.listener = listenerNull;
        this.extras = null;
        this.iconType = iconNotNull;
        // The default no-op actions let DialogClickListener invoke an action without a null check.
        this.onAcceptAction = NoOpAcceptAction.instance;
        this.onCancelAction = NoOpCancelAction.instance;
    }

    // Maps the icon type to the drawable switch case.
    public static final class IconMappings {
        /**
         * onViewCreated reads this table at iconType - 1, so iconType 1 reads entry 0, and its
         * value 1 picks the red warning drawable.
         */
        public static final int[] mapping = new int[1];

        static {
            try {
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {
            }
        }
    }

    /**
     * OK hides the cancel button in onViewCreated, while OK_CANCEL leaves that button as inflated.
     */
    public enum Type2 {
        OK_CANCEL,
        OK
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_dialog_sheeet, null, false);
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // names that missing view.
        int i = R.id.bottom_dialog_sheet_bt_accept;
        Button buttonA = (Button) ViewBindings.findChildViewById(inflate, R.id.bottom_dialog_sheet_bt_accept);
        if (buttonA != null) {
            i = R.id.bottom_dialog_sheet_bt_cancel;
            Button buttonB = (Button) ViewBindings.findChildViewById(inflate, R.id.bottom_dialog_sheet_bt_cancel);
            if (buttonB != null) {
                i = R.id.bottom_dialog_sheet_iv_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bottom_dialog_sheet_iv_icon);
                if (imageView != null) {
                    i = R.id.bottom_dialog_sheet_tv;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottom_dialog_sheet_tv);
                    if (textView != null) {
                        i = R.id.bottom_dialog_sheet_tv_description;
                        TextView t = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottom_dialog_sheet_tv_description);
                        if (t != null) {
                            // The binding is kept in the field for onViewCreated, which reaches
                            // the views through its extra, tertiaryView, mainView, titleText and
                            // secondaryView fields.
                            FragmentSelectionDialogBinding binding = new FragmentSelectionDialogBinding((ConstraintLayout) inflate, buttonA, buttonB, imageView, textView, t, 10);
                            this.binding = binding;
                            ConstraintLayout constraintLayout = binding.getConstraintLayout();
                            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                            return constraintLayout;
                        }
                    }
                }
            }
        }

        String str = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentSelectionDialogBinding fragmentSelectionDialogBinding = this.binding;
        // A null binding means onCreateView has not run yet, and this throws
        // UninitializedPropertyAccessException.
        if (fragmentSelectionDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The value 8 is View.GONE, so an OK dialog shows only the accept button.
        if (this.type == Type2.OK) {
            ((Button) fragmentSelectionDialogBinding.tertiaryView).setVisibility(8);
        }

        Button buttonA = (Button) fragmentSelectionDialogBinding.extra;
        // DialogClickListener treats kind 0 as the accept path and kind 1 as the cancel path.
        DialogClickListener acceptClickListener = new DialogClickListener(this, 0);
        buttonA.setOnClickListener(acceptClickListener);

        Button buttonB = (Button) fragmentSelectionDialogBinding.tertiaryView;
        DialogClickListener cancelClickListener = new DialogClickListener(this, 1);
        buttonB.setOnClickListener(cancelClickListener);

        TextView textView = (TextView) fragmentSelectionDialogBinding.titleText;
        String str = this.title;
        textView.setText(str == null ? "" : str);
        // A null title or message shows as empty text, and the message is parsed as HTML in
        // compact mode, so its tags are rendered.
        String str2 = this.message;
        ((TextView) fragmentSelectionDialogBinding.secondaryView).setText(Html.fromHtml(str2 == null ? "" : str2,
                Html.FROM_HTML_MODE_COMPACT));

        int i = this.iconType;
        // iconType 0 leaves the icon view as inflated, and any other value sets its visibility to
        // 0, View.VISIBLE, after the drawable lookup.
        if (i != 0) {
            if (IconMappings.mapping[i - 1] == 1) {
                ((ImageView) fragmentSelectionDialogBinding.mainView).setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_red_warning));
            }
            ImageView imageView = (ImageView) fragmentSelectionDialogBinding.mainView;
            Intrinsics.checkNotNullExpressionValue(imageView, "bottomDialogSheetIvIcon");
            imageView.setVisibility(0);
        }
        String str3 = this.acceptText;
        // A null accept text falls back to the common_yes string, and both button labels are also
        // parsed as HTML.
        if (str3 == null) {
            str3 = getString(R.string.common_yes);
            Intrinsics.checkNotNullExpressionValue(str3, "getString(R.string.common_yes)");
        }
        ((Button) fragmentSelectionDialogBinding.extra).setText(Html.fromHtml(str3, Html.FROM_HTML_MODE_COMPACT));
        String str4 = this.cancelText;
        // A null cancel text falls back to common_cancel even when an OK dialog has hidden this
        // button.
        if (str4 == null) {
            str4 = getString(R.string.common_cancel);
            Intrinsics.checkNotNullExpressionValue(str4, "getString(R.string.common_cancel)");
        }
        ((Button) fragmentSelectionDialogBinding.tertiaryView).setText(Html.fromHtml(str4, Html.FROM_HTML_MODE_COMPACT));
    }
}
