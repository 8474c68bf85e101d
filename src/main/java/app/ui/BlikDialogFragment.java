/*
 * Shows a bottom sheet with six one-character code boxes and hands the entered code to
 * BlikDialogViewModel. onCreateView fills binding; onViewCreated gives each box key, focus and
 * text listeners, focuses the iconSecondary box, opens the keyboard and observes statusMessage and
 * blikCode. Text watchers move extra characters on through distributePastedDigits, and the
 * rightSection watcher calls submitCode, which launches BlikCodeCheckCoroutine to set blikCode or
 * statusMessage. On any dismissal blikListener gets the view model's pending flag. binding is
 * valid only from onCreateView until onDestroyView.
 */
package app.ui;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;

import app.location.ForwardingObserver;
import app.support.LiveDataUtilsKt;



import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.sale.dialogs.BlikDialogViewModel;

import ui.binding2.TravelDiscountBinding;
import kotlin.collections.CollectionsKt;


public final class BlikDialogFragment extends HiltBlikFragmentBase {
    /**
     * Zero serves as View.VISIBLE in setVisibility, as the start index when a box is trimmed, and
     * as the first ClickActionListener argument.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set in onCreateView and cleared in onDestroyView. The methods that read it assert that it
     * is non-null, so they
     * must run while the view exists.
     */
    @Nullable
    public TravelDiscountBinding binding;

    @NotNull
    public final BlikDialogListener blikListener;
    @NotNull
    public final Lazy viewModelDelegate;

