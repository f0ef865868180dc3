package com.torleria.view.worksite.list

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemWorkSiteBinding
import com.torleria.R
import com.torleria.viewmodel.worksite.WorkSiteViewModel
import java.util.Date

//Se crea el view holder que es el que se encarga de cada uno de los elementos que va a tener la lista de trabajos
internal class WorkSiteViewHolder(
        private val binding: ItemWorkSiteBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bind, then updated on each bind to the current item.
     */
    var workSiteId: Int? = null

    fun bind(worksiteVm: WorkSiteViewModel) {

        workSiteId = worksiteVm.id

        binding.name.text = worksiteVm.name
        binding.address.text = worksiteVm.formattedAddress()

        // The epoch, Date(0), marks a missing start date and shows the undefined text.
        val startDate =
                if (worksiteVm.beginDate != Date(0)) {
                    WorkSiteListHelpers.dateFormat.format(worksiteVm.beginDate)
                }
                else itemView.context.getText(R.string.undefined)

        // Date(Long.MAX_VALUE) marks an open-ended finish and shows the undefined text.
        val finishDate =
                if (worksiteVm.endDate != Date(Long.MAX_VALUE)) {
                    WorkSiteListHelpers.dateFormat.format(worksiteVm.endDate)
                }
                else itemView.context.getText(R.string.undefined)

        // Both parts go into the worksite_date resource, whatever form each takes.
        binding.date.text = itemView.context.getString(R.string.worksite_date, startDate, finishDate)
    }
}
