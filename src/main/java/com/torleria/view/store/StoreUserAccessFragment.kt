/*
 * Shows the user's current store in a Compose view inside a view-binding layout, reading its state
 * from a view model scoped to this fragment. The composable redraws whenever that state changes
 * while the view is at least started. A tap pushes the store's detail page onto the secondary
 * store container. refresh() lets the hosting screen ask the view model to reload.
 */
package com.torleria.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.databinding.StoreUserAccessBinding
import com.torleria.controller.store.CurrentStoreViewModel
import com.torleria.view.store.detail.StoreDetailFragment
import com.torleria.view.utils.addFragmentToStoreSecondaryFromFragment

/**
 * The summary of the user's store, placed on the screens that depend on it (the cart): its name
 * and opening status, a tap opening its card, from which its page opens. The screen asks it to
 * refresh after a change.
 */
class StoreUserAccessFragment : Fragment() {

    /**
     * Scoped to this fragment, so each instance keeps its own state and the state survives
     * configuration changes.
     */
    private val viewModel: CurrentStoreViewModel by viewModels { CurrentStoreViewModel.factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = StoreUserAccessBinding.inflate(inflater, container, false)
        binding.composeView.setContent {
            val uiState by viewModel.uiState.collectAsStateWithLifecycle()
            // Nothing is drawn while the state holds no store, so the area stays empty until data
            // arrives.
            uiState.data?.let { store ->
                StoreUserAccess(store) { id ->
                    addFragmentToStoreSecondaryFromFragment(StoreDetailFragment.newInstance(id), "StoreDetailFragment")
                }
            }
        }
        return binding.root
    }

    fun refresh() {
        viewModel.refresh()
    }
}
