/*
 * Shows the profile card of the account screen and the button that opens its editor. A presenter
 * built for each view loads the profile. Its showProfile callback fills the three texts and then
 * makes the card visible. The edit button adds the edit screen over the store's main container.
 * The presenter is attached before loadProfile and detached in onDestroyView, before the binding
 * is cleared.
 */
package com.torleria.view.account.update.infos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.AccountInformationBinding
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.info.AccountInformationPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.info.UserProfileViewModel

/**
 * The customer's card of the account tab: the name, e-mail and cell phone of the profile, shown once it has
 * loaded, with the button to the screen that edits them.
 */
class AccountInformationFragment : BaseFragment(), UserInfoView {

    private var binding: AccountInformationBinding? = null

    /** One for each view: a detached presenter cancels what it is asked later. */
    private lateinit var presenter: AccountInformationPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        AccountInformationBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.editInfos?.setOnClickListener {
            addFragmentToStoreMainFromFragment(EditAccountInformationFragment.newInstance(), EditAccountInformationFragment.TAG)
        }
        // A new presenter is built on every onViewCreated, so a recreated view never shares one
        // with its predecessor. It must be attached before loadProfile so that its answer has a
        // view to reach.
        presenter = AccountInformationPresenter(
            SchedulerProvider.factory.create(),
            UserInfoRepository(UserDatabase(requireContext()), UserShareRepository(requireContext()))
        ).also { it.attach(this) }
        presenter.loadProfile()
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared. showProfile still returns early
        // on a null binding.
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun showProfile(userProfileViewModel: UserProfileViewModel) {
        val b = binding ?: return
        // The name row receives conciergeCode, the same value the edit screen shows as the invoice
        // name.
        b.userName.text = userProfileViewModel.conciergeCode
        b.userMail.text = userProfileViewModel.email
        b.userPhoneNumber.text = userProfileViewModel.cellPhone
        // The card turns visible in the same pass that fills it, after all three texts are set.
        b.root.visibility = View.VISIBLE
    }
}
