/*
 * Shows the regulations whose versions changed and saves the user's acceptance. initViews binds
 * every required view or fails; setupListeners then connects the injected adapter, the log-out
 * link and an observer of the view model's regulation events, so both methods rely on binding and
 * regulationAdapter being set. loadData shows the loading block and starts the fetch. Each event
 * reaches onRegulationsEvent, which switches between the loading block and the content, changes
 * the button's text and listener, or closes the screen. onAcceptClicked sends the acceptance only
 * when every switch is on, and its outcome comes back through the same observer.
 */
package pl.fenteto.innompa.module.core.ui.regulations;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;
import app.regulation.ConsentLinkHandler;
import app.regulation.ConsentPreviewHandler;
import app.regulation.RegulationAdapter;
import app.regulation.RegulationSelectionHandler;
import app.regulation.UpdateRegulationsActivityBase;
import app.regulation.UpdateRegulationsClickListener;
import app.support.LiveDataUtilsKt;
import app.support.OnClickDispatcher;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.change_password.DefaultFactoryProvider;
import pl.fenteto.innompa.module.core.ui.change_password.ViewStoreProvider;

import ui.binding2.ScreenBinding;
import ui.binding2.StatusBinding;

/**
 * Asks the user to accept regulations whose versions changed. Each regulation has a switch; the
 * first press of the accept button scrolls to the end and marks the ones still missing
 * (OnClickDispatcher kind 17), later presses go straight to {@link #onAcceptClicked()}. The user can
 * also log out instead (UpdateRegulationsClickListener kind 1).
 */
public final class UpdateRegulationsActivity extends UpdateRegulationsActivityBase {

    public static final int DEFAULT_INDEX = 0;

    /** Given by the injector, a new one for each activity. */
    public RegulationAdapter regulationAdapter;

    /**
     * Variant 0: contentView the loading block, primaryView the accept button, footerView the
     * group of the content, listView the icon, inputView the list, actionView the scroll view,
     * titleView the title, subtitleView the description and extraView the log-out link.
     */
    public ScreenBinding binding;

