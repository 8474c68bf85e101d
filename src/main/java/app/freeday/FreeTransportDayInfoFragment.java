/*
 * Shows the free transport day description. onCreateView binds a back button and two text views.
 * onViewCreated wires the back button, launches a load of the description code from the arguments,
 * and launches observation of the view model's state. The view model is created lazily through
 * three Function0 helpers. OwnerProvider yields this fragment, ViewModelStoreProvider takes that
 * owner's store, and ViewModelFactoryProvider takes its factory, so the model is scoped to this
 * fragment.
 */
package app.freeday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBindings;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.base.ClickHandler;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.free_day.FreeTransportDayInfoViewModel;

import ui.binding2.RowBinding;

/**
 * Free transport day info fragment.
 */
public final class FreeTransportDayInfoFragment extends HiltTransportInfoFragment {
  /**
   * Layout binding.
   */
  public RowBinding binding;
  /**
   * View model.
   */
  public final Lazy<FreeTransportDayInfoViewModel> viewModelLazy;

  public FreeTransportDayInfoFragment() {
    final OwnerProvider ownerProducer = new OwnerProvider(this);
    // createViewModelLazy only records the producers; the store and factory are first read on the
    // first getValue, which must come after the fragment is attached.
    viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(FreeTransportDayInfoViewModel.class),
            new ViewModelStoreProvider(ownerProducer),
            this::getDefaultViewModelCreationExtras,
            new ViewModelFactoryProvider(ownerProducer, this)
    );
  }

  @Override
  public final void onViewCreated(final View view, final Bundle bundle) {
    Intrinsics.checkNotNullParameter(view, "view");
    final RowBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    binding.imageView.setOnClickListener(new ClickHandler(18, this));
    // The first call builds or fetches the view model; later calls return the same one.
    final FreeTransportDayInfoViewModel viewModel = getViewModel();
    // A missing arguments bundle, a missing key and a stored null all end as the empty string.
    String string = "";
    if (this.getArguments()!=null) string = this.getArguments().getString("DESCRIPTION_CODE_ARG", "");
    if (string == null) string = "";
    // The load runs in viewModelScope, so it is bound to the view model, not the view. Each new
    // view after a return from the back stack starts another load.
    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DescriptionLoadTask(viewModel, string, null)
    );
    // Observation runs in the view lifecycle scope, so it is cancelled when the view is destroyed
    // and started again for the next view.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveViewModelState(this, null)
    );
  }

  /**
   * Get view model.
   *
   * @return View model.
   */
  public final FreeTransportDayInfoViewModel getViewModel() {
    // Lazy caches the value, so every caller after the first receives the same instance.
    return viewModelLazy.getValue();
  }

  @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup group, final Bundle bundle) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    final View view = inflater.inflate(R.layout.fragment_free_transport_day_info, group, false);
    // As in FreeTransportDayFragment, i tracks the lookup in progress so a failure names the
    // missing view.
    int i = R.id.back_button;
    final ImageView backBtn = (ImageView) ViewBindings.findChildViewById(view,
            R.id.back_button);
    if (backBtn!=null) {
      i =  R.id.description_tv;
      final TextView descriptionText =
              (TextView) ViewBindings.findChildViewById(view,  R.id.description_tv);
      if (descriptionText!=null) {
        i =  R.id.subtitle_tv;
        final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view,
                R.id.subtitle_tv
        );
        if (subtitleText!=null) {
          binding = new RowBinding((ConstraintLayout) view,
                  backBtn,  descriptionText,  subtitleText,0);
          final ConstraintLayout constraintLayout = binding.resolveRoot();
          Intrinsics.checkNotNullExpressionValue(constraintLayout,
                  "binding.root");
          return constraintLayout;
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
            .concat(view.getResources().getResourceName(i)));
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding here stops the fragment holding the old view tree while it sits on the
    // back stack.
    binding = null;
  }
  /**
   * Supplies the fragment as the owner of the view model.
   */
  public static final class OwnerProvider  extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
      // The owner is always this fragment, so both the store and the factory come from it.
      return this.fragment;
    }
  }
  /**
   * Supplies the view model store of the owner.
   */
  public static final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(OwnerProvider ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
      // A Fragment implements ViewModelStoreOwner, so this cast holds for the owner given here.
      final ViewModelStore store = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
      return store;
    }
  }
  /**
   * Supplies the owner's default view model factory, falling back to the fragment's.
   */
  public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Fragment fragment;

    public ViewModelFactoryProvider(OwnerProvider ownerProducer, Fragment fragment) {
      super(0);
      this.ownerProducer = ownerProducer;
      this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
      // The owner's default factory comes first. Since the owner is this fragment, the
      // Hilt-wrapped factory from HiltTransportInfoFragment is the one used. The fragment's own
      // factory is used only if the owner lacks the interface or returns null.
      final Object owner = this.ownerProducer.invoke();
      final boolean hasFactory = owner instanceof HasDefaultViewModelProviderFactory;
      ViewModelProvider.Factory factory = null;
      final HasDefaultViewModelProviderFactory factoryOwner;
      if (hasFactory) {
        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
        factoryOwner = null;
      }
      if (factoryOwner != null) {
        factory = factoryOwner.getDefaultViewModelProviderFactory();
      }
      if (factory == null) {
        factory = this.fragment.getDefaultViewModelProviderFactory();
      }
      Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
      return factory;
    }
  }
  public final static int DEFAULT_TAG = 0;
}
