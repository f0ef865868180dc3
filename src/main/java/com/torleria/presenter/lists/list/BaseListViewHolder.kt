/*
 * Sealed RecyclerView holder base, so the list adapter can type both of its row holders as one.
 */
package com.torleria.presenter.lists.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BaseListViewHolder(view: View) : RecyclerView.ViewHolder(view)
