package app.claim.dialog

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model2.UiState
import app.picker.BottomPickerUiModel
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.flow.MutableStateFlow
import pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel
import ui.binding2.FragmentSelectionDialogBinding

/** The picker state fetchClaimResponseMethods fills: Loading, then Success with the items or Error. */
@Suppress("UNCHECKED_CAST")
internal val ResponseMethodViewModel.responseMethodsState: MutableStateFlow<UiState<List<BottomPickerUiModel>>>
    get() = state as MutableStateFlow<UiState<List<BottomPickerUiModel>>>

/** The selection sheet's views by id (inflate binds error_title, progress_anim, bottom_picker_rv_items). */
internal val FragmentSelectionDialogBinding.errorTitle: TextView
    get() = secondaryView as TextView

internal val FragmentSelectionDialogBinding.progressAnim: LottieAnimationView
    get() = tertiaryView as LottieAnimationView

/** The adapter of the sheet's list view, which inflate binds as a RecyclerView. */
internal var View.adapter: RecyclerView.Adapter<*>?
    get() = (this as RecyclerView).adapter
    set(value) {
        (this as RecyclerView).adapter = value
    }
