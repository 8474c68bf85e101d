/*
 * Inflates the claim details sheet, wires its close icon and its details list, then starts two
 * coroutines on the view's lifecycle scope. One passes the claim to the view model's
 * getModelsContinuation; the other runs bindViewModelContinuation. Both are cancelled when the
 * sheet's view is destroyed. The adapter is created lazily, once per fragment, and reused by every
 * view the fragment inflates.
 */
package brarino

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.claim.model.ReportLogModel
import app.ui.base.ClickHandler
import app.ui.base.SecureBottomSheet
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.application.report_log.details.BrariNoViewModel

/**
 * Bottom sheet with the details of one claim (status, id, date, type, forms of response and
 * payment, personal data). The claim comes in [reportLogModel], set by the opener before show().
 */
class BrariNoFragment : SecureBottomSheet() {

    @JvmField
    var reportLogModel: ReportLogModel? = null

    /**
     * viewModels() scopes the view model to this fragment, so the same instance is returned for as
     * long as the fragment lives.
     */
    val viewModelDelegate: Lazy<BrariNoViewModel> = viewModels()

    val adapter: Lazy<BrariNoAdapter> = lazy { BrariNoAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_brarino, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.brarino_iv_close).setOnClickListener(ClickHandler(7, this))
        view.findViewById<RecyclerView>(R.id.brarino_rv_details).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@BrariNoFragment.adapter.value
        }
        // The view model is first created here, after the list already has its adapter.
        val viewModel = viewModelDelegate.value
        viewModel.logScreen("BrariNoFragment screen")
        viewLifecycleOwner.lifecycleScope.launch { viewModel.getModelsContinuation(reportLogModel) }
        viewLifecycleOwner.lifecycleScope.launch { bindViewModelContinuation() }
    }
}
