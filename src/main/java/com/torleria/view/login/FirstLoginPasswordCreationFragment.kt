/*
 * Runs the first-login password creation screen: it reads the card number from the fragment
 * arguments, attaches a presenter, and sends each edit of the password field to that presenter.
 * The presenter answers through the StoreListView callbacks. These callbacks refresh the password
 * requirements list, validate the confirmation field, show the allowed special characters, and
 * enable or disable the next button. When both fields hold text and showStoreFilter runs, the next
 * button opens LoginFragments with the card number and password. All view access goes through the
 * nullable binding, so callbacks that arrive after the view is destroyed change nothing.
 */
package com.torleria.view.login

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FirstLoginPasswordBinding
import app.presentation.StoreListView
import com.torleria.R
import com.torleria.presenter.login.FirstLoginPasswordCreationPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.disableButton
import com.torleria.view.extensions.enableButton
import com.torleria.view.extensions.getColorFromFragment
import com.torleria.view.extensions.hideKeyboard
import com.torleria.view.utils.addFragment

class FirstLoginPasswordCreationFragment : BaseFragment(), StoreListView {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: FirstLoginPasswordBinding? = null

    private val passwordRequirementAdapter by lazy {
        PasswordRequirementsAdapter(requireContext())
    }

    /**
     * Read on first use, which is onViewCreated. It throws if the argument is absent or is not a
     * String, so the fragment must be built through newInstance or given an equivalent bundle.
     */
    private val cardNumber by lazy {
        requireArguments().get(ARG_CARD_NUMBER) as? String
            ?: throw IllegalArgumentException("$ARG_CARD_NUMBER is missing or has the wrong type")
    }

    private val presenter by lazy { FirstLoginPasswordCreationPresenter() }

    companion object {
        const val TAG = "FirstLoginPasswordCreationFragment"
        const val ARG_CARD_NUMBER = "cardNumber"

        fun newInstance(cardNumber: String) = FirstLoginPasswordCreationFragment().apply {
            arguments = Bundle().apply { putString(ARG_CARD_NUMBER, cardNumber) }
        }
    }

    // Makes the leading "Bonjour" bold
    private fun styleBoldPrefix(text: String): Spannable {
        // The span runs from index 0 up to 7, exclusive, so it covers seven characters; setSpan
        // throws on any text shorter than seven characters.
        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * The password comes from the listener set in showStoreFilter, so it is the value from the
     * most recent successful validation.
     */
    private fun onContinueClicked(password: String) {
        view?.hideKeyboard()

        addFragment(
            this,
            LoginFragments.newInstance(cardNumber, password),
            "FirstLoginFragment"
        )
    }

    /**
     * Disables the button after refreshing the rule states, so continuing is blocked until
     * showStoreFilter enables it again.
     */
    override fun showStores(passwordRequirement: LinkedHashMap<String, ValidationState>) {
        passwordRequirementAdapter.updateRequirements(passwordRequirement)
        binding?.nextButton?.disableButton()
    }

    /**
     * If the confirmation field already has text, it is checked against the presenter at once.
     * Otherwise a watcher checks every later edit, trimmed, so typing a confirmation after the
     * password still triggers validation.
     */
    override fun showNoStores() {
        if (!binding?.passwordConfirmationEditText?.text.toString().isBlank()){
            presenter.validateMatching(binding?.passwordConfirmationEditText?.text.toString())
        } else {
            binding?.passwordConfirmationEditText?.addTextChangedListener(object :
                TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        val stringToSearch = it.toString().trim()
                        presenter.validateMatching(stringToSearch)
                    }
                }
                override fun beforeTextChanged(
                    sequence: CharSequence?, start: Int, count: Int, after: Int
                ) {}
                override fun onTextChanged(
                    sequence: CharSequence?, start: Int, before: Int, count: Int
                ) {}
            })
        }
    }

    override fun showStoreFilter(
        password: String,
        passwordRequirement: LinkedHashMap<String, ValidationState>
    ) {
        passwordRequirementAdapter.updateRequirements(passwordRequirement)
        // Both fields must be non-blank; for example, a valid password with an empty confirmation
        // leaves the button grey and disabled.
        if (!binding?.passwordConfirmationEditText?.text.toString().isBlank() &&
            !binding?.passwordCreationEditText?.text.toString().isBlank()) {

            binding?.nextButton?.enableButton()
            binding?.nextButton?.setBackgroundColor(
                getColorFromFragment(R.color.colorPrimary)
            )
            // Replacing the listener on each call keeps only the latest validated password bound
            // to the click.
            binding?.nextButton?.setOnClickListener { onContinueClicked(password) }
        } else {
            binding?.nextButton?.setBackgroundColor(
                getColorFromFragment(R.color.mdtp_dark_gray)
            )
            binding?.nextButton?.disableButton()
        }
    }

    override fun showStoreDetail(authorizedSpecialString: String) {
        // Appends the presenter's character list directly after the title resource text.
        binding?.authorizedCharTitle?.text = getString(R.string.special_char_title) + authorizedSpecialString
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FirstLoginPasswordBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so that late presenter callbacks find no binding.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching comes first so that refreshRules and displaySpecialCharacters can call back
        // into this view, whose binding onCreateView has already set.
        presenter.attach(this)
        presenter.refreshRules()
        presenter.displaySpecialCharacters()

        binding?.title?.text =
            styleBoldPrefix("Bonjour \n Ceci est votre première connexion avec la carte")

        binding?.passwordRequirementsRecyclerView?.apply {
            addItemDecoration(
                RequirementItemDecoration(
                    requireContext(), 0
                )
            )
            adapter = passwordRequirementAdapter
        }

        binding?.userCardNumber?.text =
            cardNumber

// Trims each edit before sending it to the presenter. A blank result, such as "  ", resets the
// presenter first and then passes the empty string, so the requirement states start over.
binding?.passwordCreationEditText?.addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            val stringToSearch = it.toString().trim()
            (if (stringToSearch.isBlank()) {
                presenter.reset()
                presenter.onPasswordChanged(stringToSearch)
            } else {
                presenter.onPasswordChanged(stringToSearch)
            })
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
})
    }


}
