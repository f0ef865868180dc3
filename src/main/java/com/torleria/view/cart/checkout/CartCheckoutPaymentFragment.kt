/*
 * Shows a checkout payment page in a WebView and turns the page's own navigations into app
 * actions. Its URL, cart lines, checkout info and payment method come from the arguments set by
 * newInstance. onViewCreated sets up the toolbar, then loads the page with auth headers, first
 * copying one stored cookie into CookieManager when there is one, and then attaches the presenter.
 * The WebViewClient catches every navigation and branches on the path prefix: a completed payment
 * logs analytics and asks the presenter about a rating popup, which comes back through
 * showOrderConfirmation, while the order, renewal, cancel and refusal paths unwind the back stack.
 * binding is only set between onCreateView and onDestroyView, so every view access goes through it
 * nullably.
 */
package com.torleria.view.cart.checkout

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.data.utils.PDBCookieJar
import com.torleria.domain.interactor.info.impl.UserInfoRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.cart.checkout.PopupNotationPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.cart.articlecount.CartArticleCountViewModel
import com.torleria.view.cart.articlecount.CartArticleCountViewModelFactory
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.os.createPlayStoreIntent
import com.torleria.view.store.news.WebViewFragment
import com.torleria.view.store.HomeActivity
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.cart.CartCheckoutInformationViewModel
import com.torleria.viewmodel.cart.CartProductViewModel
import contract.OrderListener
import app.databinding.WebViewBinding
import app.cart.mapping.DeliveryMode
import app.model.CartPaymentMethodEnum
import okhttp3.Credentials
import session.UserSession
import java.time.LocalDateTime

/**
 * Implements OrderListener so that the presenter, attached in onViewCreated, can call
 * showOrderConfirmation on this fragment.
 */
class CartCheckoutPaymentFragment : BaseFragment(), InstaplyCapabilities, OrderListener {

    override fun isRemoteEnabled(): Boolean = false

    /**
     * The arguments are read lazily on first use, and a missing or mistyped value throws
     * IllegalArgumentException at that moment.
     */
    private val urlToDisplay: String by lazy {
        requireArguments()[ARG_PAYMENT_URL] as? String
                ?: throw IllegalArgumentException("$ARG_PAYMENT_URL is missing or has the wrong type")}

    /**
     * Unlike the other arguments, a missing product list fails with a NullPointerException from
     * the !! operator.
     */
    private val product: List<CartProductViewModel> by lazy {
        requireArguments().getParcelableArrayList<CartProductViewModel>(ARG_PRODUCTS)!!.toList() }

    private val paymentMethodEnum: String by lazy { requireArguments()[ARG_PAYMENT_METHOD] as? String
            ?: throw IllegalArgumentException("$ARG_PAYMENT_METHOD is missing or has the wrong type") }

    private val order: CartCheckoutInformationViewModel by lazy {
        requireArguments()[ARG_CHECKOUT_TYPE] as? CartCheckoutInformationViewModel
                ?: throw IllegalArgumentException("$ARG_CHECKOUT_TYPE is missing or has the wrong type") }

    private var binding: WebViewBinding? = null

    /**
     * Fixed when the fragment instance is created, so checkPopupNotation and both
     * saveNotationChoice calls all receive the same timestamp.
     */
    private val currentDate: LocalDateTime = LocalDateTime.now()

    /**
     * Scoped to the activity, so the same instance is shared with any other fragment in that
     * activity that asks for CartArticleCountViewModel, and loadArticleCount here refreshes that
     * shared instance.
     */
    private val cartArticleCountVm by lazy {
        val factory = CartArticleCountViewModelFactory(requireActivity().getApplication())
        ViewModelProvider(requireActivity(), factory).get(CartArticleCountViewModel::class.java)
    }

    /**
     * Created on its first use, which is attach in onViewCreated. The same instance is detached in
     * onDestroyView and attached again if the view is recreated.
     */
    private val presenter: PopupNotationPresenter by lazy {
        val schedulers = SchedulerProvider.create()
        val db = UserDatabase.get(requireContext())
        val share = UserShareRepository(requireContext())
        val info = UserInfoRepository(db, share)
        PopupNotationPresenter(schedulers, info)
    }

    private fun loadPaymentUrl() {
        loadWebPage(urlToDisplay)
    }

