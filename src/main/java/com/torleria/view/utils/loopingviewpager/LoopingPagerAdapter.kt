package com.torleria.view.utils.loopingviewpager

import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 *  This adapter makes the view pager looping (infinitely), that means, when reaching the end of the data and scrolling forward, the pager will
 *  show the first item of the adapter. The same goes for scrolling backward.
 *  This pager adapter implementation uses a workaround and fakes the viewPager to add 2 extra pages (so an item with position=0 and another one
 *  with position = count+1). The extra pages are used just for the sake of making the pager's scrolling seamless. This also explains why, when scrolling
 *  to the first or last position, the pager will show directly the item from the extra page (position 0 or count + 1), not from the actual
 *  position.
 *
 */
abstract class LoopingPagerAdapter<T>(itemList: List<T>, private var infinite: Boolean) :
        PagerAdapter() {

    /**
     * Set only while notifyDataSetChanged runs, so destroyItem can tell a refresh from a normal
     * scroll.
     */
    private var notifying = false
    private var canLoop = true
    private var items: List<T>? = null
    /**
     * Holds at most one recycled view per view type; a later put for the same type replaces the
     * earlier one.
     */
    private var viewCache = SparseArray<View>()

    init {
        setItems(itemList)
    }

    fun getItem(position: Int): T? {
        return if (position < 0 || position >= items!!.size) null else items!![position]
    }

    protected open fun getViewType(position: Int): Int {
        return 0
    }

    protected abstract fun createView(viewType: Int, position: Int, container: ViewGroup): View

    protected abstract fun bindView(view: View, position: Int, viewType: Int)

    /**
     * Maps a pager page to an item index when looping. With 3 items the count is 5: page 0 gives
     * 2, pages 1 to 3 give 0 to 2, and page 4 gives 0.
     */
    private fun getLoopPosition(position: Int): Int {
        return if (infinite && canLoop) {
            when {
                position == 0 -> count - 1 - 2
                position > count - 2 -> 0
                else -> position - 1
            }
        } else position
    }

    private fun setItems(items: List<T>?) {
        this.items = items
        viewCache = SparseArray()
        // An empty or single-item list gets no extra pages and does not loop.
        canLoop = (this.items?.size ?: 0) > 1
        notifyDataSetChanged()
    }

    val realCount: Int
        get() = if (items == null) 0 else if (infinite) items!!.size else items!!.size - 1
    val listSize: Int
        get() = items?.size ?: 0

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        var position = position
        if (infinite && canLoop) position = getLoopPosition(position)
        container.removeView(`object` as View)
        // Views removed during a refresh are dropped, not cached.
        if (!notifying) viewCache.put(getViewType(position), `object`)
    }

    override fun getCount(): Int {
        val count = items?.size ?: 0
        return if (infinite && canLoop) count + 2 else count //COUNT: length = listSize + 2 so an item with position = 0 and another one with position = count+1
    }

    /**
     * POSITION_NONE makes every page get destroyed and rebuilt on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var position = position
        Log.i("listPosition", getLoopPosition(position).toString())
        // The first extra page shows the last item, the last extra page shows the first item,
        // all other pages are shifted back by one
        if (infinite && canLoop) position = getLoopPosition(position)
        val viewType = getViewType(position)
        var view: View
        // A cached view of the same type is reused and taken out of the cache, so it is never
        // attached twice.
        if (viewCache[viewType, null] == null) {
            view = createView(viewType, position, container)
        } else {
            view = viewCache[viewType] as View
            viewCache.remove(viewType)
        }
        bindView(view, position, viewType)
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun notifyDataSetChanged() {
        notifying = true
        super.notifyDataSetChanged()
        notifying = false
    }

}
