/*
 * Lets the user set an account photo in a PersonalizeAccountActivity step, crops it to a square
 * and stores it as Base64 in the view model. onCreateView registers three result launchers. The
 * onOpen and onClose callbacks start the camera (after a permission check) or the gallery picker,
 * and both feed the same get-photo launcher. That launcher writes a picked image to a cache file
 * and opens UCrop on it with a 1:1 ratio. The cropped result, the view model's cached bitmap and
 * the activity's client photo all end in setPhoto, which center-crops, scales, shows the image in
 * a circle and enables Next.
 */
package app.ui3

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.bottomdialog.BottomDialogFragment
import app.di2.ImageUtilsKt as PhotoConverter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import permission.PermissionChecker as PermissionManager
import app.ui3.LifecycleListener as PhotoDialogListener
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.databinding.FragmentPhotoBinding
import pl.fenteto.innompa.module.core.ui.fragments.account.PhotoFragmentViewModel
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Implements the onOpen and onClose callbacks, and bindData passes this fragment to
 * PhotoDialogFragment.newInstance.
 */
class PhotoFragment : HiltBaseDialogFragment(), PhotoDialogListener {

    @Inject lateinit var permissionManager: PermissionManager
    @Inject lateinit var scope: CoroutineDispatcher

    val viewModel: PhotoFragmentViewModel by viewModels()

    private var binding: FragmentPhotoBinding? = null
    private lateinit var resultGetPhotoLauncher: ActivityResultLauncher<Intent>
    private lateinit var resultEditPhotoLauncher: ActivityResultLauncher<Intent>

    /**
     * Assigned in bindData, and onOpen and onClose dismiss it, so they need bindData to have run
     * first.
     */
    lateinit var photoDialogFragment: PhotoDialogFragment
    lateinit var bottomDialogFragment: BottomDialogFragment

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    /** The dispatcher image decoding and file writing run on (the injected one). */
    lateinit var defaultDispatcher: CoroutineDispatcher

