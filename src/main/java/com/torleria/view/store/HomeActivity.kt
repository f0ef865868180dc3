package com.torleria.view.store

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.address.AddressRepositoryImpl
import app.databinding.ActivityHomeBinding
import app.store.view.StoreDetailView
import com.torleria.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.ConversationListener
import com.quavitro.conversation.sdk.feature.targeting.TargetingListener
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.data.source.address.AddressSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.data.source.worksite.WorkSiteSourceAPI
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.deeplink.DeepLinkView
import com.torleria.presenter.deeplink.DeeplinkPresenter
import com.torleria.presenter.home.HomeContainerPresenter
import com.torleria.view.BaseActivity
import com.torleria.view.account.update.NeedHelpFragment
import com.torleria.view.address.list.AddressDetailFragment
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.view.comparator.ComparatorViewModel
import com.torleria.view.instaply.InstaplyViewModel
import com.torleria.view.login.StartActivity
import com.torleria.view.order.detail.OrderDetailFragment
import com.torleria.view.product.roomvo.RoomvoProductListFragment
import com.torleria.data.source.search.SynonymsSourceAPI
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.home.impl.StoreListRepository
import com.torleria.domain.interactor.home.impl.SynonymsRepository
import com.torleria.presenter.search.CatalogPresenter
import com.torleria.view.jobdomain.detail.CategoryLandingFragment
import com.torleria.view.jobdomain.detail.JobDomainDetailFragment3
import com.torleria.view.product.list.ProductListFragment
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel
import views.CatalogView
import io.reactivex.schedulers.Schedulers
import com.torleria.view.os.createFilter
import com.torleria.view.store.news.WebViewFragment
import com.torleria.view.store.view.HomeContainerView
import com.torleria.view.worksite.detail.WorkSiteDetailFragment
import com.torleria.viewmodel.address.AddressViewModel
import com.torleria.viewmodel.worksite.WorkSiteViewModel
import data.source.ItemDataSource
import usermode.UserMode

/**
 * The main screen after login: the tabs in the bottom navigation, each shown in the main
 * container, with the search and chat buttons and the comparator bar over them. The intents that
 * the other screens send here (a deeplink, a scanned code, a search) are handed to the screen that
 * handles them.
 */
class HomeActivity : BaseActivity(), StoreProvider, HomeContainerView, StoreNavigator, DeepLinkView, StoreDetailView, CatalogView {

    companion object {
        const val FROM_LOGIN = "FROM_LOGIN"
        const val DEEPLINK = "DEEPLINK"
        const val SCAN_FORMAT = "com.torleria.SCAN_FORMAT"
        const val ACTION_SUGGESTION = "com.torleria.INTENT_SUGGESTION"

        /** The screen of each tab, by the name its class has. */
        private val TABS = mapOf(
            R.id.navigationHome to "com.torleria.view.store.HomeFragment",
            R.id.navigationStore to "com.torleria.view.store.StoreFragment",
            R.id.navigationProducts to "com.torleria.view.store.ProductFragment",
            R.id.navigationCart to "com.torleria.view.cart.detail.CartFragment",
            R.id.navigationAccount to "com.torleria.view.account.update.AccountFragment"
        )
        /** The screens that a link of the site's content opens by its host, by the name their class has. */
        private val LINKED_SCREENS = mapOf(
            "tintable" to "com.torleria.view.tintable.StartTintableFragment",
            "edito" to "com.torleria.view.welnerel.WelneRelPagerFragment"
        )
        /** The account tab of a guest, who has no account to show. */
        private const val GUEST_ACCOUNT = "com.torleria.view.account.GuestNotAuthorizedFragment"
        private const val SEARCH_SCREEN = "com.torleria.view.search.autocompletion.SearchAutocompletion"
        private const val SEARCH_RESULTS_SCREEN = "com.torleria.view.search.SearchProductFragment"
    }

    lateinit var binding: ActivityHomeBinding
        private set

    private var userMode: UserMode = UserMode.GUEST

