/*
 * Four outcomes of loading the job domains: the list, an outage, maintenance with its message, or
 * a logout.
 */
package contract

import com.torleria.view.BaseView
import com.torleria.viewmodel.home.BaseRangeViewModel

/**
 * The job domains list as its presenter drives it: the domains, the service's and the maintenance's states, and the
 * way back to the login once logged out.
 */
interface JobDomainListView : BaseView {
    /**
     * Takes the base type, so fixed web entries can sit beside the server's domains.
     */
    fun showJobDomains(jobDomainList: List<BaseRangeViewModel>)

    fun showServiceUnavailable()

    fun showMaintenance(message: String)

    fun navigateToLogin()
}
