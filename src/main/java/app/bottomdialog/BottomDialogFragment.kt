/*
 * Shows an expanded, non-draggable bottom sheet that asks for a confirmation, offers OK or Cancel,
 * or runs a five-second countdown. newInstance packs the caller's options into the fragment
 * arguments, and onCreate unpacks them into private fields. onCreateView inflates the layout and
 * builds the binding, then onViewCreated uses those fields to fill in the texts, colour the
 * buttons and choose what each mode shows. onCreateDialog applies the cancelable flag, and
 * onDismiss passes dismissal on to onDismissCallback.
 */
package app.bottomdialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.ui2.BottomDialogBinding

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.LinearProgressIndicator

import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.bottom_dialog.BottomDialogFragmentViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

class BottomDialogFragment: BaseHiltFragment() {

    /**
     * Picks which buttons onViewCreated shows; both INFO modes also run the countdown that ends in
     * onTimeout.
     */
    enum class Mode{
        OK_CANCEL,
        CONFIRM,
        INFO_NO_BUTTONS_WITH_LINEAR_PROGRESS,
        INFO_ONE_BUTTON_WITH_LINEAR_PROGRESS
    }

    val viewModel: BottomDialogFragmentViewModel by viewModels()

    /**
     * Only IMPORTANT and INFO recolour the buttons; DEFAULT keeps the layout's own look.
     */
    enum class Style{
         DEFAULT,
        IMPORTANT,
        INFO
    }


    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: BottomDialogBinding? = null

    @JvmField var listener: PresenterAction? = null
    @JvmField var taskListener: PresenterTask? = null

     /**
      * Filled from the arguments in onCreate; if mode stays null, onViewCreated throws.
      */
     private var mode: Mode? = null
     private var title : String? = null
    private var description : String? = null
    private var okText : String? = null
    private var cancelText : String? = null
    /**
     * Runs once the countdown finishes in either INFO mode. Callers set it directly; it is not
     * part of the arguments.
     */
    var onTimeout:()->Unit = {}
    var onDismissCallback:()->Unit = {}
    private var style : Style = Style.DEFAULT
    /**
     * onCreateDialog treats null as true.
     */
    private var cancelable : Boolean? = true
    private var icon : Int? = null


