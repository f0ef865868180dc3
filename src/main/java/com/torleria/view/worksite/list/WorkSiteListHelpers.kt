package com.torleria.view.worksite.list

import androidx.recyclerview.widget.DiffUtil
import com.torleria.viewmodel.worksite.WorkSiteViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Default helpers for WorkSiteList
 */
internal object WorkSiteListHelpers {

    val diffCallback = object: DiffUtil.ItemCallback<WorkSiteViewModel>() {
        // Rows are matched by identifier, so reordered items animate as moves, not remove and
        // insert.
        override fun areItemsTheSame(oldItem: WorkSiteViewModel, newItem: WorkSiteViewModel): Boolean {
            //Se compara con el identificador para ver si esta en la misma posicion o no
            return oldItem.id == newItem.id
        }

        // Contents are judged by equality of the whole item, so field changes under the same
        // identifier rebind the row.
        override fun areContentsTheSame(oldItem: WorkSiteViewModel, newItem: WorkSiteViewModel): Boolean {
            return oldItem == newItem
        }
    }

    //Esto me sirve para que cada vez que yo te muestre las fechas en el listado de trabajos que me las muestre con el formato/pattern dia/mes/año
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
}
