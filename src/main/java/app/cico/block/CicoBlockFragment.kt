package app.cico.block

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.ClickActionListener
import pl.fenteto.innompa.m2go.R
import ui.binding2.ItemBinding
import ui.binding2.StatusBinding

/**
 * Check-in screen for a user who is not logged in, with a way in: its button shows the loading
 * view and opens the login screen, closing this activity (ClickActionListener action 10).
 */
class CicoBlockFragment : Fragment() {

    /** Set in onCreateView, cleared in onDestroyView. */
    private var _binding: ItemBinding? = null
    val binding: ItemBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_cico_block, container, false) as ConstraintLayout
        _binding = ItemBinding(
            root,
            root.findViewById<ImageView>(R.id.cico_block_iv_icon),
            root.findViewById<TextView>(R.id.cico_block_tv_desc),
            StatusBinding.bindLoadingProcessing(root.findViewById(R.id.loading_view)),
            root.findViewById<Button>(R.id.cico_block_bt_login),
            0
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(ClickActionListener(10, binding, this))
    }

    override fun onResume() {
        super.onResume()
        // Back from the login screen without signing in: the button works again.
        binding.loadingView.root.isVisible = false
        binding.actionButton.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
