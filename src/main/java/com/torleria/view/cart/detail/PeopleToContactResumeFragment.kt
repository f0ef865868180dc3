/*
 * Shows a collapsible contact section for a cart recipient. requestCall passes a name and a phone
 * number to a CartRecipientPresenter, which onViewCreated attaches to this fragment. showContact,
 * the ContactView callback, reveals the title and the expand button. The button's click toggles
 * the contact container, filling in the texts and rotating the arrow.
 */
package com.torleria.view.cart.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleria.presenter.cart.delivery.CartRecipientPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.isVisible
import com.torleria.view.extensions.show
import app.cart.view.ContactView
import app.databinding.PeopleToContactBinding

class PeopleToContactResumeFragment : BaseFragment(), ContactView {

    companion object {
        const val TAG = "peopleToContactFragment"

        fun newInstance(): PeopleToContactResumeFragment {
            return PeopleToContactResumeFragment()
        }
    }

    private var binding: PeopleToContactBinding? = null

    private val presenter by lazy { CartRecipientPresenter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PeopleToContactBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attach(this)
    }

    override fun showContact(name: String, phoneNumber: String) {
        binding?.peopleTitle?.show()
        // Each showContact replaces the click listener, so the latest name and number are the ones
        // shown.
        binding?.expandButton?.let {
            it.show()
            it.setOnClickListener { view ->
                onCallClicked(name, phoneNumber, view)
            }
        }
    }

    private fun onCallClicked(name: String, phoneNumber: String, viewClicked: View) {
        // Toggles the container. A visible container collapses and the arrow returns to 0°. A
        // hidden one expands, shows the given name and number, and turns the arrow to -90°.
        if(binding?.peopleContainer!!.isVisible) {
            binding?.expandButton?.animate()?.rotation(0f)?.start()
            binding?.peopleContainer?.hide()
        } else {
            binding?.peopleContainer?.show()
            binding?.nameText?.text = name
            binding?.phoneNumber?.text = phoneNumber
            binding?.expandButton?.animate()?.rotation(-90f)?.start()
        }

    }

    /**
     * Routes the contact through the presenter instead of writing to the view directly.
     */
    fun requestCall(name: String, phoneNumber: String) {
        presenter.showRecipient(name, phoneNumber)
    }
}
