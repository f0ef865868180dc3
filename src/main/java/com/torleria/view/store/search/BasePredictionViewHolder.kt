/*
 * Declares the shared base type for this search list's row holders.
 */
package com.torleria.view.store.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class BasePredictionViewHolder(view: View) : RecyclerView.ViewHolder(view)
