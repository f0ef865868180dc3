/*
 * Base fragment for a job-domain list: subclasses supply the view binding and the RecyclerView,
 * and this class wires them to a presenter and a shared adapter. In onViewCreated the presenter is
 * attached and asked to load job domains, and the results come back through showJobDomains into
 * the adapter. A click is routed by view-model type to a detail fragment or a web page. The
 * binding is only valid between onCreateView and onDestroyView, and the presenter's attach and
 * detach follow that same span.
 */
package com.torleria.view.jobdomain.list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.source.user.UserShareRepository
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.domain.interactor.home.impl.StoreListRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.jobdomain.JobDomainListPresenter
import com.torleria.view.BaseActivity
import com.torleria.view.BaseFragment
import com.torleria.view.jobdomain.detail.JobDomainDetailFragment3 as JobDomainDetailFragment
import com.torleria.view.login.StartActivity
import com.torleria.view.store.news.WebViewFragment
import com.torleria.view.utils.GlideHelper
import com.torleria.view.utils.addFragment
import com.torleria.view.widget.UserCardWidgetProvider
import com.torleria.viewmodel.home.BaseRangeViewModel
import com.torleria.viewmodel.home.HiltiJobDomainViewModel
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RenovJobDomainViewModel
import contract.JobDomainListView
import java.util.concurrent.Executors

abstract class BaseJobDomainListFragment<VB : androidx.viewbinding.ViewBinding> : BaseFragment(), JobDomainListView {
    private var _binding: VB? = null
    /**
     * Throws if read before createBinding runs in onCreateView or after onDestroyView clears it.
     */
    val binding: VB
        get() = _binding!!

    /**
     * Built on first use, in onViewCreated, so requireContext already has an attached fragment to
     * return.
     */
    private val presenter: JobDomainListPresenter by lazy {
        val storeListRepository = StoreListRepository(StoreSourceAPI(requireContext()))
        JobDomainListPresenter(
            schedulers = SchedulerProvider.factory.instance,
            getProfile = com.torleria.domain.interactor.info.impl.UserInfoRepository(
                UserDatabase.get(requireContext()),
                UserShareRepository(requireContext())
            ),
            getAllJobDomain = storeListRepository
        )
    }

    /**
     * Calls createRecyclerView on every read instead of caching it, so subclasses should return
     * the list from the current binding.
     */
    private val recyclerView: RecyclerView
        get() = createRecyclerView()

    /**
     * Created with the fragment rather than the view, so it keeps its list across view re-creation
     * and is simply re-set on the new RecyclerView.
     */
    private val adapter: JobDomainAdapter = JobDomainAdapter(
        itemClick = ::itemClick
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before binding.root is read, or the binding getter throws.
        _binding = createBinding()
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        // Pairs with attach in onViewCreated, so each view lifetime attaches the presenter once.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach comes before loading so the presenter has a view to deliver results and errors
        // to.
        presenter.attach(this)
        presenter.loadJobDomains()
        recyclerView.adapter = adapter
    }

    override fun navigateToLogin() {
        GlideHelper.getGlide(requireContext()).clearMemory()
        // Glide's disk-cache clearing may not run on the main thread, so it goes to a separate
        // single-thread executor, while the memory clear above stays on the calling thread.
        Executors.newSingleThreadExecutor().execute {
            GlideHelper.getGlide(requireContext()).clearDiskCache()
        }
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, leaving StartActivity
        // as the only activity.
        startActivity(Intent(requireContext(), StartActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        UserCardWidgetProvider.requestUpdate(requireContext())
        QuaviTroHelper.getInstance().logout()
    }

    abstract fun createRecyclerView(): RecyclerView

    abstract fun createBinding(): VB

    override fun showText(localizedMessage: String) {
    }

    override fun showServiceUnavailable() {
    }

    override fun showMaintenance(message: String) {
        // Only a BaseActivity host receives the maintenance message, passed as-is to
        // applyUserName; other hosts ignore it.
        requireActivity().let {
            if (it is BaseActivity) {
                it.applyUserName(message)
            }
        }
    }

    override fun showJobDomains(jobDomainList: List<BaseRangeViewModel>) {
        adapter.submitList(jobDomainList)
    }

    override fun setEnabled(loading: Boolean) {
    }

    // Opens the screen matching the clicked job domain
    private fun itemClick(viewModel: BaseRangeViewModel) {
        // Any BaseRangeViewModel subtype not listed here throws NotImplementedError on click.
        when(viewModel) {
            is JobDomainViewModel -> {
                addFragment(JobDomainDetailFragment.newInstance(viewModel), JobDomainDetailFragment.TAG)
            }
            is HiltiJobDomainViewModel -> {
                addFragment(HiltiWebViewFragment.newInstance(), HiltiWebViewFragment.TAG)
            }
            is RenovJobDomainViewModel -> {
                // Opens a CMS page under the environment's base URL as a home-page web view.
                addFragment(
                    WebViewFragment.WebViewRoute.create(
                        "${EnvironmentConfig.getBaseUrl()}cms/w/1377",
                        "Rénov' énergétique",
                        homePage = true
                    ),
                    "WebViewFragment"
                )
            }
            else -> {
                throw NotImplementedError()
            }
        }
    }
}
