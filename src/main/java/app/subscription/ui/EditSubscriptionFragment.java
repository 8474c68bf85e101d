/*
 * Runs a bottom-sheet dialog, with dragging turned off, for editing a subscription. onCreateView
 * inflates the layout and builds the binding. onViewCreated wires clicks and LiveData observers
 * and starts four loads in the view model's scope. The view model is created lazily and scoped to
 * this fragment through the owner, store and factory providers. The binding field is shared state:
 * onCreateView sets it, and onViewCreated and setupLinesList read it and throw if it is still
 * unset. The selection listeners call back into setupPeriodList and setupLinesList, which rebuild
 * the adapters after every change.
 */
package app.subscription.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.binding2.ConstraintRootBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import app.logarchive.TimeRepository;

import app.claim.model.EditSubscriptionHorizontalItem;

import app.picker.CheckedChangeListener;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.subscription.edit.EditSubscriptionViewModel;

import androidx.lifecycle.ViewModelKt;

import app.support.OnClickDispatcher;

import androidx.viewbinding.ViewBindings;

/**
 * Hilt injection and the wrapped context come from InjectableBaseFragment, which casts itself to
 * this class when it injects.
 */
public final class EditSubscriptionFragment extends InjectableBaseFragment {
  public static final int DEFAULT_INDEX = 0;
  public TimeRepository analytics;
  /**
   * Null until onCreateView runs; every reader here throws UninitializedPropertyAccessException
   * naming "binding" if it is read earlier.
   */
  public ConstraintRootBinding binding;
  /**
   * Holds the untyped lazy handle to EditSubscriptionViewModel; nothing is created until
   * getViewModel first reads it.
   */
  public final Lazy viewModelDelegate;

