/*
 * Holds the state an attachment screen works with: a list of attachments, an error LiveData
 * carrying one of three error kinds, and the last photo and document Uris. Attaching goes through
 * attachFiles. That method passes its arguments and this view model to an AddPhotoCoroutine and
 * launches it in the view model's scope, so the work is cancelled when the view model is cleared.
 */
package pl.fenteto.innompa.module.core.ui.application.attachment;

import android.content.Context;
import android.net.Uri;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;

import attachment.AddPhotoCoroutine;

import checks.ArgumentChecks;

import kotlin.jvm.functions.Function0;

import app.attachment.AttachmentLoader;
import app.attachment.DictionaryUseCase;

import app.viewmodel2.BaseViewModel;

import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

public final class AttachmentViewModel extends BaseViewModel {
    /**
     * Starts empty in the constructor and is a raw ArrayList, so the element type is not checked
     * when items are added.
     */
    public final ArrayList attachments;

    public final DictionaryUseCase attachmentRepository;

    /**
     * Has no value until one is posted, so observers receive nothing before the first error.
     */
    public final MutableLiveData<AttachmentError> errors;

    public final AttachmentLoader fileRepository;

    public Uri photoUri;

    public Uri documentUri;

    public enum AttachmentError {
        WRONG_EXTENSION,
        TOO_MANY_FILES,
        UNKNOWN
    }

    public AttachmentViewModel(DictionaryUseCase attachmentRepository, AttachmentLoader fileRepository) {
        this.attachmentRepository = attachmentRepository;
        this.fileRepository = fileRepository;

        this.attachments = new ArrayList<>();
        this.errors = new MutableLiveData<>();
    }

    /**
     * Returns as soon as the coroutine is scheduled. The attaching work and the callback run
     * inside AddPhotoCoroutine. The empty context and default start put it on the scope's own
     * dispatcher at once.
     */
    public final void attachFiles(int origin, Uri fileUri, Context context, List fileUris, Function0 callback) {
        ArgumentChecks.checkNotNull(origin, "origin");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddPhotoCoroutine(this, origin, fileUri, context, fileUris, false, callback, null));
    }
}