    companion object {
        /**
         * The flag is read back only in bindData, for the screen log line.
         */
        fun newInstance(isAnonymousAccount: Boolean) = PhotoFragment().apply {
            arguments = bundleOf("EXTRA_IS_ANONYMOUS_ACCOUNT" to isAnonymousAccount)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Copied from the injected dispatcher here, so it stays unset until the view is first
        // created.
        defaultDispatcher = scope
        // On grant, onOpen runs again, rechecks the permission and starts the camera. On denial a
        // bottom dialog is shown, and its second button also clears the activity's
        // isCameraPermissionRequested flag.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    onOpen()
                } else {
                    bottomDialogFragment = BottomDialogFragment().apply {
                        onFirstButtonClick = {
                            bottomDialogFragment.dismiss()
                        }
                        onSecondButtonClick = {
                            (activity as PersonalizeAccountActivity).isCameraPermissionRequested = false
                            bottomDialogFragment.dismiss()
                        }
                    }
                    bottomDialogFragment.show(childFragmentManager, null)
                }
            }
        // Handles both camera and gallery results. A result carrying a data URI is treated as a
        // picked image, and one without it falls back to viewModel.photoUri.
        resultGetPhotoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    // Decoding and file writing run on the injected dispatcher rather than in the
                    // result callback itself.
                    lifecycleScope.launch(scope) {
                        val context = requireContext()
                        val currentPhotoUri = result.data?.data
                        val uri: Uri = if (currentPhotoUri != null) {
                            // A picked image is copied to the cache so the cropper can write over it
                            val source = ImageDecoder.createSource(context.contentResolver, currentPhotoUri)
                            val bitmap = try {
                                ImageDecoder.decodeBitmap(source)
                            } catch (exception: IOException) {
                                // A decode failure ends the coroutine quietly, so no cropper opens
                                // and the shown photo stays.
                                return@launch
                            }
                            // The file name is fixed, so each pick overwrites the previous temp
                            // image. PNG is lossless, so the quality value of 100 has no effect.
                            val file = File(context.cacheDir?.absoluteFile, "tmp_image.png")
                            FileOutputStream(file).use { stream ->
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                stream.flush()
                            }
                            Uri.fromFile(file)
                        } else {
                            viewModel.photoUri
                        }
                        // The image is cropped in place: the same URI is used as input and output
                        val intent = Intent()
                        val bundle = Bundle()
                        // The equal X and Y ratios make UCrop crop to a 1:1 square.
                        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri)
                        bundle.putParcelable("com.yalantis.ucrop.OutputUri", uri)
                        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F)
                        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F)
                        intent.setClass(context, UCropActivity::class.java)
                        intent.putExtras(bundle)
                        resultEditPhotoLauncher.launch(intent)
                    }
                }
            }
        resultEditPhotoLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val outputUri = result.data?.let { UCrop.getOutput(it) }
                if (result.resultCode == Activity.RESULT_OK && outputUri != null) {
                    val source = ImageDecoder.createSource(requireContext().contentResolver, outputUri)
                    // The cropped file is decoded on the callback thread and handed to setPhoto,
                    // which shows it and refreshes photoBase64.
                    setPhoto(ImageDecoder.decodeBitmap(source))
                }
            }
        return createView()
    }

    fun createView(): View {
        binding = FragmentPhotoBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun bindData() {
        viewModel.logScreen("PhotoFragment screen. Is anonymous: ${
            arguments?.getBoolean("EXTRA_IS_ANONYMOUS_ACCOUNT") == true
        }")
        (activity as PersonalizeAccountActivity).setNextEnabled(false)

        // A bitmap already held by the view model is shown first. The client photo decoded below
        // replaces it only if that photo decodes.
        viewModel.getPhotoBitmap()?.let {
            setPhoto(it)
        }

        photoDialogFragment = PhotoDialogFragment.newInstance(this)

        binding!!.photoIvPhotoContainer.setOnClickListener {
            PersonalizeAccountClickListener(this, 0).onClick(it)
        }

        val photo: String? = (activity as PersonalizeAccountActivity).viewModel.clientData?.photo

        var bmp: Bitmap? = null

        if (photo != null) {
             bmp = try {
                // The photo is a data URI; only the part after the comma is Base64
                val temp: String = photo.substring(photo.indexOf(",") + 1)
                val tempDecoded = Base64.decode(temp, Base64.DEFAULT)
                // decodeByteArray returns null for bytes that are not an image, and a Base64 error
                // is caught below; either way bmp stays null.
                BitmapFactory.decodeByteArray(tempDecoded,0, tempDecoded.size)
            } catch (exception: Exception) {
                null
            }
        }

        // setPhoto ignores a null bitmap, so an absent or unreadable client photo keeps whatever
        // was shown before.
        setPhoto(bmp)

        (activity as PersonalizeAccountActivity).setNextClickListener {
            PersonalizeAccountClickListener(this, 1).onClick(it)
        }
    }

    fun setPhoto(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        // Cut the centered square out of the image
        val side = Integer.min(bitmap.width, bitmap.height)
        val xOffset = (bitmap.width - side) / 2
        val yOffset = (bitmap.height - side) / 2
        val croppedBitmap = Bitmap.createBitmap(bitmap, xOffset, yOffset, side, side)
        val convertedPhoto = PhotoConverter().scaleToThumbnail(croppedBitmap)
        // Glide and the Base64 encoder both receive this immutable ARGB_8888 copy.
        val photoBitmap = convertedPhoto.copy(Bitmap.Config.ARGB_8888, false)
        Glide.with(this)
            .load(photoBitmap)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .into(binding!!.photoIvPhotoAvatar)
        // The encoded thumbnail is stored in the view model before Next is enabled.
        viewModel.photoBase64 = PhotoConverter().encodeToBase64(photoBitmap)
        (activity as PersonalizeAccountActivity).setNextEnabled(true)
    }

    override fun onOpen() {
        photoDialogFragment.dismiss()
        if (permissionManager.isCameraPermissionGranted(requireContext())
        ) {
            // The take-picture intent comes from the view model. Its result reaches the get-photo
            // launcher, which crops viewModel.photoUri when the result has no data URI.
            val intent: Intent = viewModel.createTakePictureIntent()
            resultGetPhotoLauncher.launch(intent)
        } else {
            // The permission callback registered in onCreateView calls onOpen again once the
            // permission is granted.
            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onClose() {
        photoDialogFragment.dismiss()
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.type = "image/*"
        resultGetPhotoLauncher.launch(pickIntent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, so binding!! is valid only between createView and this point.
        binding = null
    }

    /**
     * A picked or taken image arrived in [result]: it is copied to the cache (a picked one) or
     * read from viewModel.photoUri (a taken one), then opened in UCrop for a square crop written
     * over the same file.
     */
    suspend fun cropPhoto(result: ActivityResult) {
        val context = requireContext()
        val pickedUri = result.data?.data
        val uri: Uri = if (pickedUri != null) {
            // Here a decode IOException propagates to the caller, unlike in the launcher's own
            // handler.
            val bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.contentResolver, pickedUri))
            val file = File(context.cacheDir?.absoluteFile, "tmp_image.png")
            FileOutputStream(file).use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.flush()
            }
            Uri.fromFile(file)
        } else {
            // With no picked URI and no stored one, the cropper is not opened.
            viewModel.photoUri ?: return
        }
        val bundle = Bundle()
        bundle.putParcelable("com.yalantis.ucrop.InputUri", uri)
        bundle.putParcelable("com.yalantis.ucrop.OutputUri", uri)
        bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F)
        bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F)
        // Sets up the same square, in-place crop as resultGetPhotoLauncher, and its result goes to
        // resultEditPhotoLauncher.
        val intent = Intent().setClass(context, UCropActivity::class.java).putExtras(bundle)
        resultEditPhotoLauncher.launch(intent)
    }
}