  public EditSubscriptionFragment() {
    // The fragment itself is the owner, so the view model lives in this fragment's own
    // ViewModelStore and not the activity's.
    FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
    // createViewModelLazy gets the class, the store supplier, the creation-extras supplier and the
    // factory supplier, and defers creation until getValue is first called.
    this.viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditSubscriptionViewModel.class), new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProvider(ownerProducer, this));
  }

  /**
   * PeriodSelectionListener calls this again after each tap with the same view and list, so every
   * selection change installs a fresh adapter and listener instead of notifying the old adapter.
   */
  public final void setupPeriodList(RecyclerView view, List<EditSubscriptionHorizontalItem> models) {
    PeriodSelectionListener listener = new PeriodSelectionListener(view, models, this);
    view.setAdapter(new PeriodAdapter(models, listener));
    view.getContext();
    // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the periods scroll sideways.
    view.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
    // Fixed size tells RecyclerView that content changes never resize the view itself, which lets
    // it skip a full layout pass.
    view.setHasFixedSize(true);
  }

  /**
   * Static so LineToggleListener can rebuild the list through its stored fragment; it always
   * targets the binding's rightPanel view, so onCreateView must have run first.
   */
  public static final void setupLinesList(List lines, EditSubscriptionFragment fragment) {
    ConstraintRootBinding binding = fragment.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    RecyclerView rv = (RecyclerView) binding.rightPanel;
    LineToggleListener listener = new LineToggleListener(lines, fragment);
    rv.setAdapter(new LineAdapter(lines, listener));
    rv.getContext();
    // Orientation 1 is LinearLayoutManager.VERTICAL.
    rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), 1, false));
    rv.setHasFixedSize(true);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    ConstraintRootBinding binding = this.binding;
    if (binding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    // The three views get DismissClickListener instances that differ only in their index argument:
    // 0, 1 and 2.
    binding.icon.setOnClickListener(new DismissClickListener(this, 0));
    ((Button) binding.separatorFour).setOnClickListener(new DismissClickListener(this, 1));
    binding.title.setOnClickListener(new DismissClickListener(this, 2));
    // The click and switch handlers are shared dispatcher classes that receive both this fragment
    // and the binding.
    binding.contentLayout.setOnClickListener(new OnClickDispatcher(20, this, binding));
    ((SwitchCompat) binding.separatorFive).setOnCheckedChangeListener(new CheckedChangeListener(2, this, binding));
    // Observers are bound to the view lifecycle owner, so LiveData drops them when the view is
    // destroyed, and a recreated view registers fresh ones without piling up duplicates.
    this.getViewModel().suggestions.observe(this.getViewLifecycleOwner(), new NotificationTimeObserver<>(this));
    this.getViewModel().selected.observe(this.getViewLifecycleOwner(), new NotificationDaysObserver<>(this));
    this.getViewModel().subscriptions.observe(this.getViewLifecycleOwner(), new ActivationPeriodsObserver<>(this));
    this.getViewModel().drafts.observe(this.getViewLifecycleOwner(), new SettingsListObserver<>(this));
    // The four loads run in the view model's scope on the main dispatcher. They are not tied to
    // this view, but they end when the view model is cleared. Because onViewCreated runs for every
    // new view, each recreation launches them again.
    EditSubscriptionViewModel viewModel = this.getViewModel();
    CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
    kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getMain();
    kotlinx.coroutines.BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotificationTimesLoader(viewModel, null));
    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new NotificationDaysLoader(viewModel, null));
    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscriptionsLoader(viewModel, null));
    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new DraftsLoader(viewModel, null));
  }

  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
    // The cast expects the superclass dialog to be a BottomSheetDialog; any other type throws
    // ClassCastException.
    BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
    // Dragging is turned off, so the user cannot drag or swipe the sheet.
    dialog.getBehavior().setDraggable(false);
    app.util.DateTimeUtils.prepareDialog(dialog);
    return dialog;
  }

  /**
   * The cast is needed because the Lazy is untyped; the first call creates the view model through
   * the providers passed in the constructor.
   */
  public final EditSubscriptionViewModel getViewModel() {
    return (EditSubscriptionViewModel) this.viewModelDelegate.getValue();
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated with no parent and attachToRoot false; the returned root is handed back to the
    // dialog host to attach.
    View root = inflater.inflate(R.layout.fragment_edit_subscription_dialog, null, false);
    // missingId always holds the ID currently being looked up, so a null lookup falls through to
    // the end carrying that ID. For example, if close is found but date_container is absent,
    // missingId ends as R.id.date_container.
    int missingId = R.id.activation_perionds_recycler_view;
    RecyclerView activationPerionds = (RecyclerView) ViewBindings.findChildViewById(root, R.id.activation_perionds_recycler_view);
    if (activationPerionds != null) {
      missingId = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(root, R.id.close);
      if (close != null) {
        missingId = R.id.date_container;
        ConstraintLayout dateContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.date_container);
        if (dateContainer != null) {
          missingId = R.id.delete;
          TextView delete = (TextView) ViewBindings.findChildViewById(root, R.id.delete);
          if (delete != null) {
            missingId = R.id.lines_recycler_view;
            RecyclerView lines = (RecyclerView) ViewBindings.findChildViewById(root, R.id.lines_recycler_view);
            if (lines != null) {
              missingId = R.id.notification_days_recycler_view;
              RecyclerView notificationDays = (RecyclerView) ViewBindings.findChildViewById(root, R.id.notification_days_recycler_view);
              if (notificationDays != null) {
                missingId = R.id.notification_time_recycler_view;
                RecyclerView notificationTime = (RecyclerView) ViewBindings.findChildViewById(root, R.id.notification_time_recycler_view);
                if (notificationTime != null) {
                  missingId = R.id.platform_number;
                  TextView platformNumber = (TextView) ViewBindings.findChildViewById(root, R.id.platform_number);
                  if (platformNumber != null) {
                    missingId = R.id.set_button;
                    Button setButton = (Button) ViewBindings.findChildViewById(root, R.id.set_button);
                    if (setButton != null) {
                      missingId = R.id.stop_container;
                      ConstraintLayout stopContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.stop_container);
                      if (stopContainer != null) {
                        missingId = R.id.stop_description;
                        TextView stopDescription = (TextView) ViewBindings.findChildViewById(root, R.id.stop_description);
                        if (stopDescription != null) {
                          missingId = R.id.stop_title;
                          // stop_title must exist, but it is not passed to the binding.
                          if ((TextView) ViewBindings.findChildViewById(root, R.id.stop_title) != null) {
                            missingId = R.id.subscription_activation_title;
                            TextView activationTitle = (TextView) ViewBindings.findChildViewById(root, R.id.subscription_activation_title);
                            if (activationTitle != null) {
                              missingId = R.id.subscription_date;
                              TextView subscriptionDate = (TextView) ViewBindings.findChildViewById(root, R.id.subscription_date);
                              if (subscriptionDate != null) {
                                missingId = R.id.subscription_lines_title;
                                TextView linesTitle = (TextView) ViewBindings.findChildViewById(root, R.id.subscription_lines_title);
                                if (linesTitle != null) {
                                  missingId = R.id.subscription_notification_days_title;
                                  TextView notificationDaysTitle = (TextView) ViewBindings.findChildViewById(root, R.id.subscription_notification_days_title);
                                  if (notificationDaysTitle != null) {
                                    missingId = R.id.subscription_notification_time_title;
                                    TextView notificationTimeTitle = (TextView) ViewBindings.findChildViewById(root, R.id.subscription_notification_time_title);
                                    if (notificationTimeTitle != null) {
                                      missingId = R.id.subscription_time_title;
                                      TextView timeTitle = (TextView) ViewBindings.findChildViewById(root, R.id.subscription_time_title);
                                      if (timeTitle != null) {
                                        missingId = R.id.switch_active;
                                        SwitchCompat switchActive = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.switch_active);
                                        if (switchActive != null) {
                                          missingId = R.id.switch_text;
                                          TextView switchText = (TextView) ViewBindings.findChildViewById(root, R.id.switch_text);
                                          if (switchText != null) {
                                            missingId = R.id.vehicle_icon;
                                            ImageView vehicleIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.vehicle_icon);
                                            if (vehicleIcon != null) {
                                              // The root is cast to ConstraintLayout, so the
                                              // layout's top element must be one; the binding
                                              // field is assigned before getRoot returns the view.
                                              return (this.binding = new ConstraintRootBinding((ConstraintLayout) root,
                                                  activationPerionds, close, dateContainer, delete, lines,
                                                  notificationDays, notificationTime, platformNumber, setButton, stopContainer,
                                                  stopDescription, activationTitle, subscriptionDate, linesTitle, notificationDaysTitle,
                                                  notificationTimeTitle, timeTitle, switchActive, switchText, vehicleIcon))
                                                  .getRoot();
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
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the ID into its package:type/name form for the error message.
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