    public BlikDialogFragment(@NotNull BlikDialogListener blikListener) {
        Intrinsics.checkNotNullParameter(blikListener, "blikListener");
        this.blikListener = blikListener;
        // The owner is this fragment itself, so the view model's store and its default factory
        // both come from it.
        BlikDialogOwnerProvider ownerProvider = new BlikDialogOwnerProvider(this);
        // Nothing is created yet. The lazy builds the view model on the first getBlikViewModel
        // call, which onViewCreated makes.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BlikDialogViewModel.class), new BlikDialogStoreProvider(ownerProvider), this::getDefaultViewModelCreationExtras, new BlikDialogFactoryProvider
                (ownerProvider, this));
    }

    public final BlikDialogViewModel getBlikViewModel() {
        return (BlikDialogViewModel) this.viewModelDelegate.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // DialogFragment applies the style when onCreateDialog builds the dialog, so it must be
        // set here, before that point.
        setStyle(STYLE_NORMAL, R.style.AdjustDialogStyle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone. After this, submitCode would fail its
        // non-null assertion.
        this.binding = null;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without a parent, so viewGroup is unused. The layout root must be a
        // ScrollView, or the cast below throws ClassCastException.
        View view = inflater.inflate(R.layout.fragment_blik_dialog, null, false);
        // id is updated before each lookup, so if a view is missing, the error names the first one
        // not found.
        int id = R.id.blik_code_1;
        EditText blikCode1 = (EditText) ViewBindings.findChildViewById(view, R.id.blik_code_1);
        if (blikCode1 != null) {
            id = R.id.blik_code_2;
            EditText blikCode2 = (EditText) ViewBindings.findChildViewById(view, R.id.blik_code_2);
            if (blikCode2 != null) {
                id = R.id.blik_code_3;
                EditText blikCode3 = (EditText) ViewBindings.findChildViewById(view, R.id.blik_code_3);
                if (blikCode3 != null) {
                    id = R.id.blik_code_4;
                    EditText blikCode4 = (EditText) ViewBindings.findChildViewById(view, R.id.blik_code_4);
                    if (blikCode4 != null) {
                        id = R.id.blik_code_5;
                        EditText blikCode5 = (EditText) ViewBindings.findChildViewById(view, R.id.blik_code_5);
                        if (blikCode5 != null) {
                            id = R.id.blik_code_6;
                            EditText blikCode6 = (EditText) ViewBindings.findChildViewById(view, R.id.blik_code_6);
                            if (blikCode6 != null) {
                                id = R.id.blik_dialog_cl_header;
                                ConstraintLayout blikDialogClHeader = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                        R.id.blik_dialog_cl_header);
                                if (blikDialogClHeader != null) {
                                    id = R.id.blik_dialog_cl_paste_code;
                                    ConstraintLayout blikDialogClPasteCode = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                            R.id.blik_dialog_cl_paste_code);
                                    if (blikDialogClPasteCode != null) {
                                        id = R.id.blik_dialog_divider;
                                        View blikDialogDivider = ViewBindings.findChildViewById(view, R.id.blik_dialog_divider);
                                        if (blikDialogDivider != null) {
                                            id = R.id.blik_dialog_tv_title;
                                            TextView blikDialogTvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.blik_dialog_tv_title);
                                            if (blikDialogTvTitle != null) {
                                                id = R.id.imageView2;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
                                                if (imageView2 != null) {
                                                    ScrollView root = (ScrollView) view;
                                                    binding = new TravelDiscountBinding(root, blikCode1, blikCode2,
                                                            blikCode3, blikCode4, blikCode5, blikCode6,
                                                            blikDialogClHeader, blikDialogClPasteCode,
                                                            blikDialogDivider, blikDialogTvTitle, imageView2);
                                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                    return root;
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
        // Reached only when a lookup returned null. The NullPointerException carries that view's
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // onCreateView set binding before this runs. The boxes are then wired in the same order in
        // which submitCode reads them; the int given to each listener is only passed through here.
        TravelDiscountBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((EditText) binding.iconSecondary).setOnKeyListener(new BlikCodeKeyListener(this, binding, 0));
        ((EditText) binding.iconSecondary).setOnFocusChangeListener(new BlikCodeFocusListener(this, binding, 1));
        EditText blikCode1 = (EditText) binding.iconSecondary;
        Intrinsics.checkNotNullExpressionValue(blikCode1, "blikCode1");
        blikCode1.addTextChangedListener(new BlikDigit1Watcher(this, binding));
        ((EditText) binding.subtitleLabel).setOnKeyListener(new BlikCodeKeyListener(this, binding, 2));
        ((EditText) binding.subtitleLabel).setOnFocusChangeListener(new BlikCodeFocusListener(this, binding, 2));
        EditText blikCode2 = (EditText) binding.subtitleLabel;
        Intrinsics.checkNotNullExpressionValue(blikCode2, "blikCode2");
        blikCode2.addTextChangedListener(new BlikDigit2Watcher(this, binding));
        ((EditText) binding.extraIcon).setOnKeyListener(new BlikCodeKeyListener(this, binding, 3));
        ((EditText) binding.extraIcon).setOnFocusChangeListener(new BlikCodeFocusListener(this, binding, 3));
        EditText blikCode3 = (EditText) binding.extraIcon;
        Intrinsics.checkNotNullExpressionValue(blikCode3, "blikCode3");
        blikCode3.addTextChangedListener(new BlikDigit3Watcher(this, binding));
        ((EditText) binding.detailLabel).setOnKeyListener(new BlikCodeKeyListener(this, binding, 4));
        ((EditText) binding.detailLabel).setOnFocusChangeListener(new BlikCodeFocusListener(this, binding, 4));
        EditText blikCode4 = (EditText) binding.detailLabel;
        Intrinsics.checkNotNullExpressionValue(blikCode4, "blikCode4");
        blikCode4.addTextChangedListener(new BlikDigit4Watcher(this, binding));
        ((EditText) binding.leftSection).setOnKeyListener(new BlikCodeKeyListener(this, binding, 5));
        ((EditText) binding.leftSection).setOnFocusChangeListener(new BlikCodeFocusListener(this, binding, 5));
        EditText blikCode5 = (EditText) binding.leftSection;
        Intrinsics.checkNotNullExpressionValue(blikCode5, "blikCode5");
        blikCode5.addTextChangedListener(new BlikDigit5TextWatcher(this, binding));
        ((EditText) binding.rightSection).setOnKeyListener(new BlikCodeKeyListener(this, binding, 1));
        ((EditText) binding.rightSection).setOnFocusChangeListener(new BlikCodeFocusListener(this, binding, 0));
        EditText blikCode6 = (EditText) binding.rightSection;
        Intrinsics.checkNotNullExpressionValue(blikCode6, "blikCode6");
        blikCode6.addTextChangedListener(new BlikDigit6TextWatcher(this, binding));
        ((EditText) binding.iconSecondary).requestFocus();
        // getActivity is null when the fragment is detached, and then no keyboard is requested.
        // "input_method" is Context.INPUT_METHOD_SERVICE, and flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        Context context = getActivity();
        InputMethodManager inputMethodManager = (InputMethodManager) (context != null
                ? context.getSystemService("input_method") : null);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput((EditText) binding.iconSecondary, 1);
        }
        ConstraintLayout blikDialogClPasteCode = (ConstraintLayout) binding.frame;
        // Shown here first. onResume then shows or hides it depending on whether the clipboard holds a
        // clip.
        blikDialogClPasteCode.setVisibility(DEFAULT_INDEX);
        blikDialogClPasteCode.setOnClickListener(new ClickActionListener(DEFAULT_INDEX, binding, this));
        LiveData<String> statusMessage = getBlikViewModel().statusMessage;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        FocusFirstEmptyField observer = new FocusFirstEmptyField(this);
        // Bound to the view's lifecycle, so this observer stops when the view is destroyed, and a
        // new one is added with each new view.
        statusMessage.observe(viewLifecycleOwner, new ForwardingObserver(observer, 29));
        // Registered without a lifecycle owner, unlike statusMessage, so it is not tied to the
        // view's lifetime.
        LiveDataUtilsKt.observeOnceForever(getBlikViewModel().blikCode, new BlikCodeSubmitListener(this));
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // The cast expects the superclass to return a BottomSheetDialog; otherwise it throws
        // ClassCastException.
        BottomSheetDialog sheetDialog = (BottomSheetDialog) super.onCreateDialog(bundle);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully. skipCollapsed
        // makes a downward drag go straight to hidden instead of stopping at collapsed.
        sheetDialog.getBehavior().setState(3);
        sheetDialog.getBehavior().setDraggable(true);
        sheetDialog.getBehavior().setSkipCollapsed(true);
        // A tap outside the sheet does not close it, but dragging it down still can.
        sheetDialog.setCanceledOnTouchOutside(false);
        return sheetDialog;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs after the superclass handling on every dismissal, whatever closed the sheet. The
        // listener gets pending as the view model holds it at that moment.
        this.blikListener.onResult(getBlikViewModel().pending);
    }

    @Override
    public void onResume() {
        super.onResume();
        TravelDiscountBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);
        ConstraintLayout blikDialogClPasteCode = (ConstraintLayout) binding2.frame;
        Intrinsics.checkNotNullExpressionValue(blikDialogClPasteCode, "binding.blikDialogClPasteCode");
        // A null clipboard manager counts the same as having no clip.
        ClipboardManager clipboardManager = getBlikViewModel().clipboardRepository.clipboardManager;
        boolean hasClip = false;
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            hasClip = true;
        }
        // 8 is View.GONE. The check repeats on every resume, so a clip copied while the dialog was
        // not in front makes the paste row appear on return.
        blikDialogClPasteCode.setVisibility(hasClip ? DEFAULT_INDEX : 8);
    }

    public final void submitCode() {
        TravelDiscountBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        BlikDialogViewModel blikViewModel = getBlikViewModel();
        // Read in box order. Empty boxes give empty strings, which join to nothing, so a partly
        // filled code comes out shorter than six characters.
        List<String> codes = CollectionsKt.listOf(new String[]{((EditText) binding.iconSecondary).getText().toString(),
                ((EditText) binding.subtitleLabel).getText().toString(), ((EditText) binding.extraIcon).getText().toString(),
                ((EditText) binding.detailLabel).getText().toString(), ((EditText) binding.leftSection).getText().toString(),
                ((EditText) binding.rightSection).getText().toString()});
        blikViewModel.getClass();
        // Runs on the view model's scope, not the fragment's, so it is cancelled only when the
        // view model is cleared. The result arrives through blikCode or statusMessage.
        BuildersKt.launch(ViewModelKt.getViewModelScope(blikViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BlikCodeCheckCoroutine(codes, blikViewModel, null));
    }

    /**
     * Keeps a box to one character. When currentDigit holds more, everything after the first
     * character goes into editText, used as the following box, and currentDigit is cut to its
     * first character; for example, leftSection holding "57" gives rightSection "7" and
     * leftSection "5". setText fires the box's watcher again, so the trimmed box comes back here
     * with one character and moves focus on. With a null editText, the extra characters are
     * dropped.
     */
    public static final void distributePastedDigits(BlikDialogFragment blikDialogFragment, EditText currentDigit, EditText editText) {
        blikDialogFragment.getClass();
        if (currentDigit.getText().length() > 1) {
            if (editText != null) {
                CharSequence text = currentDigit.getText();
                Intrinsics.checkNotNullExpressionValue(text, "currentDigit.text");
                editText.setText(text.subSequence(1, text.length()).toString());
            }
            CharSequence fullText = currentDigit.getText();
            Intrinsics.checkNotNullExpressionValue(fullText, "currentDigit.text");
            currentDigit.setText(fullText.subSequence(DEFAULT_INDEX, 1).toString());
            return;
        }
        // With one character, focus moves to the next box. An emptied box keeps focus.
        CharSequence text2 = currentDigit.getText();
        boolean isEmpty = text2 == null || text2.length() == 0;
        if (!isEmpty && editText != null) {
            editText.requestFocus();
        }
    }

    /**
     * Acts only when focus is gained; losing focus does nothing. A box that already holds a
     * character passes focus to nextDigit, or keeps it if there is none. An empty box whose
     * editText, used as the box before it, is also empty sends focus back there. Example: with
     * boxes "1", "", "", tapping the third moves focus to the second, and tapping the first moves
     * it to the second as well.
     */
    public static void onDigitFocusChanged(EditText currentDigit, EditText editText, EditText nextDigit, boolean hasFocus) {
        boolean hasText;
        if (hasFocus) {
            CharSequence text = currentDigit.getText();
            Intrinsics.checkNotNullExpressionValue(text, "currentDigit.text");
            if (text.length() > 0) {
                hasText = true;
            } else {
                hasText = false;
            }
            if (hasText) {
                if (nextDigit != null) {
                    nextDigit.requestFocus();
                    return;
                }
                return;
            }
        }
        if (hasFocus) {
            CharSequence previousText;
            if (editText != null) {
                previousText = editText.getText();
            } else {
                previousText = null;
            }
            boolean isEmpty = previousText == null || previousText.length() == 0;
            if (isEmpty && editText != null) {
                editText.requestFocus();
            }
        }
    }

    /** The focus rule of one code box ([onDigitFocusChanged]), under the name its listeners call. */
    public static void handleDigitFocus(EditText currentDigit, EditText editText, EditText nextDigit, boolean hasFocus) {
        onDigitFocusChanged(currentDigit, editText, nextDigit, hasFocus);
    }

    /** The key rule of one code box ([onDigitKey]), under the name its listeners call. */
    public static boolean handleDigitKey(EditText digit, EditText previousDigit, KeyEvent keyEvent, int keyCode) {
        return onDigitKey(digit, previousDigit, keyEvent, keyCode);
    }

    /** The last box holds a digit: the code is checked, as after every edit of that box. */
    public final void onLastDigitFilled() {
        submitCode();
    }

    /**
     * Handles key-up only. Every other action returns false, so the default handling still applies
     * to it.
     */
    public static boolean onDigitKey(EditText digit, EditText previousDigit, KeyEvent keyEvent, int keyCode) {
        if (keyEvent.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        // 67 is KeyEvent.KEYCODE_DEL. On an empty box, it clears previousDigit and moves focus
        // there, so repeated deletes walk backwards box by box. On a filled box, it clears only
        // that box.
        if (keyCode == 67) {
            CharSequence text = digit.getText();
            boolean isEmpty = text == null || text.length() == 0;
            if (isEmpty) {
                if (previousDigit != null) {
                    previousDigit.setText("");
                }
                if (previousDigit != null) {
                    previousDigit.requestFocus();
                }
            } else {
                digit.setText("");
            }
        }
        // Every key-up is reported as consumed, including keys other than delete.
        return true;
    }
}
