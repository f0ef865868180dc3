/*
 * Shows the account menu and handles logout. The presenter is built lazily, and onViewCreated
 * attaches this fragment to it before asking for the sections. The presenter answers through
 * showFields, which installs an adapter; that adapter sends each tapped row to
 * onClickMenuListener, and onClickMenuListener opens the matching screen. Logout runs in two
 * steps: the button opens a confirmation dialog, and the positive button calls presenter logout
 * and wipes the cache directory and cookies. The showSaved view callback then clears image caches
 * and restarts the app at StartActivity in a fresh task.
 */
package com.torleria.view.account.update

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.databinding.AccountFragmentBinding
import com.torleria.R
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.data.utils.PDBCookieJar
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.info.AccountPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.account.other.OtherInfoFragment
import com.torleria.view.address.list.AddressListFragment
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.lists.ListsListFragment
import com.torleria.view.login.StartActivity
import com.torleria.view.os.StartMarginDividerItemDecoration
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.addFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.notification.NotificationHistoricFragment
import com.torleria.view.payment.PaymentMethodFragment
import com.torleria.view.worksite.list.WorkSiteListFragment
import com.torleria.view.widget.UserCardWidgetProvider
import java.util.concurrent.Executors

class AccountFragment : BaseFragment(), AccountUpdateView, InstaplyCapabilities {

    companion object {
        const val TAG = "AccountFragment"
        fun newInstance() = AccountFragment()
    }

    /**
     * Lazy because requireContext only works once the fragment is attached; onViewCreated is the
     * first use, so the context is always available then.
     */
    private val accountPresenter: AccountPresenter by lazy {
        AccountPresenter(
            SchedulerProvider.factory.create(),
            UserInfoRepository(
                UserDatabase(requireContext()),
                UserShareRepository(requireContext())
            )
        )
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so that the fragment holds no views
     * after they are destroyed. Every use goes through safe calls, so a presenter callback
     * arriving after onDestroyView changes nothing.
     */
    private var binding: AccountFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding
        binding = AccountFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pixel sizes for the row divider and its start inset, read from dimension resources so
        // they scale with screen density.
        val iDividerWidth = resources.getDimensionPixelSize(R.dimen.storeItemDividerWidth)
        val iMarginStart = resources.getDimensionPixelSize(R.dimen.marginAll16dp)
        // Attach must come before showSections so the presenter has a view to deliver showFields
        // to.
        accountPresenter.attach(this)
        accountPresenter.showSections()

        binding?.accountRecycler?.addItemDecoration(
            StartMarginDividerItemDecoration(requireContext(), R.color.greyBasic,
                iDividerWidth, iMarginStart)
        )

        binding?.userProfileLogoutButton?.setOnClickListener(this::onLogoutClicked)
        // Unlike the menu entries, this goes through the store-main helper rather than addFragment
        // on this fragment.
        binding?.openNotificationHistoricFragment?.setOnClickListener {
            addFragmentToStoreMainFromFragment(NotificationHistoricFragment.newInstance(), NotificationHistoricFragment.TAG)
        }
    }

    /**
     * Glide's memory cache is cleared on the calling thread, while its disk cache is cleared on a
     * background thread, because Glide requires disk clearing off the main thread.
     */
    override fun showSaved() {
        // Clear the Glide memory cache
        GlideHelper.getGlide(requireContext()).clearMemory()
        val callback: Runnable = Runnable { clearImageCache(this) }
        Executors.newSingleThreadExecutor().execute(callback)

        val intent = Intent(requireContext(), StartActivity::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK; combined, they drop every activity
        // in the task, so Back cannot return to the account screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // Asks the home-screen user card widget to refresh after logout.
        UserCardWidgetProvider.requestUpdate(requireContext())

        QuaviTroHelper.getInstance().logout()
    }

    /**
     * Opens the screen matching the clicked menu entry
     */
    private fun onClickMenuListener(availableItem: AccountMenu) {
        // Entries resolved by class name go through openScreen and may do nothing; the others are
        // created directly and always open. Each string is the fragment tag passed to addFragment.
        when (availableItem) {
            AccountMenu.MY_ORDERS -> openScreen(
                "com.torleria.view.order.list.OrderListFragment",
                "OrderListFragment"
            )

            AccountMenu.MY_DISTANT_PAYMENTS -> openScreen(
                "com.torleria.view.order.list.TaldeViaFragment",
                "TaldeViaFragment"
            )

            AccountMenu.MY_INVOICES -> openScreen(
                "com.torleria.view.invoices.InvoiceListFragment",
                "InvoiceListFragment"
            )

            AccountMenu.MY_WORKSITES -> addFragment(
                this,
                WorkSiteListFragment.newInstance(),
                "WorkSiteListFragment"
            )

            AccountMenu.MY_ESTIMATES -> openScreen(
                "com.torleria.view.estimates.list.EstimateListFragment",
                "EstimateListFragment"
            )

            AccountMenu.MY_LISTS -> addFragment(
                this,
                ListsListFragment.newInstance(),
                "ListsListFragment"
            )

            AccountMenu.MY_ADDRESS -> addFragment(
                this,
                AddressListFragment.newInstance(),
                "AddressListFragment"
            )

            AccountMenu.MY_PAYMENTS_METHOD -> addFragment(
                this,
                PaymentMethodFragment.newInstance(),
                PaymentMethodFragment.TAG
            )

            AccountMenu.NEED_HELP -> addFragment(
                this,
                NeedHelpFragment.newInstance(),
                "NeeedHelpFragment"
            )

            AccountMenu.ABOUT -> addFragment(
                this,
                OtherInfoFragment.newInstance(),
                "OtherInfoFragment"
            )

            else -> {}
        }
    }

    /**
     * Opens a section whose screen is not in the build yet by its class name; until it is, the
     * entry opens nothing.
     */
    private fun openScreen(className: String, tag: String) {
        // The fragment factory loads the class by name through the context class loader. For
        // example, if OrderListFragment is absent, the resulting InstantiationException makes a
        // MY_ORDERS tap do nothing. Other exceptions are not caught here.
        val screen = try {
            parentFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, className)
        } catch (e: androidx.fragment.app.Fragment.InstantiationException) {
            return
        }
        addFragment(this, screen, tag)
    }

    /**
     * The cancel button has no listener, so it only dismisses the dialog.
     */
    private fun onLogoutClicked(view: View) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.userProfileLogoutAlertTitle)
            .setMessage(R.string.userProfileLogoutAlertMessage)
            .setPositiveButton(android.R.string.ok, this::onLogoutConfirmed)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Matches the DialogInterface.OnClickListener shape, so it can be passed as the
     * positive-button listener. Presenter logout starts first; the cache directory delete and
     * cookie clearing then run synchronously on the calling thread.
     */
    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        accountPresenter.logout()
        // Clear cache
        requireContext().cacheDir.deleteRecursively()

        // Clear cookies
        PDBCookieJar.clearCookies()
    }

    /**
     * Runs on the executor thread started in showSaved.
     */
    private fun clearImageCache(fragment: AccountFragment) {
        GlideHelper.getGlide(fragment.requireContext()).clearDiskCache()
    }

    /**
     * Each call replaces the adapter, so rows always follow the array order the presenter sends.
     */
    override fun showFields(menuItems: Array<AccountMenu>) {
        binding?.accountRecycler?.adapter =
            AccountMenuAdapter(requireContext(), menuItems, this::onClickMenuListener)
    }

    override fun isRemoteEnabled(): Boolean = true
}
