/*
 * Builds the help screen and turns each of its rows into a navigation step. The questions row and
 * the contact row open a web page in this screen's container. The five tutorial rows ask the
 * hosting activity to route a page name. The binding exists only between onCreateView and
 * onDestroyView, and every listener is set once, in onViewCreated.
 */
package com.torleria.view.account.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.NeedHelpBinding
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.store.StoreNavigator
import com.torleria.view.store.news.WebViewFragment
import com.torleria.view.tutorial.TutorialScreen
import com.torleria.view.utils.addFragment
import com.torleria.view.utils.closeOnBack

/** Help: the questions often asked, contacting the shop, and each tab's tour. */
class NeedHelpFragment : BaseFragment() {

    companion object {
        fun newInstance() = NeedHelpFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it never holds a view after that view
     * is gone.
     */
    private var binding: NeedHelpBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        NeedHelpBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreateView always sets the binding before this runs, so the early return only
        // satisfies the nullable type.
        val b = binding ?: return
        closeOnBack(b.aboutToolbar)
        b.helpFaq.setOnClickListener { openPage(R.string.needHelpFaqUrl, R.string.needHelpFaqTitle) }
        b.otherInfoContactUs.setOnClickListener { openPage(R.string.needHelpContactUrl, R.string.needHelpContactTitle) }
        b.tutorialListHomeLayout.setOnClickListener { openTab(TutorialScreen.HOME) }
        b.tutorialListStoreLayout.setOnClickListener { openTab(TutorialScreen.STORE) }
        b.tutorialListProductLayout.setOnClickListener { openTab(TutorialScreen.PRODUCT) }
        b.tutorialListCartLayout.setOnClickListener { openTab(TutorialScreen.CART) }
        b.tutorialListAccountLayout.setOnClickListener { openTab(TutorialScreen.ACCOUNT) }
    }

    /**
     * Both string resources are resolved here, so the web page receives the text and not the
     * resource ids.
     */
    private fun openPage(url: Int, title: Int) {
        addFragment(this, WebViewFragment.WebViewRoute.newInstance(getString(url), getString(title), true), "WebViewFragment")
    }

    /** Each tab shows its own tour; the tab is opened by the page name that the home screen routes. */
    private fun openTab(screen: TutorialScreen) {
        (activity as? StoreNavigator)?.openPage("app://${screen.screenName}")
    }
}
