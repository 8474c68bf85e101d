/*
 * An expanded, non-draggable bottom sheet where the user adds image attachments from the gallery
 * or the camera, sees them listed and deletes them. onCreateView binds the layout, reads the
 * allowed extensions and the attachment limit from the arguments, and registers three result
 * launchers. onViewCreated wires the two buttons, seeds the view model and observes its errors.
 * The view model's attachments list is the shared state: each add or delete changes it and then
 * calls updateAttachmentList, which rebuilds the adapter, gates the add button and reports the
 * list. onOpen leads to the camera and onClose to the gallery.
 */
package attachment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.model.AttachmentModel;
import app.events.MainViewModelHelper;
import app.ui3.LifecycleListener;
import app.ui3.PhotoDialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;

import pl.fenteto.innompa.module.core.ui.application.attachment.AttachmentViewModel;

import ui.binding2.ConsentsRowBinding;

import pl.fenteto.innompa.m2go.R;

public final class AttachmentFragment extends AttachmentBaseFragment implements LifecycleListener, AttachmentItemListener {
    public static final int DEFAULT_ID = 0;

    /**
     * The binding exists only between onCreateView and onDestroyView. Methods that read it check
     * it is non-null, so they fail when called without a view.
     */
    public ConsentsRowBinding binding;

    // Limits read from the fragment arguments.
    public ArrayList allowedExtensions;
    /**
     * Stays null until arguments are read. Bundle.getInt yields 0 when the key is absent, which
     * disables the add button; a null value falls back to a limit of 1.
     */
    public Integer maxNumberOfAttachments;
    /**
     * onOpen only checks that this is present; the permission test itself is a static call.
     */
    public MainViewModelHelper permissionManager;
    /**
     * Attachments added to the view model when the view is first created.
     */
    public List<AttachmentModel> attachments;

    /**
     * Set by AttachmentClickListener kind 0 when the source dialog is shown. onOpen and onClose
     * dismiss it and throw if it is still null.
     */
    public PhotoDialogFragment photoDialogFragment;

    /**
     * Called with the current attachments whenever the list is updated.
     */
    public Function1<? super List<AttachmentModel>, Unit> onAttachmentsChanged;

    /**
     * The gallery and camera launchers deliver their results to AttachmentResultCallback kinds 0
     * and 1, and the permission launcher to kind 2.
     */
    public ActivityResultLauncher<Intent> photoFromGalleryLauncher;
    public ActivityResultLauncher<Intent> photoFromCameraLauncher;
    public ActivityResultLauncher<String> requestPermissionLauncher;

