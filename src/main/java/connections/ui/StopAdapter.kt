package connections.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.Stop

/**
 * The places of a planned trip on the planner's edit screen, one row each with the stop's name, in
 * the list's order (the screen reorders the list by dragging and rebinds the moved rows).
 */
class StopAdapter(private val stops: List<Stop>) : RecyclerView.Adapter<StopAdapter.StopViewHolder>() {

    class StopViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopViewHolder =
        StopViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_edit_stop, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: StopViewHolder, position: Int) {
        holder.name.text = stops[position].stopName
    }

    override fun getItemCount(): Int = stops.size
}
