/*
 * Screen for entering a line. bindContentView2 inflates fragment_line and gathers its button, text
 * field, input layout and label into a ConsentsRowBinding, and initObservers then logs the screen
 * and wires the end icon, the text watcher and the button click. logRepository is filled through
 * the LineSelectionListener hand-off in HiltFragmentBase, so initObservers needs both an earlier
 * attach and an earlier bindContentView2 call, or it throws an uninitialized-property exception.
 */
package app.line.select;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.documents.ui.ClickDispatcher;
import app.logarchive.LogManager;
import app.ui.ClickActionListener;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.ConsentsRowBinding;

public final class SelectLineFragment extends HiltFragmentBase {

    /**
     * Filled by injection during attach, and checked for null in initObservers before use.
     */
    @Inject
    public LogManager logRepository;

    public ConsentsRowBinding binding;
    /**
     * Supplied at construction and never reassigned.
     */
    public final LineEntryListener inputListener;
    public LinkedHashMap viewCache = new LinkedHashMap();

    public SelectLineFragment(LineEntryListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    public final View bindContentView2() {
        View inflate = getLayoutInflater().inflate(R.layout.fragment_line, (ViewGroup)null, false);
        // i always holds the id being looked up, so the exception below can name the first missing
        // view; lookups stop at the first null.
        int i = R.id.select_line_bt;
        Button button = ViewBindings.findChildViewById(inflate, R.id.select_line_bt);
        if (button != null) {
            i = R.id.select_line_et;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(inflate, R.id.select_line_et);
            if (textInputEditText != null) {
                i = R.id.select_line_il;
                TextInputLayout textInputLayout = ViewBindings.findChildViewById(inflate, R.id.select_line_il);
                if (textInputLayout != null) {
                    i = R.id.textView3;
                    TextView textView = ViewBindings.findChildViewById(inflate, R.id.textView3);
                    if (textView != null) {
                        // The binding is stored before the root is returned, so initObservers can
                        // reach the same views later.
                        ConstraintLayout root = (this.binding = new ConsentsRowBinding((ConstraintLayout)inflate, button, textInputEditText, textInputLayout, textView, 16)).resolveRoot();
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message names the resource whose id is
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void initObservers() {
        LogManager logRepository = this.logRepository;
        if (logRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("logRepository");
        }
        logRepository.recordScreen("LineFragment screen");
        ConsentsRowBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        ((TextInputLayout)binding.versionText).setEndIconVisible(false);

        ((TextInputLayout)binding.versionText).setEndIconOnClickListener(new ClickDispatcher(28, binding));
        ((TextInputEditText)binding.documentText).addTextChangedListener(new LineInputWatcher(binding));

        // Sets the initial button state by the same rule as LineInputWatcher, because the watcher
        // fires only on later edits; text already in the field at this point therefore still
        // enables the button.
        boolean hasText = String.valueOf(((TextInputEditText)binding.documentText).getText()).length() > 0;
        ((Button)binding.switchOne).setEnabled(hasText);

        ((Button)binding.switchOne).setOnClickListener(new ClickActionListener(11, this, binding));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clears viewCache after the view is destroyed, so cached entries do not outlive it.
        this.viewCache.clear();
    }
}
