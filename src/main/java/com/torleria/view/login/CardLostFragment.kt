/*
 * Shows the lost-card screen of the login flow, with a toolbar whose home button is drawn as a
 * close icon and a button that opens the store. The view binding exists only between onCreateView
 * and onDestroyView. The button listener is attached in onActivityCreated, after the view exists.
 * Pressing home returns to the card number validation step through the host activity, which must
 * implement LoginStepView.
 */
package com.torleria.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.invokeMenuAction
import com.torleria.view.store.StoreFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.utils.setupToolbar
import app.databinding.CardLostBinding
import app.model.Screen
import app.model.Screen2

internal class CardLostFragment()
    : BaseFragment() {

    override val screenTag: Screen? = Screen(Screen2.SCREEN_LOST_CARD)

    /**
     * Null outside the view lifecycle, and cleared in onDestroyView so the fragment does not keep
     * the destroyed view hierarchy.
     */
    private var binding : CardLostBinding?=null


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onCreateView, so binding is normally set here; the safe calls make it a
        // no-op if it is not.
        binding?.accessButton?.setOnClickListener {
            openStore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the fragment is not sent onOptionsItemSelected, so the home button would
        // do nothing here.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CardLostBinding.inflate(
            inflater, container,false
        )
        binding?.root?.let { setupToolbar(requireActivity(), it, R.id.toolbar) }?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        }
        return binding?.root
    }

    override fun onOptionsItemSelected(item: android.view.MenuItem): Boolean {
        return when(item.itemId){
            android.R.id.home -> {
                invokeMenuAction(::navigateBackInWorkflow)
            }
            else -> {super.onOptionsItemSelected(item)}
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    // Navigation

    private fun navigateBackInWorkflow(){
        // Throws ClassCastException if the host activity does not implement LoginStepView.
        val loginActivity = (requireActivity() as LoginStepView)
        loginActivity.displayCardNumberValidationStep()
    }
    private fun openStore() {
        addFragmentToStoreMainFromFragment(
            StoreFragment.newInstance(),
            "StoreFragment"
        )
    }

    companion object{
        const val TAG = "CardLostFragment"
        internal fun newInstance(): CardLostFragment {
                return CardLostFragment()
        }
    }
}
