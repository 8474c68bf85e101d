/*
 * Shows a bottom sheet that either previews a photo or offers photo sources, depending on its
 * DialogVersion. newInstance stores title, photo and version in the arguments bundle and sets the
 * callback on the instance. onCreate reads the bundle back into fields, onCreateView inflates the
 * binding and shows the views for that version, and onViewCreated attaches click listeners to
 * them. The binding exists only between onCreateView and onDestroyView, so every binding access
 * must fall in that window.
 */
package app.ui3

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.logarchive.LogManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import ui.binding2.FragmentPhotoDialogBinding

class PhotoDialogFragment : HiltBaseBottomSheet() {

    /**
     * Null outside the view lifetime; the !! accesses depend on it being set.
     */
    private var binding: FragmentPhotoDialogBinding? = null
    private var title: String? = null
    private var photoBase64: String? = null
    private var photoBitmap: Bitmap? = null
    /**
     * Set by newInstance directly, not through the arguments bundle.
     */
    @JvmField var callback: LifecycleListener? = null
    @Inject
                                    lateinit var logRepository: LogManager
    /**
     * PHOTO until onCreate replaces it with the value from the arguments.
     */
    private var dialogVersion: DialogVersion = DialogVersion.PHOTO

    /**
     * Example: the Java form with defaults 0x6 and type PHOTO builds a PHOTO dialog with neither
     * title nor photo string; that form never passes a bitmap, so photoBitmap stays null.
     */
    companion object Factory {

        /** The companion under the name some Java callers read it by. */
        @JvmField
        val Companion: Factory = this

        /**
         * The form the attachment screens call from Java: [type] ATTACHMENT opens the source choice
         * (camera, gallery, file), PHOTO the photo preview; each set bit of [defaults] selects the
         * default of its argument (0x2 title, 0x4 photoString).
         */
        fun newInstance(
            callback: LifecycleListener,
            title: String?,
            photoString: String?,
            type: AttachmentType,
            defaults: Int
        ): PhotoDialogFragment = newInstance(
            callback = callback,
            title = if (defaults and 0x2 != 0) null else title,
            photoString = if (defaults and 0x4 != 0) null else photoString,
            dialogVersion = if (type == AttachmentType.ATTACHMENT) DialogVersion.SOURCE_CHOICE else DialogVersion.PHOTO
        )
        /**
         * These keys are shared by newInstance and onCreate and must match in both.
         */
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_PHOTO_STRING_TO_DECODE = "ARG_PHOTO_STRING_TO_DECODE"
        private const val ARG_PHOTO_BITMAP = "ARG_PHOTO_BITMAP"
        private const val DIALOG_VERSION = "DIALOG_VERSION"

        /**
         * Load the photo to an ImageView.
         */
        private fun PhotoDialogFragment.loadPhoto(bitmap: Bitmap? = null, photoString: String? = null) {
            // A bitmap wins over a photo string; if both are null the method returns without
            // loading anything.
            val requestBuilder =
                when {
                    bitmap!= null ->
                        Glide.with(this).load(bitmap.copy(Bitmap.Config.ARGB_8888, false))
                    photoString != null ->
                        Glide.with(this).load(Base64.decode(photoString, Base64.DEFAULT))
                    else -> return
                                                                                                            }

            // Needs the binding, so it may run only after inflation in onCreateView.
            requestBuilder.centerCrop().into(binding!!.photoDialogIvPhoto)
        }


        /**
         * Create a PhotoDialogFragment instance.
         * @param title If provided, shown as the dialog title.
         * @param photoString A base64 encoded string representing the photo.
         * @param photoBitmap A bitmap representing the photo.
         * @param callback A callback to communicate with a fragment
         * @return A new PhotoDialogFragment instance.
         */
        fun newInstance(
            callback: LifecycleListener,
            title: String? = null,
            photoString: String? = null,
            photoBitmap: Bitmap? = null,
            dialogVersion: DialogVersion = DialogVersion.PHOTO
        ): PhotoDialogFragment {
            // Absent values are stored as null entries, and onCreate reads them back as null.
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_PHOTO_STRING_TO_DECODE, photoString)
            args.putParcelable(ARG_PHOTO_BITMAP, photoBitmap)
            args.putSerializable(DIALOG_VERSION, dialogVersion)

            val fragment = PhotoDialogFragment()
            fragment.callback = callback
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {



        // Only the views that onCreateView showed for this version get listeners; each one is
        // given its own index with this fragment.
        if (dialogVersion == DialogVersion.PHOTO){
            binding!!.photoDialogClPhoto.setOnClickListener(FragmentClickListener(this, 0))
            binding!!.photoDialogTvGallery.setOnClickListener(FragmentClickListener(this, 1))
        } else  {
            binding!!.takePhotoContainer.setOnClickListener(FragmentClickListener(this, 2))
            binding!!.getPhotoContainer.setOnClickListener(FragmentClickListener(this, 3))
        }
        // Logged each time the view is created.
        logRepository.recordScreen("PhotoDialogFragment screen")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base sheet to create a BottomSheetDialog; the sheet opens fully
        // expanded and cannot be dragged.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.isDraggable = false
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fields keep their defaults.
        arguments?.let {
            title = it.getString(ARG_TITLE)
            photoBase64 = it.getString(ARG_PHOTO_STRING_TO_DECODE)
            photoBitmap = it.getParcelable(ARG_PHOTO_BITMAP)
            // The version key must be present, because a null value fails the cast to
            // DialogVersion.
            dialogVersion = (it.getSerializable(DIALOG_VERSION) as DialogVersion)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the dialog attaches the returned root view itself.
        binding = FragmentPhotoDialogBinding.inflate(inflater, null, false)
        // Without a title, the layout's own text stays.
        title?.let { binding!!.photoDialogTvTitle.text = it }

        // Example: a Java call with type ATTACHMENT arrives as SOURCE_CHOICE and takes the else
        // branch, showing the two source containers.
        if (dialogVersion == DialogVersion.PHOTO){
            binding!!.photoDialogClPhoto.isVisible = true
            binding!!.photoDialogTvGallery.isVisible = true

            photoBitmap?.let {
                loadPhoto(it)
            }

            // If a bitmap and a string are both given, both loads target the same ImageView, and
            // Glide's later request replaces the earlier one.
            photoBase64?.let {
                this.apply {
                    loadPhoto(photoString = it)
                }
            }
        } else  {
            binding!!.getPhotoContainer.isVisible = true
            binding!!.takePhotoContainer.isVisible = true
        }


        return binding!!.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after its view is destroyed.
        binding= null
        super.onDestroyView()
    }
}
