/*
 * Shows one rail connection in a full-height bottom sheet that the user cannot drag or cancel:
 * origin, destination, distinguished stop, distance rounded down to whole kilometres, and a
 * vertical list of its segments. The connection travels in the arguments bundle, so an instance
 * re-created by the fragment manager gets it back in onCreate, which must run before onCreateView
 * reads it. onCreateView inflates the layout, checks that each required child exists, builds the
 * binding, fills the texts, wires the close icon and hands the segments to a RailSegmentAdapter.
 * onViewCreated then reads that binding to stretch the root to the display height, while
 * onCreateDialog and onAttach keep the sheet open.
 */
package app.rail.search;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.binding2.HomeScreenBinding;
import app.documents.ui.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import app.list2.ListWithFooterAdapter;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.models.tpe.connection.RailConnection;
import app.rail.ui.RailSegmentAdapter;

public final class RailConnectionDetailsFragment extends HiltInjectedFragment {
    public static final int INIT_MARKER = 0;
    /**
     * Null until onCreateView builds it; each read checks for null and throws
     * UninitializedPropertyAccessException naming "binding", so only code running from
     * onCreateView onward may use it.
     */
    public HomeScreenBinding binding;
    /**
     * Set by the one-argument constructor and overwritten from the arguments in onCreate, so after
     * onCreate it holds whatever the bundle stored under "connection".
     */
    public RailConnection connection;

    /**
     * Created in onCreateView only when getContext() is non-null; otherwise it stays null and the
     * adapter checks later in that method throw.
     */
    public RailSegmentAdapter adapter;

    /**
     * Keeps the connection in both the field and the arguments bundle; only the bundle outlives
     * re-creation, because the fragment manager then calls the no-argument constructor and the
     * field starts null.
     */
    public RailConnectionDetailsFragment(RailConnection railConnection) {
        this.connection = railConnection;
        Bundle arguments = new Bundle();
        arguments.putParcelable("connection", railConnection);
        setArguments(arguments);
    }

    /**
     * Used by the fragment manager when it re-creates the sheet (a rotation, a restore); onCreate
     * takes the connection back from the arguments.
     */
    public RailConnectionDetailsFragment() {
    }

