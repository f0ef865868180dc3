package app.ui.groupie

import android.view.View
import app.cachestrategy.LayoutContainer
import com.xwray.groupie.GroupieViewHolder

class ContainerViewHolder(override val containerView: View) : GroupieViewHolder(containerView), LayoutContainer {

    /**
     * Created lazily on the first lookup; clearCache empties the map but keeps it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun clearCache() {
        viewCache?.clear()
    }

    // Looks a child view up once and keeps it by id for later calls.
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null counts as a miss, so an id with no view is searched again on every call.
        var view = viewCache!![id]
        if (view == null) {
            view = (containerView ?: return null)
                .findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
