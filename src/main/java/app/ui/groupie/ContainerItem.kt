/*
 * Base for Groupie list items that use ContainerViewHolder, with an optional fixed id.
 */
package app.ui.groupie

import android.view.View
import com.xwray.groupie.Item

abstract class ContainerItem : Item<ContainerViewHolder> {

    constructor() : super()
    constructor(id: Long) : super(id)

    override fun createViewHolder(itemView: View) = ContainerViewHolder(itemView)
}
