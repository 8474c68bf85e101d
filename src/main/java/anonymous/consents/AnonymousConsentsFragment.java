/*
 * Shows the obligatory consents fetched for the anonymous flow and reacts to their loading.
 * bindContentView2 inflates the layout, checks every required view, shows a progress sheet under
 * the tag BottomCymeRen and installs the toolbar. initObservers wires the action button and a
 * ConsentListAdapter whose callbacks go to the consents view model, a preview sheet or a custom
 * tab. initViews observes consentsState and starts the fetch, and ConsentsLoadedHandler turns each
 * event into UI work: dismissing the sheet and filling the list, showing an error sheet, or
 * toggling the button. The adapter must exist before a load event arrives, and binding is read
 * only while the view exists.
 */
package anonymous.consents;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsIntent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.base.ClickHandler;
import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;
import app.claim.model.Consent;
import app.list2.ListWithFooterAdapter;
import app.ui3.ConsentsFetchCoroutine;
import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.location.ForwardingObserver;
import consent.preview.ConsentListAdapter;
import consent.preview.ConsentPreviewFragment;
import ui.binding2.MultiStateBinding;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import pl.fenteto.innompa.module.core.ui.anonymous.consents.AnonymousConsentsViewModel;
import pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBodyV3;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded.ConsentV2ResourceList;

/**
 * Lists the obligatory consents. Both view models resolve against this fragment's own store, and
 * binding is non-null only from bindContentView2 until onDestroyView.
 */
public final class AnonymousConsentsFragment extends HiltBaseFragment {
    /**
     * Constant fixed at 0 by the static initializer; the consent-toggle handler reads it into a
     * local.
     */
    public static final int MARKER;
    /**
     * Holds the views found by bindContentView2: buttonOne is the action button, imageView the
     * consent RecyclerView and footerView the toolbar.
     */
    public MultiStateBinding binding;
    /**
     * Progress sheet shown by bindContentView2; the load handler dismisses it on both success and
     * failure, and skips that while it is still null.
     */
    public CymeRenFragment bottomSheet;
    /**
     * Set in initObservers; ConsentsLoadedHandler throws an uninitialized-property exception if a
     * load event arrives before that.
     */
    public ConsentListAdapter adapter;
    /**
     * Run when the home item is selected; defaults to EmptyAction, so up does nothing until
     * another function is assigned.
     */
    public Function0<Unit> navigateUpCallback;
    /**
     * Defaults to NoOpListConsumer, which accepts a list and ignores it.
     */
    public Function1<? super List<CreateAnonymousAccountBodyV3.SPOAccountConsent>, Unit> consentsLoadedCallback;

    static {
        MARKER = 0;
    }

