/*
 * Bottom sheet dialog that lists zones with a search field. onCreate reads the selected zone code
 * and service type from the arguments. onCreateView inflates the layout and builds the binding.
 * onViewCreated creates the adapter, wires the close button, search text and focus listeners, and
 * starts ObserveZonesLambda on the view lifecycle. Search text goes into the view model's
 * routeState, and onRoutesLoaded switches between the loading, empty and list views.
 * onZonesReceived hands the chosen zones, stamped with the service type, to the listener and
 * closes the sheet.
 */
package app.zenmezo;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.FocusListener;
import app.documents.ui.ClickDispatcher;
import app.transactions2.Zone;

import app.util.DateTimeUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.lifecycle.LifecycleOwnerKt;
import ui.binding2.MultiLayoutBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZenmeZoViewModel;

public final class ZenmeZoFragment extends ComponentFragmentC implements ZonesReceiver {
    public static final int DEFAULT_VALUE = 0;
    /** The index the focus listener starts from; the same as DEFAULT_VALUE. */
    public static final int DEFAULT_INDEX = DEFAULT_VALUE;
    /**
     * Set only while a view exists. onDestroyView clears it, so later binding reads fail the not-null checks.
     */
    public MultiLayoutBinding binding;
    /**
     * Target of onZonesReceived; it is read when a result arrives, so it can be set at any time
     * before the user picks.
     */
    public ZonesReceiver routesListener;
    /**
     * Zone code from the arg_selected_zone argument, handed to each new adapter as selectedCode;
     * null when there are no arguments or the key is missing.
     */
    public String selectedZone;
    /**
     * From arg_service_type and passed to Zone.withServiceType for every forwarded zone, so a
     * missing argument forwards a null service type.
     */
    public String serviceType;
    /**
     * Replaced on every onViewCreated, so a recreated view always gets a fresh adapter that starts
     * with no rows.
     */
    public ZenmeZoAdapter adapter;
    /**
     * Backed by this fragment's own store, so the view model outlives view recreation and is
     * shared by every view the fragment creates.
     */
    public final Lazy viewModel;