    /**
     * The view model is created on the first getViewModel call and kept in this fragment's own
     * ViewModelStore. Its attachments list therefore outlives recreation of the view.
     */
    public final Lazy<AttachmentViewModel> viewModelProvider = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AttachmentViewModel.class), new Function0<ViewModelStore>() {
                @Override
                public ViewModelStore invoke() {
                    ViewModelStore store = ((ViewModelStoreOwner) AttachmentFragment.this).getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
                    return store;
                }
            }, this::getDefaultViewModelCreationExtras, new Function0<ViewModelProvider.Factory>() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    Object owner = AttachmentFragment.this;
                    HasDefaultViewModelProviderFactory hasFactory;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        hasFactory = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        hasFactory = null;
                    }

                    ViewModelProvider.Factory factory = null;
                    if (hasFactory != null) {
                        factory = hasFactory.getDefaultViewModelProviderFactory();
                    }

                    if (factory == null) {
                        factory = AttachmentFragment.this.getDefaultViewModelProviderFactory();
                    }

                    Intrinsics.checkNotNullExpressionValue(factory,
                            "(ownerProducer() as? Has\u2026tViewModelProviderFactory");

                    return factory;
                }
            });

    @Override
    public void deleteAttachment(final AttachmentModel attachment) {
        // Removal waits for a tap in a separate confirmation sheet. onConfirm is assigned right
        // after show; until then the sheet's default does nothing.
        DeletePhotoFragment deletePhotoFragment = new DeletePhotoFragment();
        deletePhotoFragment.show(this.getChildFragmentManager(), "DeletePhotoFragment");
        deletePhotoFragment.onConfirm = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                AttachmentViewModel attachmentViewModel = getViewModel();
                Intrinsics.checkNotNullParameter(attachment, "attachmentModel");
                // remove drops the first element equal to the given model. The list is then
                // re-rendered and reported.
                attachmentViewModel.attachments.remove(attachment);

                updateAttachmentList(getViewModel().attachments);

                return Unit.INSTANCE;
            }
        };
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        ConsentsRowBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        ((Button) binding.switchOne).setOnClickListener(new AttachmentClickListener(this, 0));

        ConsentsRowBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);

        ((ImageButton) binding2.documentText).setOnClickListener(new AttachmentClickListener(this, 1));
        // Preset attachments are appended only once, and clearing the field stops a recreated view
        // from adding them a second time. A null field adds nothing.
        getViewModel().attachments.addAll(attachments == null ? EmptyList.INSTANCE : attachments);
        attachments = null;
        updateAttachmentList(getViewModel().attachments);
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // the next view registers a fresh one.
        getViewModel().errors.observe(getViewLifecycleOwner(), new AttachmentErrorObserver<>(this));
    }

    @Override
    public void onOpen() {
        if (photoDialogFragment != null) {
            photoDialogFragment.dismiss();
        } else {
            // This throws, so the camera path needs the source dialog to have been shown first.
            Intrinsics.throwUninitializedPropertyAccessException("photoDialogFragment");
        }

        if (permissionManager != null) {
            // With camera permission, the picture coroutine runs in the view's lifecycle scope and
            // is cancelled along with the view. Without it, the CAMERA request's answer goes to
            // AttachmentResultCallback kind 2, which calls onOpen again when permission is
            // granted.
            if (MainViewModelHelper.hasPermission(requireContext())) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TakePictureIntentCoroutine(this, null));
            } else if (requestPermissionLauncher != null) {
                requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("requestPermissionLauncher");
            }

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionManager");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;

        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully and cannot be swiped
        // down. Together with setCancelable(false) in onAttach, back presses and outside taps do
        // not cancel it either.
        bottomSheetDialog.getBehavior().setState(3);
        bottomSheetDialog.getBehavior().setDraggable(false);

        return dialog;
    }

    @Override
    public void onClose() {
        if (photoDialogFragment != null) {
            photoDialogFragment.dismiss();
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");

            if (photoFromGalleryLauncher != null) {
                photoFromGalleryLauncher.launch(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("photoFromGalleryResultLauncher");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("photoDialogFragment");
        }
    }

    public AttachmentViewModel getViewModel() {
        return viewModelProvider.getValue();
    }

    /**
     * Rebuilds the list view on every call, with a new one-column GridLayoutManager and a new
     * adapter over the given list. The add button stays enabled while the count is below the
     * limit: with a limit of 3, two attachments keep it enabled and a third disables it, and with
     * no limit the default of 1 allows one. The callback receives the view model's list, which is
     * the list every caller here passes in.
     */
    public void updateAttachmentList(final ArrayList<AttachmentModel> attachments) {
        ConsentsRowBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);

        ((Button) binding.switchOne).setEnabled(attachments.size() < (maxNumberOfAttachments != null ? maxNumberOfAttachments : 1));
        ConsentsRowBinding binding2 = this.binding;
        Intrinsics.checkNotNull(binding2);

        RecyclerView recyclerView = (RecyclerView) binding2.contentView;
        // This bare call fails early when the fragment is not attached to a context.
        requireContext();
        recyclerView.setLayoutManager(new GridLayoutManager(this.requireContext(), 1));
        recyclerView.setAdapter(new AttachmentAdapter(attachments, this));

        if (onAttachmentsChanged != null) {
            onAttachmentsChanged.invoke((List<AttachmentModel>) getViewModel().attachments);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NORMAL, R.style.AdjustDialogStyle);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflates with the fragment's own layout inflater, which the base class clones in the
        // component context, rather than with the inflater passed in.
        View attachBottomSheet = getLayoutInflater().inflate(R.layout.fragment_attachment, (ViewGroup) null, false);
        // id follows each lookup so the exception at the end names the first view the layout
        // lacks.
        int id = R.id.attachment_add;
        Button addButton = (Button) ViewBindings.findChildViewById(attachBottomSheet, R.id.attachment_add);
        if (addButton != null) {
            id = R.id.attachment_ib_close;
            ImageButton close = (ImageButton) ViewBindings.findChildViewById(attachBottomSheet, R.id.attachment_ib_close);
            if (close != null) {
                id = R.id.attachment_tv_header;
                TextView textView = (TextView) ViewBindings.findChildViewById(attachBottomSheet, R.id.attachment_tv_header);
                if (textView != null) {
                    id = R.id.recycler_view;
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(attachBottomSheet, R.id.recycler_view);
                    if (recycler != null) {
                        binding = new ConsentsRowBinding((RelativeLayout) attachBottomSheet, addButton, close, textView, recycler, 3);
                        Bundle arguments = this.getArguments();
                        if (arguments != null) {
                            allowedExtensions = arguments.getStringArrayList("arg_allowed_extensions");
                            // Only read when arguments exist. Otherwise both fields stay null, and
                            // later code falls back to an empty extension list and a limit of 1.
                            maxNumberOfAttachments = arguments.getInt("arg_max_number_of_attachments");
                        }

                        photoFromGalleryLauncher = (ActivityResultLauncher<Intent>) this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                new AttachmentResultCallback(this, 0));

                        photoFromCameraLauncher = (ActivityResultLauncher<Intent>) this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                                new AttachmentResultCallback(this, 1)
                        );

                        requestPermissionLauncher = (ActivityResultLauncher<String>) this.registerForActivityResult(
                                new ActivityResultContracts.RequestPermission(), new AttachmentResultCallback(this, 2)
                        );

                        ConsentsRowBinding binding = this.binding;
                        Intrinsics.checkNotNull(binding);

                        RelativeLayout root = (RelativeLayout) binding.rootGroup;
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

                        return root;
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(attachBottomSheet.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        // Cleared before the base teardown so the view hierarchy is not held after the view is
        // gone.
        binding = null;
        super.onDestroyView();
    }
}