    override fun getStore(): UserMode = userMode

    /** Finds the customer's address or work site that a deeplink names by its id. */
    private val deeplinkPresenter by lazy {
        DeeplinkPresenter(SchedulerProvider.getInstance(), ItemDataSource(WorkSiteSourceAPI(applicationContext)),
            AddressRepositoryImpl(AddressSourceAPI(this))).also { it.attach(this) }
    }

    /** The session's user mode, and the container's actions that it allows. */
    internal val homeContainer by lazy {
        HomeContainerPresenter(SchedulerProvider.getInstance(), UserInfoRepository(UserDatabase(this), UserShareRepository(this)))
            .also { it.attach(this) }
    }

    /** Finds where a searched keyword leads: a job domain, a range's landing, a range's products or the keyword's results. */
    private val catalogPresenter by lazy {
        CatalogPresenter(this, SchedulerProvider.getInstance(), SynonymsRepository(SynonymsSourceAPI(this)),
            StoreListRepository(StoreSourceAPI(this))).also { it.attach(this) }
    }

    /** The switch-store broadcast takes the user to the stores tab to pick another one. */
    private val switchStoreReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.bottomNavigation.selectedItemId = R.id.navigationStore
        }
    }

    /** The chat helper's listeners that this screen added (the second on an IO thread), removed when it is destroyed. */
    private var unreadListener: ConversationListener? = null
    @Volatile private var chatListener: TargetingListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored session tells the mode: a logged-in customer's credentials, or none for a guest.
        userMode = UserInfoRepository(UserDatabase.get(this), UserShareRepository(this)).getUserMode().blockingGet()
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        homeContainer.loadUserMode()

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            (if (item.itemId == R.id.navigationAccount && userMode.isGuest()) GUEST_ACCOUNT else TABS[item.itemId])?.let { showTab(it) }
            true
        }
        binding.searchFab.setOnClickListener { openScreen(SEARCH_SCREEN, null, "SearchAutocompletion") }

        // A tab screen that is not offline-allowed hides the navigation (BaseFragment sets it).
        ViewModelProvider(this).get(StoreViewModel2::class.java).visibility.observe(this) { visible ->
            binding.bottomNavigation.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // The comparator bar shows while the screen on show allows comparing and products are picked.
        val comparator = ViewModelProvider(this).get(ComparatorViewModel::class.java)
        comparator.submitEnabled.observe(this) { enabled ->
            binding.comparatorLayout.visibility = if (enabled) View.VISIBLE else View.GONE
        }
        comparator.selectedProductIds.observe(this) { ids ->
            binding.comparatorLabel.text = resources.getQuantityString(R.plurals.homeComparatorCount, ids.size, ids.size)
        }
        binding.comparatorLayout.setOnClickListener { openScreen("com.torleria.view.comparator.ComparatorFragment", null, "ComparatorFragment") }

        // The chat button shows while the chat SDK, activated for the logged-in customer, has a
        // conversation or a targeting rule to offer, and the screen on show offers the chat.
        val chat = QuaviTroHelper.getInstance()
        val chatOffered = ViewModelProvider(this).get(InstaplyViewModel::class.java).isActive()
        var chatAvailable = false
        val showChat = { binding.fab.visibility = if (chatAvailable && chatOffered.value == true) View.VISIBLE else View.GONE }
        chatOffered.observe(this) { showChat() }
        binding.fab.setOnClickListener { homeContainer.onSupportClicked() }
        unreadListener = chat.addUnreadMessageListener { count ->
            binding.fabBadge.text = count.toString()
            binding.fabBadge.visibility = View.VISIBLE
        }
        Schedulers.io().scheduleDirect {
            chatListener = chat.activate { available -> runOnUiThread { chatAvailable = available; showChat() } }
        }

        // The cart tab's badge counts the cart's articles; the screens that change the cart reload the count.
        val cartArticleCount = ViewModelProvider(this, CartArticleCountViewModelFactory(application))[CartArticleCountViewModel::class.java]
        cartArticleCount.getArticleCount().observe(this) { count ->
            binding.bottomNavigation.getOrCreateBadge(R.id.navigationCart).apply { number = count; isVisible = count > 0 }
        }
        cartArticleCount.loadArticleCount()

        ContextCompat.registerReceiver(this, switchStoreReceiver, createFilter(), ContextCompat.RECEIVER_NOT_EXPORTED)

        catalogPresenter
        if (savedInstanceState == null) {
            binding.bottomNavigation.selectedItemId = R.id.navigationHome
            handleIntent(intent)
        }
    }

    /** The maintenance page, over the whole screen. */
    override fun applyUserName(userName: String) {
        if (supportFragmentManager.findFragmentByTag(MaintenanceDialogFragment.TAG) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainerFull, MaintenanceDialogFragment.newInstance(userName), MaintenanceDialogFragment.TAG)
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onDestroy() {
        deeplinkPresenter.detach()
        homeContainer.detach()
        catalogPresenter.detach()
        unregisterReceiver(switchStoreReceiver)
        QuaviTroSDK.conversationController.listeners.remove(unreadListener)
        QuaviTroSDK.targetingController.listeners.remove(chatListener)
        super.onDestroy()
    }

    private fun handleIntent(intent: Intent) {
        val data = intent.data
        when {
            intent.hasExtra(DEEPLINK) -> deeplinkOf(intent)?.let { openLink(it) }
            intent.action == Intent.ACTION_SEARCH -> data?.toString()?.let { catalogPresenter.searchKeyword(it) }
            intent.action == ACTION_SUGGESTION -> data?.toString()?.let { openSearchResults(it) }
            intent.action == Intent.ACTION_MEDIA_SCANNER_FINISHED ->
                data?.toString()?.let { openSearchResults(it) }
            data != null -> openLink(data)
        }
    }

    /** StartActivity sends the deeplink as a string, the other screens as a Uri. */
    private fun deeplinkOf(intent: Intent): Uri? =
        when (val link = intent.extras?.get(DEEPLINK)) {
            is Uri -> link
            is String -> Uri.parse(link)
            else -> null
        }

    private fun openSearchResults(keywords: String) {
        openScreen(SEARCH_RESULTS_SCREEN, bundleOf("SEARCH_PRODUCT" to keywords), "SearchProductFragment")
    }

    override fun showJobDomain(domain: JobDomainViewModel) {
        openOverTab(JobDomainDetailFragment3.newInstance(domain), JobDomainDetailFragment3.TAG)
    }

    // A range with no sub-ranges opens its products, as the products tab does
    override fun showRange(label: String, range: RangeViewModel, color: Int) {
        if (range.subRanges.isEmpty()) return showSubRange(range.id, label, color)
        openOverTab(CategoryLandingFragment.newInstance(range), CategoryLandingFragment.TAG)
    }

    override fun showSubRange(rangeId: String, label: String, color: Int) {
        openOverTab(ProductListFragment.newInstance(rangeId, label, color), ProductListFragment.TAG)
    }

    override fun showKeywordSearch(keyword: String) = openSearchResults(keyword)

    /**
     * Routes an app-scheme link: a web page of the site opens in the web view, a blog page in the
     * blog screen, the paint search, the edito pages and the Roomvo products in their screens, an address, a work site or
     * an order (over the account tab) of the customer in its detail, the others by their host to their tab.
     */
    override fun openLink(uri: Uri) {
        if (uri.host == getString(R.string.hostWebview)) {
            return openOverTab(WebViewFragment.newInstance("${EnvironmentConfig.getBaseUrl()}cms/w/${uri.lastPathSegment}", "", true), "WebViewFragment")
        }
        if (uri.host == getString(R.string.hostBlog)) {
            return openOverTab(BloggingFragment.newInstance(uri.lastPathSegment?.toIntOrNull() ?: return), BloggingFragment.getTag())
        }
        LINKED_SCREENS[uri.host]?.let { return openScreen(it, uri.lastPathSegment?.let { page -> bundleOf("page" to page) }, it.substringAfterLast('.')) }
        if (uri.host == getString(R.string.hostRoomvo)) return openOverTab(RoomvoProductListFragment.newInstance(), RoomvoProductListFragment.TAG)
        val id = uri.lastPathSegment?.toIntOrNull()
        if (uri.host == "address" && id != null) return deeplinkPresenter.loadAddress(id)
        if (uri.host == "worksite" && id != null) return deeplinkPresenter.loadWorkSite(id)
        if (uri.host == "order" && uri.lastPathSegment != null) {
            binding.bottomNavigation.selectedItemId = R.id.navigationAccount
            return openOverTab(OrderDetailFragment.newInstance(uri.lastPathSegment!!), OrderDetailFragment.TAG)
        }
        val tab = when (uri.host) {
            "cart" -> R.id.navigationCart
            "order", "account" -> R.id.navigationAccount
            "store" -> R.id.navigationStore
            "product", "products" -> R.id.navigationProducts
            else -> R.id.navigationHome
        }
        binding.bottomNavigation.selectedItemId = tab
    }

    override fun openPage(pageName: String) {
        openLink(Uri.parse(pageName))
    }

    override fun openAddress(addressViewModel: AddressViewModel) {
        openOverTab(AddressDetailFragment.newInstance(addressViewModel, getString(R.string.addressDetailTitle)), "AddressDetailFragment")
    }

    override fun openWorkSite(workSiteViewModel: WorkSiteViewModel) {
        openOverTab(WorkSiteDetailFragment.newInstance(workSiteViewModel), "WorkSiteDetailFragment")
    }

    /** Opens a screen over the current tab; Back returns to the tab. */
    private fun openOverTab(screen: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, screen, tag)
            .addToBackStack(tag)
            .commit()
    }

    override fun showText(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    override fun showEmptyState() = Unit
    override fun hideProgress() = Unit
    override fun setEnabled(isEnabled: Boolean) = Unit

    /** Adding products begins in the products tab, for a customer. */
    override fun navigateToProducts() = homeContainer.onAddClicked()

    override fun openAdd() {
        binding.bottomNavigation.selectedItemId = R.id.navigationProducts
    }

    /** The tab on show is opened again for a user mode that the session changed. */
    override fun showUserMode(userMode: UserMode) {
        if (userMode == this.userMode) return
        this.userMode = userMode
        val selected = binding.bottomNavigation.selectedItemId
        (if (selected == R.id.navigationAccount && userMode.isGuest()) GUEST_ACCOUNT else TABS[selected])?.let { showTab(it) }
    }

    /** The loyalty card, to be scanned at the till. */
    override fun openPrimaryAction() {
        UserCardDialogFragment.newInstance().show(supportFragmentManager, UserCardDialogFragment.TAG)
    }

    override fun showAddUnavailable() = showText(getString(R.string.homeGuestUnavailable))

    override fun showPrimaryActionUnavailable() = showText(getString(R.string.homeGuestUnavailable))

    override fun openSettings() {
        binding.bottomNavigation.selectedItemId = R.id.navigationAccount
    }

    override fun openSupport() = QuaviTroHelper.getInstance().presentChatbox2(this)

    override fun openHelp() = openOverTab(NeedHelpFragment.newInstance(), "NeedHelpFragment")

    override fun onLoggedOut() {
        startActivity(Intent(this, StartActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun showTab(className: String) {
        val screen = instantiate(className, null) ?: return
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, screen, className.substringAfterLast('.'))
            .commit()
    }

    /** Opens the screen of that class over the current tab. */
    private fun openScreen(className: String, args: Bundle?, tag: String) {
        openOverTab(instantiate(className, args) ?: return, tag)
    }

    /** Screens of other parts are opened by name; one that is not in the build yet opens nothing. */
    private fun instantiate(className: String, args: Bundle?): Fragment? =
        try {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, className).apply { arguments = args }
        } catch (e: Fragment.InstantiationException) {
            null
        }
}