    companion object {
        const val zero: Int = 0

        /**
         * The enums go in as Serializable values, and absent strings or icon go in as null
         * entries. A null icon later reads back as 0 and is skipped.
         */
        fun newInstance(
            mode: BottomDialogFragment.Mode,
            title: String? = null,
            description: String? = null,
            okText: String? = null,
            cancelText: String? = null,
            style: Style = Style.DEFAULT,
            icon: Int? = null,
            cancelable: Boolean = true
        ): BottomDialogFragment {
            val f = BottomDialogFragment()
            f.arguments = bundleOf(Pair("mode", mode),
                                               Pair("title", title),
                                               Pair("description", description),
                                               Pair("okText", okText),
                                               Pair("cancelText", cancelText),
                                               Pair("style", style),
                                               Pair("icon", icon),
                                               Pair("cancelable", cancelable))
            return f
        }
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Relies on onCreateView having built the binding just before this callback.
        val binding = binding!!


        binding.apply {

            // After logging through the view model, Cancel passes index 0 and OK passes index 1 to
            // FragmentClickListener.
            bottomDialogBtActionCancel.setOnClickListener { viewModel.botttomScreenClickAction("Cancel button click"); FragmentClickListener(this@BottomDialogFragment, 0).onClick(it) }
            bottomDialogBtActionOk.setOnClickListener { viewModel.botttomScreenClickAction("OK button click"); FragmentClickListener(this@BottomDialogFragment, 1).onClick(it) }


            // Title and description are hidden first and only shown when text was supplied, so a
            // null value leaves the view hidden.
            bottomDialogTvTitle.visibility = View.GONE
            bottomDialogTvDescription.visibility = View.GONE

            title?.let {
                bottomDialogTvTitle.text = it
                bottomDialogTvTitle.visibility = View.VISIBLE
            }

            description?.let {
                bottomDialogTvDescription.text = it
                bottomDialogTvDescription.visibility = View.VISIBLE
            }

            // A null okText or cancelText keeps the button label set in the layout.
            okText?.let {
                bottomDialogBtActionOk.text = it
            }

            cancelText?.let {
                bottomDialogBtActionCancel.text = it
            }

            // IMPORTANT gives OK the error colour and INFO gives it the primary colour. Both give
            // Cancel the rounded cancel background.
            when(style){
                Style.IMPORTANT->{
                    bottomDialogBtActionOk.setTextColor(requireContext().getColor(R.color.dialog_sheet_text_color) )
                    bottomDialogBtActionOk.setBackgroundColor(requireContext().getColor(R.color.color_error) )
                    bottomDialogBtActionCancel.setBackgroundResource(R.drawable.rounded_cancel_button)
                }
                Style.INFO -> {
                    bottomDialogBtActionOk.setTextColor(requireContext().getColor(R.color.black) )
                    bottomDialogBtActionOk.setBackgroundColor(requireContext().getColor(R.color.color_primary) )
                    bottomDialogBtActionCancel.setBackgroundResource(R.drawable.rounded_cancel_button)
                }
                Style.DEFAULT -> {
                }
            }

            // The underline flag is OR-ed in, so paint flags already set on the button are kept.
            bottomDialogBtActionCancel.setPaintFlags(bottomDialogBtActionCancel.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)

            viewModel.logScreen("BottomDialogFragment screen. Title: "+title)

            // Only CONFIRM and OK_CANCEL can show an icon. CONFIRM hides Cancel, and OK_CANCEL
            // shows both buttons.
            when(mode){
                Mode.CONFIRM -> {
                    bottomDialogBtActionCancel.visibility = View.GONE
                    bottomDialogBtActionOk.visibility = View.VISIBLE
                    icon?.let {
                        // 0 means no icon, because a null icon argument reads back as 0 in
                        // onCreate.
                        if(it>zero){
                            bottomDialogIcon.visibility = View.VISIBLE
                            var d = ContextCompat.getDrawable (binding.root.context , it)
                            bottomDialogIcon.setImageDrawable(d)
                        }
                    }
                }
                Mode.OK_CANCEL -> {
                    bottomDialogBtActionCancel.visibility = View.VISIBLE
                    bottomDialogBtActionOk.visibility = View.VISIBLE
                    icon?.let {
                        if(it>zero){
                            bottomDialogIcon.visibility = View.VISIBLE
                            var d = ContextCompat.getDrawable (binding.root.context , it)
                            bottomDialogIcon.setImageDrawable(d)
                        }

                    }
                }
                Mode.INFO_NO_BUTTONS_WITH_LINEAR_PROGRESS -> {

                    // Launched in the view lifecycle scope, so destroying the view cancels the
                    // countdown and onTimeout is not called.
                    getViewLifecycleOwner().lifecycleScope.launch {
                        bottomDialogIcon.visibility = View.INVISIBLE
                        timeTextview.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                        bottomDialogBtActionCancel.visibility = View.GONE
                        bottomDialogBtActionOk.visibility = View.GONE

                        // Count down five seconds, then fire the timeout callback
                        for(i in 0..4){
                            // The label counts down from "5s" at i=0 to "1s" at i=4. Each step
                            // waits 1000 ms, and onTimeout fires after the last wait, about five
                            // seconds after the start.
                            timeTextview.text = "${5-i}s"
                            kotlinx.coroutines.delay(1000)
                            if(i==4){
                                onTimeout()
                            }
                        }
                    }

                }
                Mode.INFO_ONE_BUTTON_WITH_LINEAR_PROGRESS -> {


                    getViewLifecycleOwner().lifecycleScope.launch {
                        bottomDialogIcon.visibility = View.INVISIBLE
                        timeTextview.visibility = View.VISIBLE
                        progress.visibility = View.GONE
                        bottomDialogBtActionCancel.visibility = View.GONE
                        // Same countdown as the no-button mode, except the OK button stays visible
                        // during it.
                        bottomDialogBtActionOk.visibility = View.VISIBLE

                        // Count down five seconds, then fire the timeout callback
                        for(i in 0..4){
                            timeTextview.text = "${5-i}s"
                            kotlinx.coroutines.delay(1000)
                            if(i==4){
                                onTimeout()
                            }
                        }
                    }

                }
                else -> {
                    // Reached when mode is null, for example when the fragment was created without
                    // arguments.
                    throw Exception("Not supported dialog mode")
                }
            }
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the base fragment's dialog to be a BottomSheetDialog; any other type
        // throws ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet expanded
        dialog.behavior.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.isDraggable = false
        }
        // Uses the cancelable value read in onCreate, with null treated as true; the same flag
        // covers both outside touches and back-press cancellation.
        dialog.setCanceledOnTouchOutside(cancelable?:true)
        dialog.setCancelable(cancelable?:true)
        return dialog
    }




