/*
 * Permission prompt shown as a bottom sheet that cannot be cancelled. onCreateView inflates the
 * layout and binds two buttons, an icon, a description and a title, and it fails if any of them is
 * missing. onViewCreated records the screen in the log manager and attaches the two click
 * listeners. Injection from the base class must have set logRepository, and onCreateView must have
 * set binding, before onViewCreated runs.
 */
package permission;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import app.logarchive.LogManager;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.FragmentSelectionDialogBinding;

public final class BottomPermissionSheet extends BaseInjectableFragment {
    /**
     * Constant 0, also read by BottomPermissionClickListener.
     */
    public static final int DEFAULT_INDEX = 0;
    public FragmentSelectionDialogBinding binding;
    /**
     * Filled through BottomPermissionSheetInjector during onAttach; null until then.
     */
    public LogManager logRepository;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent, so no container layout params apply; the fragment machinery
        // attaches the returned view.
        View inflate = layoutInflater.inflate(R.layout.fragment_bottom_permission_sheet, (ViewGroup) null, false);
        // missingId always holds the ID currently being looked up, so the exception names the
        // first view not found. If the cancel button exists but the ok button does not, for
        // example, the message names bottom_permission_bt_action_ok.
        int missingId = R.id.bottom_permission_bt_action_cancel;
        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.bottom_permission_bt_action_cancel);
        if (button != null) {
            missingId = R.id.bottom_permission_bt_action_ok;
            Button button2 = (Button) ViewBindings.findChildViewById(inflate, R.id.bottom_permission_bt_action_ok);
            if (button2 != null) {
                missingId = R.id.bottom_permission_iv_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.bottom_permission_iv_icon);
                if (imageView != null) {
                    missingId = R.id.bottom_permission_tv_description;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottom_permission_tv_description);
                    if (textView != null) {
                        missingId = R.id.bottom_permission_tv_title;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.bottom_permission_tv_title);
                        if (textView2 != null) {
                            this.binding = new FragmentSelectionDialogBinding((LinearLayout) inflate, button, button2, imageView, textView, textView2, 9);
                            // The root LinearLayout becomes the fragment's view.
                            LinearLayout linearLayout = (LinearLayout) this.binding.getLinearLayout();
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                            return linearLayout;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the inflated view's resources resolve the ID
        // to a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        LogManager logManager = this.logRepository;
        // Each required field is checked in turn, and a null one throws an uninitialized-property
        // error naming that field.
        if (logManager != null) {
            logManager.recordScreen("BottomPermissionSheet screen");
            FragmentSelectionDialogBinding fragmentSelectionDialogBinding = this.binding;
            if (fragmentSelectionDialogBinding != null) {
                ((Button) fragmentSelectionDialogBinding.extra).setOnClickListener(new BottomPermissionClickListener(this, 0));
                ((Button) fragmentSelectionDialogBinding.tertiaryView).setOnClickListener(new BottomPermissionClickListener(this, 1));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("logRepository");
        throw null;
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Runs after super.onAttach has already built the context and injected, so the sheet is
        // set not cancelable on every attach.
        setCancelable(false);
    }
}
