/*
 * Shows claim detail rows from the ListAdapter's list, diffed by title, with an optional footer
 * added after them outside that list. The footer's position is the list's own size
 * (super.getItemCount), and the setter, getItemCount and getItemViewType all compute it that way,
 * so row positions never shift. Both holders fill their title/value pairs through bindRow; the
 * footer uses it twice, once for the name view and once for the e-mail view.
 */
package brarino

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.claim.model.BrariNoFooterModel
import app.claim.model.BrariNoModel
import pl.fenteto.innompa.m2go.R

/**
 * Rows of the claim details sheet: one title/value row per [BrariNoModel], then the personal data
 * [footer] (heading, full name and e-mail) as the last row when it is set.
 */
class BrariNoAdapter : ListAdapter<BrariNoModel, RecyclerView.ViewHolder>(DIFF) {

    var footer: BrariNoFooterModel? = null
        set(value) {
            // The old state is read before assigning, so the setter can tell an added footer from
            // a removed or changed one.
            val hadFooter = field != null
            field = value
            // The footer sits after the rows, so only that position changes.
            when {
                value == null && hadFooter -> notifyItemRemoved(super.getItemCount())
                value != null && !hadFooter -> notifyItemInserted(super.getItemCount())
                // Replacing an existing footer is reported as a change. Setting null when no
                // footer was set notifies nothing.
                value != null -> notifyItemChanged(super.getItemCount())
            }
        }

    /**
     * For example, four rows with a footer give five items, with the footer at position 4.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (footer != null) 1 else 0

    /**
     * Positions below the row count are always rows. Without a footer, no position is a footer.
     */
    override fun getItemViewType(position: Int): Int =
        if (footer != null && position == super.getItemCount()) TYPE_FOOTER else TYPE_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_FOOTER) {
            FooterViewHolder(inflater.inflate(R.layout.item_brarino_footer, parent, false))
        } else {
            RowViewHolder(inflater.inflate(R.layout.item_brarino_row, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // There is no else branch, so any other holder type is left unbound. A footer holder bound
        // while footer is null keeps its old texts.
        when (holder) {
            is FooterViewHolder -> footer?.let { holder.bind(it) }
            is RowViewHolder -> holder.bind(getItem(position))
        }
    }

    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.brarino_tv_title)
        private val description: TextView = view.findViewById(R.id.brarino_tv_description)

        /**
         * model is nullable, so a null item only clears the texts and leaves the previous styling.
         */
        fun bind(model: BrariNoModel?) = bindRow(title, description, model)
    }

    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.brarino_footer_tv_title)
        private val fullName: View = view.findViewById(R.id.brarino_footer_full_name)
        private val email: View = view.findViewById(R.id.brarino_footer_email)

        fun bind(footer: BrariNoFooterModel) {
            title.text = footer.title
            // Title and value are found by the row's own ids inside each of the two footer views,
            // so each must contain both text views.
            bindRow(fullName.findViewById(R.id.brarino_tv_title), fullName.findViewById(R.id.brarino_tv_description), footer.fullNameModel)
            bindRow(email.findViewById(R.id.brarino_tv_title), email.findViewById(R.id.brarino_tv_description), footer.emailModel)
        }
    }

    companion object {
        private const val TYPE_ROW = 0
        private const val TYPE_FOOTER = 1

        private val DIFF = object : DiffUtil.ItemCallback<BrariNoModel>() {
            // Rows are matched by title, so two rows with the same title are treated as the same
            // item when diffing.
            override fun areItemsTheSame(oldItem: BrariNoModel, newItem: BrariNoModel) = oldItem.title == newItem.title

            override fun areContentsTheSame(oldItem: BrariNoModel, newItem: BrariNoModel) =
                oldItem.title == newItem.title && oldItem.description == newItem.description &&
                    oldItem.descriptionColor == newItem.descriptionColor &&
                    oldItem.descriptionBackground == newItem.descriptionBackground &&
                    oldItem.descriptionTextSize == newItem.descriptionTextSize
        }

        /** Title above value; the value takes the model's colour, background and text size. */
        private fun bindRow(title: TextView, description: TextView, model: BrariNoModel?) {
            title.text = model?.title
            description.text = model?.description
            // With no model, both texts are cleared, but the colour, background and size from an
            // earlier bind stay.
            if (model == null) return
            val context = description.context
            description.setTextColor(ContextCompat.getColor(context, model.descriptionColor))
            description.setBackgroundResource(model.descriptionBackground)
            // The size is applied in sp, so the system font scale also applies to it.
            description.setTextSize(TypedValue.COMPLEX_UNIT_SP, model.descriptionTextSize)
        }
    }
}
