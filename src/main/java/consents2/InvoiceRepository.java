package consents2;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

/**
 * Bottom sheet of the consents screen shown when a consent can be changed only through an
 * application. "File an application" reports true to the toggle listener (the host then opens
 * the application sheet), "Cancel" reports false; a sheet dismissed without either button also
 * reports false, so the host never waits for an answer.
 */
public final class InvoiceRepository extends ConsentsFragmentBase {
    public boolean buttonClicked;
    public ConsentToggleListener toggleListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity (ConsentsActivity) answers the sheet.
        if (context instanceof ConsentToggleListener) {
            this.toggleListener = (ConsentToggleListener) context;
        } else if (getActivity() instanceof ConsentToggleListener) {
            this.toggleListener = (ConsentToggleListener) getActivity();
        } else {
            throw new IllegalStateException("The host of InvoiceRepository must implement ConsentToggleListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.bottom_sheet_consent_change, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.consent_change_bt_application).setOnClickListener(new ConsentClickListener(this, 0));
        view.findViewById(R.id.consent_change_bt_cancel).setOnClickListener(new ConsentClickListener(this, 1));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!this.buttonClicked && this.toggleListener != null) {
            this.buttonClicked = true;
            this.toggleListener.onToggle(false);
        }
    }
}
