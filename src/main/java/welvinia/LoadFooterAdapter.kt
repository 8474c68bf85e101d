/*
 * Paging list footer that shows a Lottie loading animation while a page loads and, after
 * showEndFooter runs, an end-of-list card. showEndFooter sets a flag, waits, then sets an error
 * state so the footer item exists and rebinds, and onBindViewHolder reads both. onCreateViewHolder
 * checks each child view in turn before building the binding.
 */
package welvinia

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import databinding.ItemLoadFooterBinding
import kotlinx.coroutines.delay
import pl.fenteto.innompa.m2go.R

class LoadFooterAdapter :
    LoadStateAdapter<LoadFooterAdapter.FooterViewHolder>() {

    /**
     * Only showEndFooter sets this flag, and nothing here clears it, so after one call the card
     * shows on every later bind.
     */
    private var endFooterShown = false

    suspend fun showEndFooter() {
        endFooterShown = true
        // 1. Introducir un pequeño retraso antes de actualizar el estado.
        delay(100)

        // 2. Forzar una actualización del estado del footer de la lista.
        loadState = LoadState.Error(Exception())
    }

    override fun onBindViewHolder(holder: FooterViewHolder, loadState: LoadState) {

        // In the Error state set by showEndFooter, the animation hides and only the card remains.
        holder.binding.loadingProcessingPb.isVisible = loadState is LoadState.Loading
        holder.binding.itemLoadFooterCv.isVisible = endFooterShown // Hacer visible la vista del footer final (CardView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): FooterViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_load_footer, parent, false)
        // Id de la última vista buscada, para el mensaje de error si falta
        var missingId = R.id.item_load_footer_cv
        val itemLoadFooterCv = ViewBindings.findChildViewById<CardView>(view, R.id.item_load_footer_cv)
        if (itemLoadFooterCv != null) {
            missingId = R.id.item_load_footer_iv
            val itemLoadFooterIv = ViewBindings.findChildViewById<ImageView>(view, R.id.item_load_footer_iv)
            if (itemLoadFooterIv != null) {
                missingId = R.id.item_load_footer_tv_desc
                val itemLoadFooterTvDesc = ViewBindings.findChildViewById<TextView>(view, R.id.item_load_footer_tv_desc)
                if (itemLoadFooterTvDesc != null) {
                    missingId = R.id.item_load_footer_tv_header
                    val itemLoadFooterTvHeader = ViewBindings.findChildViewById<TextView>(view, R.id.item_load_footer_tv_header)
                    if (itemLoadFooterTvHeader != null) {
                        missingId = R.id.loading_processing_pb
                        val loadingProcessingPb = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading_processing_pb)
                        if (loadingProcessingPb != null) {
                            // The cast requires the layout's root to be a ConstraintLayout.
                            val footerViewHolder = ItemLoadFooterBinding(
                                view as ConstraintLayout,
                                itemLoadFooterCv,
                                itemLoadFooterIv,
                                itemLoadFooterTvDesc,
                                itemLoadFooterTvHeader,
                                loadingProcessingPb
                            )

                            return FooterViewHolder(footerViewHolder)
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, and missingId names the first missing view. For example,
        // if the card exists but the image does not, the message names item_load_footer_iv.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    inner class FooterViewHolder(val binding: ItemLoadFooterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