    /**
     * onDismissCallback runs after the superclass has handled dismissal, whether the sheet was
     * cancelled or closed from code.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback()
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Expects arguments built by newInstance. Mode and style are cast to non-null types,
            // so a missing entry for either throws here.
            mode = it.getSerializable("mode") as Mode
            title = it.getString("title")
            description = it.getString("description")
            okText = it.getString("okText")
            cancelText = it.getString("cancelText")
            style = it.getSerializable("style") as Style
            // getInt returns 0 for a null or missing entry, which the icon check in onViewCreated
            // treats as no icon.
            icon = it.getInt("icon")
            // getBoolean returns false if the entry is missing, unlike the true default in
            // newInstance.
            cancelable = it.getBoolean("cancelable")
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so layout parameters from the sheet container are not applied
        // to the root.
        val viewRoot = inflater.inflate(R.layout.fragment_bottom_dialog, null, false)

        // Reports the first required view missing from the inflated layout
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(id))

        // Each required view is looked up directly in the inflated root. A missing one throws a
        // NullPointerException that names its resource id.
        val bottomDialogBtActionCancel = ViewBindings.findChildViewById<View>(viewRoot, R.id.bottom_dialog_bt_action_cancel) as Button?
            ?: throw missingView(R.id.bottom_dialog_bt_action_cancel)
        val bottomDialogBtActionOk = ViewBindings.findChildViewById<View>(viewRoot, R.id.bottom_dialog_bt_action_ok) as Button?
            ?: throw missingView(R.id.bottom_dialog_bt_action_ok)
        val bottomDialogIcon = ViewBindings.findChildViewById<View>(viewRoot, R.id.bottom_dialog_icon) as ImageView?
            ?: throw missingView(R.id.bottom_dialog_icon)
        val bottomDialogTvDescription = ViewBindings.findChildViewById<View>(viewRoot, R.id.bottom_dialog_tv_description) as TextView?
            ?: throw missingView(R.id.bottom_dialog_tv_description)
        val bottomDialogTvTitle = ViewBindings.findChildViewById<View>(viewRoot, R.id.bottom_dialog_tv_title) as TextView?
            ?: throw missingView(R.id.bottom_dialog_tv_title)
        // Checked only for presence; this view is not stored in the binding.
        ViewBindings.findChildViewById<View>(viewRoot, R.id.bottom_dialog_view)
            ?: throw missingView(R.id.bottom_dialog_view)

        val progress = ViewBindings.findChildViewById<View>(viewRoot, R.id.progress) as LinearProgressIndicator?
            ?: throw missingView(R.id.progress)
        val timeTextview = ViewBindings.findChildViewById<View>(viewRoot, R.id.time_textview) as TextView?
            ?: throw missingView(R.id.time_textview)


        // The root must be a ConstraintLayout for this cast to succeed. The binding keeps the
        // looked-up views so onViewCreated can reach them.
        binding = BottomDialogBinding(
                viewRoot as ConstraintLayout,
                bottomDialogBtActionCancel,
                bottomDialogBtActionOk,
                bottomDialogIcon,
                bottomDialogTvDescription,
                bottomDialogTvTitle,
                progress,
                timeTextview)
        return binding!!.root
    }



    /**
     * Dropping the binding keeps the fragment from holding onto a destroyed view hierarchy;
     * onCreateView builds a new one for the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