    /**
     * Builds both view model lazies without creating them: each pairs an owner provider returning
     * this fragment with a store provider and a factory provider, and the view model is made or
     * fetched from the store on the first getValue call.
     */
    public AnonymousConsentsFragment() {
        FragmentOwnerProvider ownerProvider = new FragmentOwnerProvider(this);
        Function0 factoryProducer = new ViewModelFactoryProvider(ownerProvider, this);
        this.anonymousViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AnonymousConsentsViewModel.class), new ViewModelStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, factoryProducer);
        SecondFragmentOwnerProvider secondOwnerProvider = new SecondFragmentOwnerProvider(this);
        Function0 secondFactoryProducer = new SecondViewModelFactoryProvider(secondOwnerProvider, this);
        this.consentsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ConsentsFragmentViewModel.class), new SecondViewModelStoreProvider(secondOwnerProvider), this::getDefaultViewModelCreationExtras, secondFactoryProducer);
        // Both callbacks start as shared no-op singletons, so invoking them never hits null.
        this.navigateUpCallback = EmptyAction.INSTANCE;
        this.consentsLoadedCallback = NoOpListConsumer.INSTANCE;
    }

    public final Lazy anonymousViewModel;

    public final Lazy consentsViewModel;

    /**
     * Consumes only android.R.id.home, delegating it to navigateUpCallback; any other item returns
     * false so normal menu handling continues.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            this.navigateUpCallback.invoke();
            return true;
        }
        return false;
    }

    /**
     * Inflates the layout without a parent and looks up each required child in a fixed order;
     * missingId always holds the id being looked up, so the first absent view is the one named in
     * the thrown exception. For example, if the button and layout are found but the recycler is
     * not, missingId is anonymous_consents_rv and the message names that resource.
     */
    @Override
    public final View bindContentView2() {
        final View view = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.fragment_anonymous_consents, null, false);
        int missingId = pl.fenteto.innompa.m2go.R.id.anonymous_consents_bt;
        Button button = (Button) ViewBindings.findChildViewById(view, missingId);
        if (button != null) {
            missingId = pl.fenteto.innompa.m2go.R.id.anonymous_consents_cl;
            ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(view, missingId);
            if (layout != null) {
                missingId = pl.fenteto.innompa.m2go.R.id.anonymous_consents_rv;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
                if (recycler != null) {
                    missingId = pl.fenteto.innompa.m2go.R.id.anonymous_consents_tv_require_info;
                    TextView requireInfo = (TextView) ViewBindings.findChildViewById(view, missingId);
                    if (requireInfo != null) {
                        missingId = pl.fenteto.innompa.m2go.R.id.app_bar;
                        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, missingId);
                        if (appBarLayout != null) {
                            missingId = pl.fenteto.innompa.m2go.R.id.collapsing_layout;
                            CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, missingId);
                            if (collapsingLayout != null) {
                                missingId = pl.fenteto.innompa.m2go.R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, missingId);
                                if (toolbar != null) {
                                    MultiStateBinding multiStateBinding = new MultiStateBinding(
                                        (ConstraintLayout) view,
                                        button,
                                        layout,
                                        recycler,
                                        requireInfo,
                                        appBarLayout,
                                        collapsingLayout,
                                        toolbar
                                    );
                                    this.binding = multiStateBinding;
                                    // A sheet with the same tag restored by the child fragment
                                    // manager, for example after recreation, is dismissed first so
                                    // only the new one stays visible.
                                    Object restoredSheet = this.getChildFragmentManager().findFragmentByTag("BottomCymeRen");
                                    if (restoredSheet instanceof CymeRenFragment) {
                                        ((CymeRenFragment) restoredSheet).dismiss();
                                    }
                                    CymeRenFragment sheetFragment = CymeRenFragment.CymeRenFactory.create(
                                        CymeRenFragment.Companion,
                                        null, null, null, null, null, null, 0L, null,
                                        1023
                                    );
                                    // The new sheet is kept in bottomSheet so the load handler can
                                    // dismiss it once the fetch ends.
                                    sheetFragment.show(
                                        this.getChildFragmentManager(),
                                        "BottomCymeRen"
                                    );
                                    this.bottomSheet = sheetFragment;
                                    // Without this, the fragment would not receive
                                    // onOptionsItemSelected for the toolbar's home item.
                                    this.setHasOptionsMenu(true);
                                    // The hosting activity must be an AppCompatActivity, or this cast throws
                                    // ClassCastException.
                                    AppCompatActivity activity = (AppCompatActivity) requireActivity();
                                    MultiStateBinding localBinding = this.binding;
                                    Intrinsics.checkNotNull(localBinding);
                                    // The binding's footerView is the toolbar; making it the
                                    // activity's action bar routes its item clicks to the options
                                    // menu callbacks.
                                    activity.setSupportActionBar((Toolbar) localBinding.footerView);
                                    Window window = ((AppCompatActivity) requireActivity()).getWindow();
                                    Context context = requireContext();
                                    // Sets the status bar to the white color resource for this
                                    // screen.
                                    window.setStatusBarColor(
                                        ContextCompat.getColor(context, pl.fenteto.innompa.m2go.R.color.white)
                                    );
                                    MultiStateBinding rootBinding = this.binding;
                                    Intrinsics.checkNotNull(rootBinding);
                                    ConstraintLayout root = rootBinding.resolveRoot();
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName turns the last tried id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Besides wiring, logs the screen view through the anonymous view model. The adapter is
     * created here, so this must run before any load event is handled.
     */
    @Override
    public final void initObservers() {
        ((AnonymousConsentsViewModel) ((Lazy) this.anonymousViewModel).getValue()).logScreen("AnonymousConsentsFragment screen");
        MultiStateBinding localBinding = this.binding;
        Intrinsics.checkNotNull(localBinding);
        ((Button) localBinding.buttonOne).setOnClickListener(new ClickHandler(1, this));
        // Each adapter callback is a handler bound to this fragment: a toggle goes to the consents
        // view model, an item click opens the preview sheet and a document click opens the text
        // version URL.
        ConsentListAdapter agreementListAdapter = new ConsentListAdapter();
        agreementListAdapter.onConsentToggled = new ConsentChangeHandler();
        agreementListAdapter.onItemClick = new ConsentPreviewHandler();
        agreementListAdapter.onDocumentClick = new ConsentLinkHandler();
        this.adapter = agreementListAdapter;
        ((RecyclerView) localBinding.imageView).setAdapter((RecyclerView.Adapter) agreementListAdapter);
    }

    /**
     * Observes consentsState with the view lifecycle owner, so delivery stops when the view is
     * destroyed and resumes for a new view; the fetch runs in the view model scope, so it outlives
     * the view but is cancelled when the view model is cleared.
     */
    @Override
    public final void initViews() {
        ((ConsentsFragmentViewModel) ((Lazy) this.consentsViewModel).getValue()).consentsState.observe(
            this.getViewLifecycleOwner(),
            new ForwardingObserver(new ConsentsLoadedHandler(), 6)
        );
        ConsentsFragmentViewModel model = (ConsentsFragmentViewModel) this.consentsViewModel.getValue();
        model.getClass();
        // Passes "Anonym" to the fetch coroutine; its result comes back through consentsState and
        // ConsentsLoadedHandler.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentsFetchCoroutine(model, "Anonym", null));
    }

    @Override
    public final void onDestroyView() {
        // binding is cleared after the superclass call; events that still reach the button
        // afterwards fail the not-null check instead of touching destroyed views.
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Forwards a checkbox change to updateConsentChecked with the new state, the consent and false
     * as the third argument.
     */
    private final class ConsentChangeHandler extends Lambda implements Function2 {
        public ConsentChangeHandler() {
            super(2);
        }

        @Override
        public final Object invoke(Object toggled, Object consent) {
            boolean isChecked = (Boolean) toggled;
            Consent agreement = (Consent) consent;
            int marker = AnonymousConsentsFragment.MARKER;
            ((ConsentsFragmentViewModel) ((Lazy) AnonymousConsentsFragment.this.consentsViewModel).getValue()).updateConsentChecked(
                isChecked,
                agreement,
                false
            );
            return Unit.INSTANCE;
        }
    }

    /**
     * Opens a preview bottom sheet for the clicked consent on the child fragment manager, so the
     * sheet belongs to this fragment.
     */
    private final class ConsentPreviewHandler extends Lambda implements Function1 {
        public ConsentPreviewHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object consent) {
            Consent agreement = (Consent) consent;
            int marker = ConsentPreviewFragment.MARKER;
            ConsentPreviewFragment.Companion.newInstance(agreement).show(
                AnonymousConsentsFragment.this.getChildFragmentManager(),
                "ConsentPreviewBottomSheet"
            );
            return Unit.INSTANCE;
        }
    }

    /**
     * Passes the consent's textVersionUrl, parsed as a Uri, together with requireContext() to the custom tab
     * that opens it.
     */
    private final class ConsentLinkHandler extends Lambda implements Function1 {
        public ConsentLinkHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object consent) {
            Consent agreement = (Consent) consent;
            new CustomTabsIntent.Builder().build().launchUrl(
                AnonymousConsentsFragment.this.requireContext(),
                Uri.parse(agreement != null ? agreement.textVersionUrl : null)
            );
            return Unit.INSTANCE;
        }
    }

    /**
     * Dispatches on the ordinal of the ConsentsEvent inside each delivered ActionMessage: 0 maps
     * the loaded data into the list, 1 shows a failure sheet, 2 disables and 3 enables the action
     * button; any other ordinal changes nothing.
     */
    private final class ConsentsLoadedHandler extends Lambda implements Function1 {
        public ConsentsLoadedHandler() {
            super(1);
        }

        @Override
        public final Object invoke(Object event) {
            ConsumableValue consumableValue = (ConsumableValue) event;
            ConsentsFragmentViewModel.ConsentsEvent action =
                (ConsentsFragmentViewModel.ConsentsEvent) ((ActionMessage) consumableValue.value).action;

            switch (action.ordinal()) {
                case 0:
                    if (AnonymousConsentsFragment.this.bottomSheet != null) {
                        AnonymousConsentsFragment.this.bottomSheet.dismiss();
                    }
                    // Data that is not a List is treated as absent, which ends in an empty list
                    // below.
                    Object data = ((ActionMessage) consumableValue.value).data;
                    List toBindingData = data instanceof List ? (List) data : null;
                    AnonymousConsentsViewModel viewModel =
                        (AnonymousConsentsViewModel) ((Lazy) AnonymousConsentsFragment.this.anonymousViewModel).getValue();
                    viewModel.getClass();
                    List<Consent> mapped = null;
                    if (toBindingData != null) {
                        Iterable<ConsentV2ResourceList> resources = toBindingData;
                        // Only obligatory consents are listed, ordered by consent id.
                        Collection filtered = new ArrayList();
                        // Keeps a resource only when consentObligatory is exactly Boolean.TRUE;
                        // false and null both drop it.
                        for (Object obj : resources) {
                            if (Intrinsics.areEqual(((ConsentsV2Response.Embedded.ConsentV2ResourceList) obj).getConsentObligatory(), Boolean.TRUE)) {
                                ((Collection) filtered).add(obj);
                            }
                        }
                        // compareValues in ConsentIdComparator puts null ids before any number, so
                        // ids null, 3, 1 come out as null, 1, 3.
                        Iterable sorted = CollectionsKt.sortedWith(
                            (Iterable) filtered,
                            (Comparator) new ConsentIdComparator<>()
                        );
                        // Sized to the sorted list, since it is a collection; 10 is only the
                        // fallback for other iterables.
                        Collection mappedPartial = new ArrayList(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                        for (ConsentV2ResourceList resource : (Iterable<ConsentV2ResourceList>) sorted) {

                            // The repository picks one content entry from the version's contents;
                            // when it returns none, text and contentId stay null.
                            ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent content = viewModel.consentsRepository.getConsentContentsByLanguage(
                                resource.getSpoConsentVersion() != null ? resource.getSpoConsentVersion().getSpoConsentContents() : null
                            );
                            String text = content != null ? content.getConsContentDesc() : null;
                            String validTo = resource.getSpoConsentVersion() != null ? resource.getSpoConsentVersion().getVersionValidTo() : null;
                            // Missing version dates become empty strings, a missing consent id or
                            // version number becomes 0 and a missing type becomes an empty string.
                            if (validTo == null) {
                                validTo = "";
                            }
                            String validFrom = resource.getSpoConsentVersion() != null ? resource.getSpoConsentVersion().getVersionValidFrom() : null;
                            if (validFrom == null) {
                                validFrom = "";
                            }
                            String type = resource.getConsentType() != null ? resource.getConsentType() : "";
                            Integer consentId = resource.getConsentId() != null ? resource.getConsentId() : 0;
                            Integer versionNumber = resource.getSpoConsentVersion() != null ? resource.getSpoConsentVersion().getVersionNumber() : null;
                            if (versionNumber == null) {
                                versionNumber = 0;
                            }
                            // After the filter this is true for every item that reaches here.
                            Boolean mandatory = resource.getConsentObligatory() != null ? resource.getConsentObligatory() : false;
                            Integer contentId = content != null ? content.getConsContentId() : null;
                            // The attachment flag and the text version URL both come from the
                            // version's additional attributes, passed as null when there is no
                            // version.
                            boolean hasAttachment = viewModel.consentsRepository.haveAttachment(resource.getSpoConsentVersion() != null ? resource.getSpoConsentVersion().getSpoConsentAdditionalAttris() : null);
                            String versionUrl = viewModel.consentsRepository.getTextVersionUrl(resource.getSpoConsentVersion() != null ? resource.getSpoConsentVersion().getSpoConsentAdditionalAttris() : null);

                            // Each resource becomes one Consent in sorted order, so the list keeps
                            // the id order.
                            mappedPartial.add(new Consent(
                                text,
                                validTo, validFrom,
                                "",
                                type,
                                consentId,
                                versionNumber,
                                null, null, mandatory,
                                false,
                                contentId,
                                hasAttachment,
                                versionUrl
                            ));
                        }
                        mapped = (List) mappedPartial;
                    }
                    List finalList;
                    // A null result means no list data, so the adapter gets an empty list and its
                    // old items are replaced.
                    if (mapped != null) {
                        finalList = mapped;
                    } else {
                        finalList = CollectionsKt.emptyList();
                    }
                    ListWithFooterAdapter adapter = AnonymousConsentsFragment.this.adapter;
                    // The adapter is assigned in initObservers; reaching here without it throws.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("consentsAdapter");
                        throw null;
                    }
                    adapter.replaceItems(finalList);
                    break;

                case 1:
                    // Failure also dismisses the progress sheet, then shows a FAIL-state sheet
                    // with the consent_fetch_error text under the BottomCymeRen tag.
                    if (AnonymousConsentsFragment.this.bottomSheet != null) {
                        AnonymousConsentsFragment.this.bottomSheet.dismiss();
                    }
                    CymeRenFragment.CymeRenFactory progressFactory = CymeRenFragment.Companion;
                    ProgressState state = ProgressState.FAIL;
                    CymeRenFragment.CymeRenFactory.create(
                        progressFactory,
                        AnonymousConsentsFragment.this.getString(pl.fenteto.innompa.m2go.R.string.consent_fetch_error),
                        null,
                        state,
                        null, null, null, 0L,
                        null,
                        1018
                    ).show(AnonymousConsentsFragment.this.getChildFragmentManager(), "BottomCymeRen");
                    break;

                case 2:
                    // This runs only while the view exists; after onDestroyView, binding is null.
                    MultiStateBinding binding2 = AnonymousConsentsFragment.this.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((Button) binding2.buttonOne).setEnabled(false);
                    break;

                // Re-enables the button; like the disabling case it needs a live view.
                case 3:
                    MultiStateBinding multiStateBinding = AnonymousConsentsFragment.this.binding;
                    Intrinsics.checkNotNull(multiStateBinding);
                    ((Button) multiStateBinding.buttonOne).setEnabled(true);
                    break;
            }

            return Unit.INSTANCE;
        }
    }
}
