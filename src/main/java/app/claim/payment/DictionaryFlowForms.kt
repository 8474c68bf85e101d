package app.claim.payment

import app.repository.DownloadDictionary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The dictionary download as a flow of its (description, code) pairs. DownloadDictionary only
 * hands non-null arrays to its collector (its error null goes to the discarded catch collector).
 */
fun flow(download: DownloadDictionary): Flow<Array<Pair<String?, String?>>> =
    download.asFlow().filterNotNull()

/**
 * The picker item under the argument names this package uses, in the order of the Java
 * constructor: background drawable, shown text (the dictionary description), code, checked.
 */
fun BottomPickerUiModel(
    drawableRes: Int,
    id: String,
    title: String,
    isSelected: Boolean,
): app.picker.BottomPickerUiModel = app.picker.BottomPickerUiModel(drawableRes, id, title, isSelected)