    /**
     * Built lazily from this activity's store and factory providers; getViewModel returns the same
     * cached instance every time.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UpdateRegulationsViewModel.class), new ViewStoreProvider(this), new DefaultFactoryProvider(this));

    public final UpdateRegulationsViewModel getViewModel() {
        return (UpdateRegulationsViewModel) this.viewModelLazy.getValue();
    }

    public final RegulationAdapter getAdapter() {
        return this.regulationAdapter;
    }

    @Override
    public final void initViews() {
        // Inflated without a parent; the root is cast to ConstraintLayout when the binding is
        // built, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_update_regulations, null, false);
        // The id of the view about to be looked up is kept, so the error names the first one missing.
        int id = R.id.update_regulations_loading;
        View loading = ViewBindings.findChildViewById(view, R.id.update_regulations_loading);
        if (loading != null) {
            // The loading block is a sub-layout with its own binding, stored as contentView.
            StatusBinding loadingBinding = StatusBinding.bindLoadingProcessing(loading);
            id = R.id.update_regulations_bt_accept;
            Button acceptButton = (Button) ViewBindings.findChildViewById(view, R.id.update_regulations_bt_accept);
            if (acceptButton != null) {
                id = R.id.update_regulations_group_content;
                Group contentGroup = (Group) ViewBindings.findChildViewById(view, R.id.update_regulations_group_content);
                if (contentGroup != null) {
                    id = R.id.update_regulations_iv_icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.update_regulations_iv_icon);
                    if (icon != null) {
                        id = R.id.update_regulations_rv;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.update_regulations_rv);
                        if (list != null) {
                            id = R.id.update_regulations_sv;
                            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.update_regulations_sv);
                            if (scrollView != null) {
                                id = R.id.update_regulations_tv_title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.update_regulations_tv_title);
                                if (title != null) {
                                    id = R.id.update_regulations_tv_description;
                                    TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.update_regulations_tv_description);
                                    if (description != null) {
                                        id = R.id.update_regulations_tv_logout;
                                        TextView logout = (TextView) ViewBindings.findChildViewById(view, R.id.update_regulations_tv_logout);
                                        if (logout != null) {
                                            // Built only when all nine lookups succeed; the
                                            // constructor arguments follow the order given in the
                                            // field's comment.
                                            this.binding = new ScreenBinding((ConstraintLayout) view, loadingBinding, acceptButton, contentGroup, icon, list, scrollView, title, description, logout);
                                            setContentView(this.binding.asConstraintLayout());
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that view's id, so a missing
        // title, for example, gives a message naming update_regulations_tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void setupListeners() {
        RecyclerView list = (RecyclerView) this.binding.inputView;
        // regulationAdapter must already be injected here, since the three handler fields below
        // are written on it directly.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(this.regulationAdapter);
        this.regulationAdapter.onToggle = new RegulationSelectionHandler(this);
        this.regulationAdapter.onDownloadClick = new ConsentPreviewHandler(this);
        this.regulationAdapter.onVersionClick = new ConsentLinkHandler(this);
        ((TextView) this.binding.extraView).setOnClickListener(new UpdateRegulationsClickListener(this, 1));
        // Each event is unwrapped from ConsumableValue to ActionMessage, and its action, a
        // RegulationsEvent, is passed to onRegulationsEvent.
        LiveDataUtilsKt.observeEvent(getViewModel().regulationsState, this, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                ActionMessage message = (ActionMessage) ((ConsumableValue) obj).value;
                onRegulationsEvent((UpdateRegulationsViewModel.RegulationsEvent) message.action);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final void loadData() {
        // The loading block is shown before the fetch, so it stays visible until an event replaces
        // it with content or closes the screen.
        showLoadingState();
        getViewModel().fetchRegulations();
    }

    public final void onRegulationsEvent(UpdateRegulationsViewModel.RegulationsEvent event) {
        Button acceptButton = (Button) this.binding.primaryView;
        switch (event) {
            case FETCH_SUCCESS:
                ((TextView) this.binding.subtitleView).setText(R.string.update_regulations_description);
                this.regulationAdapter.mode = 1;
                // The adapter takes a fresh item list on every successful fetch, so a retry after
                // an error does not keep old rows.
                this.regulationAdapter.replaceItems(getViewModel().getRegulations());
                acceptButton.setText(R.string.update_regulations_accept);
                // With one regulation the button follows its switch; with more it stays enabled and
                // its first press marks the ones still missing.
                acceptButton.setEnabled(getViewModel().getRegulations().size() >= 2 || getViewModel().allAccepted());
                // The listener is set again on each success, which replaces the retry listener
                // left by an earlier FETCH_ERROR.
                acceptButton.setOnClickListener(new OnClickDispatcher(17, this.binding, this));
                showContentState();
                return;
            case FETCH_EMPTY:
            // Both cases return the same RESULT_OK, so the caller cannot tell an empty list from a
            // saved acceptance.
            case UPDATE_SUCCESS:
                // Nothing (more) to accept.
                setResult(RESULT_OK);
                finish();
                return;
            case FETCH_ERROR:
                ((TextView) this.binding.subtitleView).setText(R.string.update_regulations_fetch_error);
                acceptButton.setText(R.string.update_regulations_retry);
                acceptButton.setEnabled(true);
                // The button becomes a retry with its own listener; its text and listener stay
                // until the next FETCH_SUCCESS sets them back.
                acceptButton.setOnClickListener(new UpdateRegulationsClickListener(this, 0));
                showContentState();
                return;
            default:
                // UPDATE_ERROR: the choices stay, so the user can accept again.
                showContentState();
                Toast.makeText(this, R.string.update_regulations_update_error, Toast.LENGTH_LONG).show();
        }
    }

    public final void showLoadingState() {
        StatusBinding loading = (StatusBinding) this.binding.contentView;
        ((TextView) loading.tertiaryView).setText(R.string.update_regulations_loading);
        // The loading block and the content group are always toggled together, and
        // showContentState does the reverse.
        loading.getRoot().setVisibility(View.VISIBLE);
        ((Group) this.binding.footerView).setVisibility(View.GONE);
    }

    public final void showContentState() {
        ((StatusBinding) this.binding.contentView).getRoot().setVisibility(View.GONE);
        ((Group) this.binding.footerView).setVisibility(View.VISIBLE);
    }

    /**
     * Saves the acceptance once every regulation is switched on; until then the rows show which
     * ones are still required.
     */
    public final void onAcceptClicked() {
        // With any switch off nothing is sent and the screen stays as it is; for example, with 2
        // of 3 accepted the method returns here.
        if (!getViewModel().allAccepted()) {
            return;
        }
        StatusBinding loading = (StatusBinding) this.binding.contentView;
        showLoadingState();
        ((TextView) loading.tertiaryView).setText(R.string.update_regulations_saving);
        // The outcome arrives as a regulations event through the observer set in setupListeners,
        // which closes the screen or shows the content with an error.
        getViewModel().acceptRegulations();
    }
}