    /**
     * The headers are rebuilt on every call. The password comes from the current user model and is
     * Basic-encoded by OkHttp's Credentials.basic. The client is installed before any load, so the
     * first navigation out of the page is already routed.
     */
    private fun loadWebPage(url: String) {
        val pdbToken = "YOUR_PDB_TOKEN"
        val headers = HashMap<String, String>()
        headers["pdb-token"] = pdbToken
        val ctx = requireContext().applicationContext
        val credentials = UserDatabase.get(ctx).getCurrentUserModel()
        headers["Authorization"] = Credentials.basic(credentials.username, credentials.password)
        binding?.webView?.webViewClient = object: WebViewClient() {
            // Both overloads return true, so the WebView never navigates on its own and handleUrl
            // decides everything. Pages that handleUrl reloads with loadUrl go out without the
            // headers built above.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val newUrl = Uri.parse(url)
                handleUrl(view, newUrl)
                return true // return true if url loading is handled by the app
            }

            // A request without a URL is swallowed: nothing is loaded.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request?.url != null) {
                    handleUrl(view, request.url)
                }
                return true
            }

            // Routes the payment pages: success, order display, order renewal, cancel and refusal
            fun handleUrl(view: WebView?, url: Uri) {
                val path = url.path

                // The products are mapped from the productId string to the quantity, for example
                // two lines with ids 7 and 9 give {"7": q7, "9": q9}.
                // CartPaymentMethodEnum.valueOf throws if paymentMethodEnum is not a constant
                // name. The success page is still shown afterwards.
                if (path?.startsWith("/paiement/effectue") == true) {
                    // The order's number, which the page gives, is the purchase's transaction.
                    AnalyticsTracker.getInstance().logOrderCompleted("purchase", HashMap(product.associate { it.productId.toString() to it.quantity }), DeliveryMode.getTypeNameById(order.deliveryModeId), order.totalPrice.toDouble(), url.getQueryParameter("uid") ?: order.orderId, order.deliveryPrice.toDouble(), order.totalVAT.toDouble(), CartPaymentMethodEnum.valueOf(paymentMethodEnum), null, null)
                    // The popup check runs only when the page carries a uid; the presenter's
                    // answer arrives through showOrderConfirmation.
                    url.getQueryParameter("uid")?.let {
                        presenter.checkPopupNotation(it, currentDate)
                    }
                    view?.loadUrl(url.toString())
                } else if (path?.startsWith("/order/") == true) {
                    val deepLink = url.lastPathSegment

                    val fragmentManager = fragmentManager!!
                    // popBackStack is asynchronous, so calling it once for each entry counted now
                    // empties the whole stack.
                    for (i in 0 until fragmentManager.backStackEntryCount) {
                        fragmentManager.popBackStack()
                    }
                    if (deepLink != null) {
                        openHomeDeepLink(deepLink)
                    } else {
                        openHomeDeepLink()
                    }
                    // Refetched after leaving checkout, so the shared cart count reflects the
                    // finished order.
                    cartArticleCountVm.loadArticleCount()
                } else if (path?.startsWith("/mon-compte/generate-new-order") == true) {
                    val fragmentManager = fragmentManager!!
                    // Pops exactly two entries and opens no activity. The renewal page itself is
                    // never loaded, because the navigation was already consumed.
                    for (i in 0..1) {
                        fragmentManager.popBackStack()
                    }
                    AnalyticsTracker.getInstance().logUserEvent("renouveler_commande")

                } else if (path?.startsWith("/paiement/annule") == true) {
                    // The cancel and refusal branches differ only in the contentType label. Both
                    // clear the whole back stack without opening HomeActivity.
                    AnalyticsTracker.getInstance().logPaymentEvent("echec_commande", null, contentType = "Annulée", multiDocLabel = null, multiDocName = null)
                    val fragmentManager = fragmentManager!!
                    for (i in 0 until fragmentManager.backStackEntryCount) {
                        fragmentManager.popBackStack()
                    }
                } else if (path?.startsWith("/paiement/refuse") == true) {
                    AnalyticsTracker.getInstance().logPaymentEvent("echec_commande", null, contentType = "Refusée", multiDocLabel = null, multiDocName = null)
                    val fragmentManager = fragmentManager!!
                    for (i in 0 until fragmentManager.backStackEntryCount) {
                        fragmentManager.popBackStack()
                    }
                } else {
                    // Every other path is loaded inside the WebView.
                    view?.loadUrl(url.toString())
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // The loading view only serves as a progress indicator: it is switched on at page
                // start and off at page finish, while onViewCreated sets its isEnabled to false.
                binding?.webViewLoadingView?.isRefreshing = false
                super.onPageFinished(view, url)
            }
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding?.webViewLoadingView?.isRefreshing = true
                super.onPageStarted(view, url, favicon)
            }
        }

        // JavaScript is on, and the wide viewport with overview mode lets the page scale to the
        // screen width.
        binding?.webView?.settings?.javaScriptEnabled = true
        binding?.webView?.settings?.useWideViewPort = true
        binding?.webView?.settings?.loadWithOverviewMode = true

        // Only the first cookie from PDBCookieJar is copied, under its own domain. The page loads
        // inside setCookie's callback, so the request is made after the cookie has been stored.
        if (PDBCookieJar.getCookies().isNotEmpty()) {
            val cookie = PDBCookieJar.getCookies().first()
            // This method acceptCookie() just returns true or false, it depends on the status of web cookies
            CookieManager.getInstance().acceptCookie()
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding?.webView, true)

            val cookieManager = CookieManager.getInstance()
            cookieManager.setCookie(cookie.domain, cookie.toString()) { aBoolean ->
                onCookieSet(url, headers, aBoolean)
            }
        } else {
            binding?.webView?.loadUrl(url, headers)
        }
    }

    /**
     * The callback's result is only logged; the page loads whether or not the cookie was accepted.
     */
    private fun onCookieSet(url: String, headers: HashMap<String, String>, aBoolean: Boolean?) {
        Log.i("value", aBoolean.toString())
        binding?.webView?.loadUrl(url, headers)
    }

    /**
     * Both variants go to HomeActivity under the DEEPLINK extra, with or without an order segment.
     */
    private fun openHomeDeepLink(deepLink: String? = null) {
        val openHome = Intent(requireContext(), HomeActivity::class.java)
        if (deepLink != null) {
            openHome.putExtra("DEEPLINK", Uri.parse("torleria://order/$deepLink"))
        } else {
            openHome.putExtra("DEEPLINK", Uri.parse("torleria://order"))
        }
        startActivity(openHome)
    }

    /**
     * The close icon stands in for the up arrow. Taps on it reach onOptionsItemSelected only
     * because onCreate calls setHasOptionsMenu(true).
     */
    private fun setupToolbar() {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding?.toolbar)
        activity.supportActionBar?.apply {
            title = getString(R.string.cartPaymentScreen)
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val nullableView = WebViewBinding.inflate(layoutInflater, container, false)
        binding = nullableView
        return nullableView.root
    }

    /**
     * Pairs with attach in onViewCreated. Clearing binding turns any later WebView callback into a
     * no-op.
     */
    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Clears the stack and opens the order list without an order number. Unlike goBackToHome,
        // it does not reload the article count.
        return if (item.itemId == android.R.id.home) {
            val fragmentManager = requireFragmentManager()
            for (i in 0 until fragmentManager.backStackEntryCount) {
                fragmentManager.popBackStack()
            }
            openHomeDeepLink()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        loadPaymentUrl()
        presenter.attach(this)
        binding?.webViewLoadingView?.isEnabled = false
    }




    /**
     * "Oui" saves a true choice and opens the intent from createPlayStoreIntent. "Non" saves a
     * false choice and opens the help contact page in a WebViewFragment.
     */
    override fun showOrderConfirmation(orderId: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.do_you_like_the_app))
            .setPositiveButton("Oui") { dependentWidgetRemovedDIsmissed, which -> onRenewConfirmed(dependentWidgetRemovedDIsmissed, which)}
            .setNegativeButton("Non") { dependentWidgetRemovedDIsmissed, which -> onOrderCancelled(orderId, dependentWidgetRemovedDIsmissed, which) }
            .show()
    }

    private fun onRenewConfirmed(dependentWidgetRemovedDIsmissed: DialogInterface, which: Int) {
        presenter.saveNotationChoice(true, currentDate)
        val context = requireContext()
        startActivity(createPlayStoreIntent(context))
    }

    private fun onOrderCancelled(orderId: String, dependentWidgetRemovedDIsmissed: DialogInterface, which: Int) {
        presenter.saveNotationChoice(false, currentDate)
        val contact = WebViewFragment.WebViewRoute.newInstance(getString(R.string.needHelpContactUrl), getString(R.string.needHelpContactTitle), true)
        addFragmentToStoreMainFromFragment(contact, "WebViewFragment")

    }

    /**
     * Same path as the toolbar close button, plus a refresh of the shared article count.
     */
    fun goBackToHome() {
        val fragmentManager = requireFragmentManager()
        for (i in 0 until fragmentManager.backStackEntryCount) {
            fragmentManager.popBackStack()
        }
        openHomeDeepLink()
        cartArticleCountVm.loadArticleCount()

    }

    companion object Factory {
        const val TAG = "CartCheckoutPaymentFragment"
        private const val ARG_PRODUCTS = "CHECK_OUT_PRODUCT"
        private const val ARG_CHECKOUT_TYPE = "KEY_TYPE_OF_CHECKOUT"
        private const val ARG_PAYMENT_METHOD = "KEY_TYPE_OF_PAYMENT_METHOD"
        private const val ARG_PAYMENT_URL = "KEY_PAYMENT_URL"
        /**
         * The products are copied into an ArrayList because putParcelableArrayList needs one, and
         * orderInfo is stored with putParcelable, so it must be Parcelable.
         */
        fun newInstance(url: String,
                        product:List<CartProductViewModel> ,
                        orderInfo: CartCheckoutInformationViewModel,
                        cartPaymentMethodEnum: String): Fragment {
            val fragment = CartCheckoutPaymentFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_PAYMENT_URL, url)
                putParcelableArrayList(ARG_PRODUCTS, ArrayList(product))
                putParcelable(ARG_CHECKOUT_TYPE, orderInfo)
                putString(ARG_PAYMENT_METHOD, cartPaymentMethodEnum)
            }
            return fragment
        }
    }


}