    /**
     * requireArguments() throws IllegalStateException if no bundle was set, and
     * Bundle.getParcelable returns null when the key is absent, which would surface as a
     * NullPointerException once onCreateView reads the connection.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.connection = requireArguments().getParcelable("connection");
    }

    /**
     * Runs after onCreateView, so binding is normally set here; the null check only stops a call
     * made before the view was built.
     */
    @Override 
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        HomeScreenBinding inflate = this.binding;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = inflate.getRootLayout();
        Intrinsics.checkNotNullExpressionValue(view2, "binding.root");
        // The height comes from Resources.getSystem(), the system-wide display metrics rather than
        // the fragment's own resources, so the sheet root is as tall as the whole display, for
        // example 2400 pixels on a 1080 by 2400 screen.
        view2.getLayoutParams().height = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Changing the existing params alone does not schedule a new layout; passing them back
        // through setLayoutParams makes the view request one with the new height.
        view2.setLayoutParams(view2.getLayoutParams());
    }

    @Override 
    public final Dialog onCreateDialog(Bundle bundle) {
        // The superclass dialog is cast to BottomSheetDialog, so any other type throws
        // ClassCastException; state 3 is BottomSheetBehavior's expanded state, and with dragging
        // disabled the sheet stays fully open at the height set in onViewCreated.
        Dialog dialog = super.onCreateDialog(bundle);
        ((BottomSheetDialog) dialog).getBehavior().setState(3);
        ((BottomSheetDialog) dialog).getBehavior().setDraggable(false);
        return dialog;
    }

    @Override 
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Set here, before the dialog is created, so back presses and taps outside do not dismiss
        // it; together with the non-draggable sheet, the user cannot swipe or tap it away.
        setCancelable(false);
    }

    /**
     * Inflates with getLayoutInflater() rather than the passed inflater, with no parent and no
     * attach, then looks up the required children in a fixed order. i always holds the id being
     * looked up, so when any lookup returns null the nesting falls through to the throw at the end
     * with that id.
     */
    @Override 
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = getLayoutInflater().inflate(R.layout.fragment_rail_connection_details, (ViewGroup) null, false);
        int i = R.id.linearLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.rail_conn_details_cl_header;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
            if (constraintLayout != null) {
                i = R.id.rail_conn_details_iv_close;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.rail_conn_details_iv_icon2;
                    // Only checked for presence; this icon is not stored in the binding.
                    if ((ImageView) ViewBindings.findChildViewById(view, i) != null) {
                        i = R.id.rail_conn_details_iv_icon3;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (imageView3 != null) {
                            i = R.id.rail_conn_details_rv;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                            if (recyclerView != null) {
                                i = R.id.rail_conn_details_tv_distance_value;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.rail_conn_details_tv_from;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.rail_conn_details_tv_from_value;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.rail_conn_details_tv_through;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.rail_conn_details_tv_through_value;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    i = R.id.rail_conn_details_tv_title;
                                                    // The title view is likewise only checked for
                                                    // presence and not kept.
                                                    if ((TextView) ViewBindings.findChildViewById(view, i) != null) {
                                                        i = R.id.rail_conn_details_tv_to;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView7 != null) {
                                                            i = R.id.rail_conn_details_tv_to_value;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView8 != null) {
                                                                // The root must be a ConstraintLayout. The code
                                                                // below reaches views through the binding fields
                                                                // bottomView, sectionView, titleText, iconView and
                                                                // actionView, and which view each holds is fixed by
                                                                // the order of these constructor arguments, so
                                                                // reordering them sends texts to other views.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                this.binding = new HomeScreenBinding(root, linearLayout, constraintLayout, imageView, imageView3, recyclerView, textView, textView2, textView3, textView4, textView5, textView7, textView8);
                                                                // Origin is the first stop of the first segment: for
                                                                // segments [A, B, C] and [C, D] this shows A. An
                                                                // empty segment list or empty stop list makes
                                                                // CollectionsKt.first throw NoSuchElementException.
                                                                textView3.setText(kotlin.collections.CollectionsKt.first(kotlin.collections.CollectionsKt.first(this.connection.getSegment()).getZendaVik()).getStopName());
                                                                HomeScreenBinding inflate = this.binding;
                                                                if (inflate == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Destination is the last stop of the last segment,
                                                                // D in the example above; empty lists make
                                                                // CollectionsKt.last throw NoSuchElementException.
                                                                HomeScreenBinding inflate2 = inflate;
                                                                ((TextView) inflate2.bottomView).setText(kotlin.collections.CollectionsKt.last(kotlin.collections.CollectionsKt.last(this.connection.getSegment()).getZendaVik()).getStopName());
                                                                HomeScreenBinding inflate3 = this.binding;
                                                                if (inflate3 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Shows the connection's distinguished stop text in
                                                                // the view this binding exposes as sectionView.
                                                                HomeScreenBinding inflate4 = inflate3;
                                                                ((TextView) inflate4.sectionView).setText(this.connection.getDistinguishedStop());
                                                                HomeScreenBinding inflate5 = this.binding;
                                                                if (inflate5 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                TextView textView9 = inflate5.titleText;
                                                                Context context = getContext();
                                                                String distanceText;
                                                                // Distance is divided by 1000 with integer division
                                                                // before it is formatted with the kilometres string,
                                                                // so 12750 shows as 12 and 999 as 0. A null distance
                                                                // or a missing context leaves distanceText null, and
                                                                // setText(null) clears the view.
                                                                if (context != null) {
                                                                    Integer distance = this.connection.getDistance();
                                                                    distanceText = distance != null ? context.getString(R.string.format_distance_kilometers, String.valueOf(distance.intValue() / 1000)) : null;
                                                                } else {
                                                                    distanceText = null;
                                                                }
                                                                textView9.setText(distanceText);
                                                                HomeScreenBinding inflate6 = this.binding;
                                                                if (inflate6 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                // Clicks on the close icon go to a ClickDispatcher
                                                                // built with code 16 and this fragment.
                                                                inflate6.iconView.setOnClickListener(new ClickDispatcher(16, this));
                                                                Context adapterContext = getContext();
                                                                // The cast requires the fragment's context to be a
                                                                // ViewComponentManager.FragmentContextWrapper, as
                                                                // Hilt supplies to injected fragments; any other
                                                                // type throws ClassCastException. With no context,
                                                                // the adapter stays null and the check below throws
                                                                // for "adapter".
                                                                if (adapterContext != null) {
                                                                    this.adapter = new RailSegmentAdapter((ViewComponentManager.FragmentContextWrapper) adapterContext);
                                                                }
                                                                HomeScreenBinding inflate7 = this.binding;
                                                                if (inflate7 == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                HomeScreenBinding inflate8 = inflate7;
                                                                // actionView is cast to RecyclerView; this is the
                                                                // list that shows the segments.
                                                                RecyclerView detailsList = (RecyclerView) inflate8.actionView;
                                                                RailSegmentAdapter railSegmentAdapter = this.adapter;
                                                                if (railSegmentAdapter == null) {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                                    throw null;
                                                                }

                                                                detailsList.setAdapter(railSegmentAdapter);

                                                                RecyclerView detailsList2 = (RecyclerView) inflate8.actionView;
                                                                // The discarded requireContext() call still throws
                                                                // IllegalStateException if the fragment is not
                                                                // attached, before the layout manager is built.
                                                                requireContext();
                                                                // Orientation 1 is RecyclerView's vertical constant,
                                                                // and false keeps the items in normal, unreversed
                                                                // order.
                                                                detailsList2.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));

                                                                // The adapter is used through its
                                                                // ListWithFooterAdapter type, so RailSegmentAdapter
                                                                // must extend it; replaceItems receives the full
                                                                // segment list only after the adapter and layout
                                                                // manager are in place.
                                                                ListWithFooterAdapter listAdapter = this.adapter;
                                                                if (listAdapter != null) {
                                                                    listAdapter.replaceItems(this.connection.getSegment());
                                                                    HomeScreenBinding inflate9 = this.binding;
                                                                    if (inflate9 != null) {
                                                                        ConstraintLayout root2 = inflate9.getRootLayout();
                                                                        Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                                                                        return root2;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                                throw null;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns i into
        // the full resource name of that missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