    public ZenmeZoFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // Only the Lazy is built here; the store, the creation extras and the factory are looked
        // up on the first getValue, such as the first search edit.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ZenmeZoViewModel.class), new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, new FactoryProvider(ownerProvider, this));
    }

    /**
     * Requires a live binding, because each read goes through a not-null check. It always hides
     * the loading view first and then shows either the empty view or the list.
     */
    public static final void onRoutesLoaded(final ZenmeZoFragment zenmeZoFragment, List<Zone> list) {
        MultiLayoutBinding multiLayoutBinding = zenmeZoFragment.binding;
        Intrinsics.checkNotNull(multiLayoutBinding);
        LinearLayout linearLayout = (LinearLayout) multiLayoutBinding.labelView;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.zenmeZoLoadingView");
        linearLayout.setVisibility(8);
        // An empty list shows the empty view and clears the adapter's previous rows.
        if (list.isEmpty()) {
            if (zenmeZoFragment.adapter != null) {
                // The empty case passes a no-op commit callback, so the scroll coroutine never
                // starts for an empty list.
                zenmeZoFragment.adapter.submitList(list, () -> { });
            }
            MultiLayoutBinding multiLayoutBinding2 = zenmeZoFragment.binding;
            Intrinsics.checkNotNull(multiLayoutBinding2);
            LinearLayout linearLayout2 = (LinearLayout) multiLayoutBinding2.primaryView;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.zenmeZoEmptyView");
            linearLayout2.setVisibility(0);
            return;
        }
        MultiLayoutBinding multiLayoutBinding3 = zenmeZoFragment.binding;
        Intrinsics.checkNotNull(multiLayoutBinding3);
        LinearLayout linearLayout3 = (LinearLayout) multiLayoutBinding3.primaryView;
        Intrinsics.checkNotNullExpressionValue(linearLayout3, "binding.zenmeZoEmptyView");
        linearLayout3.setVisibility(8);
        ZenmeZoAdapter zenmeZoAdapter = zenmeZoFragment.adapter;
        // The adapter exists only after onViewCreated has run; before that the list is dropped.
        if (zenmeZoAdapter != null) {
            // The scroll coroutine starts only after the differ has committed the new list, so it
            // sees the updated rows; it runs on the fragment's lifecycle scope, not the view's.
            Runnable commitCallback = () -> new ZenmeZoScrollCoroutine(zenmeZoFragment).launch(LifecycleOwnerKt.getLifecycleScope(zenmeZoFragment));
            zenmeZoAdapter.submitList(list, commitCallback);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The adapter gets this fragment as its ZonesReceiver callback and the selected code from
        // the arguments before it is attached to the list.
        ZenmeZoAdapter zenmeZoAdapter = new ZenmeZoAdapter();
        String selected = this.selectedZone;
        zenmeZoAdapter.callback = this;
        zenmeZoAdapter.selectedCode = selected;
        this.adapter = zenmeZoAdapter;
        MultiLayoutBinding multiLayoutBinding = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding);
        ((RecyclerView) multiLayoutBinding.titleView).setAdapter(this.adapter);
        MultiLayoutBinding multiLayoutBinding2 = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding2);
        ((ImageButton) multiLayoutBinding2.secondaryView).setOnClickListener(new ClickDispatcher(12, this));
        MultiLayoutBinding searchBinding = this.binding;
        Intrinsics.checkNotNull(searchBinding);
        TextView editText = (TextInputEditText) searchBinding.tertiaryView;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.zenmeZoEtSearch");
        // Every edit, including clearing the field, sets routeState to the whole current text
        // rather than to the changed part.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                ZenmeZoViewModel viewModel = (ZenmeZoViewModel) ZenmeZoFragment.this.viewModel.getValue();
                String text = String.valueOf(editable);
                viewModel.getClass();
                viewModel.routeState.setValue(text);
            }

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        MultiLayoutBinding multiLayoutBinding3 = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding3);
        TextInputEditText textInputEditText = (TextInputEditText) multiLayoutBinding3.tertiaryView;
        textInputEditText.setOnFocusChangeListener(new FocusListener(1, this));
        // Launched on the view lifecycle scope, so the zone observation is cancelled when the view
        // is destroyed and a new one starts with each new view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveZonesLambda(this, null));
    }

    /**
     * A null list is forwarded as null. Otherwise each zone is copied with this fragment's
     * serviceType. dismiss is called even when no listener is set.
     */
    @Override
    public final void onZonesReceived(List<Zone> list) {
        ArrayList arrayList;
        if (list != null) {
            // The output keeps the input's size and order, one stamped zone per input zone, and
            // the input list itself is not modified.
            arrayList = new ArrayList(list.size());
            Iterator<Zone> it = list.iterator();
            while (it.hasNext()) {
                arrayList.add(Zone.withServiceType(it.next(), this.serviceType));
            }
        } else {
            arrayList = null;
        }
        ZonesReceiver zonesReceiver = this.routesListener;
        if (zonesReceiver != null) {
            zonesReceiver.onZonesReceived(arrayList);
        }
        dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The cast holds only when the base class builds a BottomSheetDialog; otherwise this
        // throws ClassCastException.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // Dragging is turned off, so a swipe cannot move or close the sheet.
        dialog.getBehavior().setDraggable(false);
        DateTimeUtils.prepareDialog(dialog);
        return dialog;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments both fields stay null, and a missing key also gives null.
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            this.selectedZone = bundle2.getString("arg_selected_zone");
            this.serviceType = bundle2.getString("arg_service_type");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and not attached; the returned root is attached by the fragment
        // machinery.
        View inflate = layoutInflater.inflate(R.layout.fragment_zone_route, (ViewGroup) null, false);
        // i tracks the id currently being looked up, so the exception below names the first view
        // that was not found.
        int i = R.id.zone_route_empty_view;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.zone_route_empty_view);
        if (linearLayout != null) {
            i = R.id.zone_route_et_search;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.zone_route_et_search);
            if (textInputEditText != null) {
                i = R.id.zone_route_ib_close;
                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(inflate, R.id.zone_route_ib_close);
                if (imageButton != null) {
                    i = R.id.zone_route_il_search;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.zone_route_il_search);
                    if (textInputLayout != null) {
                        i = R.id.zone_route_loading_view;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.zone_route_loading_view);
                        if (linearLayout2 != null) {
                            i = R.id.zone_route_rv;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.zone_route_rv);
                            if (recyclerView != null) {
                                // The binding stores views by role: primaryView is the empty view,
                                // tertiaryView the search field, secondaryView the close button,
                                // labelView the loading view and titleView the list, which is how
                                // onRoutesLoaded and onViewCreated reach them.
                                this.binding = new MultiLayoutBinding((ConstraintLayout) inflate, linearLayout, textInputEditText, imageButton, textInputLayout, linearLayout2, recyclerView, 15);
                                View constraintLayout = this.binding.getRoot();
                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // For example, if the empty view and search field are found but the close button is not, i
        // still holds zone_route_ib_close and that resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The base call runs first; the adapter is kept until the next onViewCreated replaces it.
        this.binding = null;
    }
}
