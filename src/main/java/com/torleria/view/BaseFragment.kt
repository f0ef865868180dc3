/*
 * Base fragment that logs a screen analytics tag when it becomes visible and, when the subclass
 * implements InstaplyCapabilities, pushes its capability flags into three activity-scoped view
 * models on resume. On pause it turns the comparator off. Screen tracking runs straight from
 * onResume, or, when shouldDeferScreenTracking is true, waits until both the visibility hint and
 * isVisible hold. It also shows error messages as a custom centered toast.
 */
package com.torleria.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.model.Screen
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.view.comparator.ComparatorViewModel
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.instaply.InstaplyViewModel
import com.torleria.view.store.StoreViewModel2

abstract class BaseFragment : Fragment(), BaseView {

    /**
     * Scoped to the activity, so this instance is shared with the host activity and its other
     * fragments. It is created lazily on the first resume and needs an attached activity.
     */
    private val quaviTroViewModel: InstaplyViewModel by lazy {
        ViewModelProvider(requireActivity()).get(InstaplyViewModel::class.java)
    }
    private val comparatorVm: ComparatorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ComparatorViewModel::class.java)
    }
    private val navigationVM: StoreViewModel2 by lazy {
        ViewModelProvider(requireActivity()).get(StoreViewModel2::class.java)
    }

    protected open val screenTag: Screen? = null
    protected open val shouldDeferScreenTracking: Boolean get() = false

    override fun onResume() {
        super.onResume()
        // In deferred mode onResume and setUserVisibleHint check the same two conditions, so
        // whichever of them sees both true triggers the log.
        if (shouldDeferScreenTracking) {
            if (userVisibleHint && isVisible) {
                trackScreenView()
            }
        } else {
            trackScreenView()
        }
        if (this is InstaplyCapabilities) {
            quaviTroViewModel.setActive(isRemoteEnabled())
            comparatorVm.setEnabled(isSelectable())
            if (isOfflineAllowed()) {
                navigationVM.setVisible(true)
            } else {
                navigationVM.setVisible(false)
            }


        }
    }

    override fun onPause() {
        super.onPause()
        // Only the comparator flag is reset here; the other two view models keep the values from
        // the last resume until the next one sets them.
        if (this is InstaplyCapabilities) {
            comparatorVm.setEnabled(false)
        }
    }

    final override fun showEmptyState() {}

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (shouldDeferScreenTracking && userVisibleHint && isVisible) {
            trackScreenView()
        }
    }

    override fun showText(localizedMessage: String) {
        showErrorToast(getString(R.string.error_message))
    }

    override fun setEnabled(loading: Boolean) {

    }

    override fun hideProgress() {
        (requireActivity() as? ExtendedView)?.refresh()
    }


    fun showErrorToast(localizedMessage: String) {
        val inflater = LayoutInflater.from(requireContext())
        // Inflated without a parent, so the layout params are set by hand below: full width,
        // wrapped height.
        val layout = inflater.inflate(R.layout.toast_error, null)

        val toastTextMessage = layout.findViewById<TextView>(R.id.toast_error_message)
        layout.run {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            toastTextMessage.text = localizedMessage

            with(Toast(requireContext())) {
                setGravity(Gravity.CENTER, 0, 0)
                duration = Toast.LENGTH_LONG
                view = layout
                show()
            }
        }
    }

    private fun trackScreenView() {
        // Nothing is logged when a subclass leaves screenTag null.
        screenTag?.let { screen ->
            AnalyticsTracker.getInstance().logTag(screen)
        }
    }

}
