package pl.fenteto.innompa.module.core.ui.fragments.account;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import android.content.Intent;
import android.provider.MediaStore;
import androidx.core.content.FileProvider;

import app.events.ErrorUtils;

import kotlin.ExceptionsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.viewmodel2.BaseAndroidViewModel;

public final class PhotoFragmentViewModel extends BaseAndroidViewModel {
    public final Application application;
    public final String avatarPrefix;
    public Uri photoUri;
    public String tempName;
    public Uri lastUri;
    /** The chosen photo as a Base64-encoded JPEG; null until one is set. */
    public String photoBase64;

    public PhotoFragmentViewModel(Application application) {
        super(application);
        this.application = application;
        this.avatarPrefix = "AVATAR";
        this.tempName = "";
    }

    /**
     * Creates an empty JPEG file for the camera and points photoUri at it. On failure it logs,
     * tries to show a dialog and returns File(""), so callers must check the result before using it.
     */
    public final File createImageFile() {
        File imageFile;
        try {
            File storageDir;
            // On API 30 and above, the app files directory is used when external storage is not
            // mounted. Below 30, the external pictures directory is always used.
            if (Build.VERSION.SDK_INT >= 30) {
                String storageState = Environment.getExternalStorageState();
                if (!Intrinsics.areEqual(storageState, "mounted")) {
                    storageDir = this.application.getApplicationContext().getFilesDir();
                } else {
                    storageDir = this.application.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                }
            } else {
                storageDir = this.application.getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            }
            // The name becomes "AVATAR_" + generated digits + ".jpg"; the prefix easily meets the
            // three-character minimum.
            imageFile = File.createTempFile(this.avatarPrefix + '_', ".jpg", storageDir);

            Uri uri = Uri.parse("file://" + imageFile.getAbsolutePath());
            this.photoUri = uri;
        } catch (Exception exception) {
            String msg = ErrorUtils.formatMessage(new String(), "PhotoFragmentViewModel", "createImageFile");

            this.getLogRepository().recordError(msg, exception);
            try {
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(this.application.getApplicationContext());
                String message = ExceptionsKt.stackTraceToString(exception);
                builder.setTitle(message);

                builder.show();
            } catch (RuntimeException dialogException) {
                this.getLogRepository().recordError(msg, dialogException);
            }
            imageFile = new File("");
        }

        return imageFile;
    }

    /**
     * Returns null when no photo has been taken or decoding fails.
     */
    public final Bitmap getPhotoBitmap() {
        try {
            Uri uri = this.photoUri;
            if (uri != null) {
                return decodeBitmap2(uri);
            }
        } catch (Exception e) {
            String message = ErrorUtils.formatMessage(new String(), "PhotoFragmentViewModel", "getBitmapFromPhotoUri");

            getLogRepository().recordError(message, e);
        }
        return null;
    }

    /**
     * photoUri is overwritten before decoding, so it changes even if decoding throws. ImageDecoder
     * needs API 28 or above.
     */
    public final Bitmap decodeBitmap2(Uri uri) {
        try {
            this.photoUri = uri;
            ImageDecoder.Source source = ImageDecoder.createSource(this.application.getApplicationContext().getContentResolver(), uri);
            Bitmap bitmap = ImageDecoder.decodeBitmap(source);
            return bitmap;
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw lets this method compile without declaring
            // checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Camera intent that writes the picture to a new file from createImageFile (photoUri then
     * points at it); the file is shared through the app's FileProvider with write access.
     */
    public final Intent createTakePictureIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFile = createImageFile();
        if (imageFile.getPath().length() > 0) {
            android.content.Context context = this.application.getApplicationContext();
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return intent;
    }

    /**
     * The image at uri as a bitmap (photoUri then points at it); null when it can't be decoded,
     * which is logged.
     */
    public final Bitmap photoFromUri(Uri uri) {
        try {
            return decodeBitmap2(uri);
        } catch (Exception e) {
            getLogRepository().recordError(ErrorUtils.formatMessage(new String(), "PhotoFragmentViewModel", "photoFromUri"), e);
            return null;
        }
    }

    /** The photo as taken, before cropping: the image photoUri points at (null without one). */
    public final Bitmap defaultPhoto() {
        return getPhotoBitmap();
    }
}
