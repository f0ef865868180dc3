/*
 * Builds a card request from the form's fields and spinners and posts it through PDBService, with
 * no presenter in between. Validation runs on every tap. Each mandatory field gains or loses its
 * error, the e-mail and phone are checked for format, and any error left on a mandatory field
 * stops the send. The request goes out on the io scheduler, and the outcome is written into a text
 * view on the ui scheduler. The subscription is kept so it can be disposed of along with the view.
 */
package com.torleria.view.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.R
import com.torleria.data.PDBService
import com.torleria.data.model.web.SubscribeUser
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.BaseFragment
import com.torleria.view.utils.isEmail
import com.torleria.view.utils.isMobilePhone
import io.reactivex.disposables.Disposable

/**
 * The new customer's request for a card: the company, its owner and how to reach them, sent to the
 * server, which passes it on to the store.
 */
class NewCustomerFragment : BaseFragment() {

    /**
     * The latest send, disposed of in onDestroyView so its callbacks do not run after the view is
     * gone.
     */
    private var sending: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_new_customer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.newCustomerSend).setOnClickListener { send(view) }
    }

    override fun onDestroyView() {
        sending?.dispose()
        super.onDestroyView()
    }

    private fun send(view: View) {
        // Looks each field up again on every call, in the view passed in.
        fun field(id: Int) = view.findViewById<EditText>(id)
        val mandatory = listOf(R.id.newCustomerOwner, R.id.newCustomerCompany, R.id.newCustomerZip, R.id.newCustomerCity,
            R.id.newCustomerPhone, R.id.newCustomerEmail)
        // Errors are reset on every tap, so a field fixed since the last try loses its message.
        mandatory.forEach { id ->
            field(id).error = if (field(id).text.isBlank()) getString(R.string.subscribeFieldErrorMandatoryField) else null
        }
        val email = field(R.id.newCustomerEmail).text.toString().trim()
        val phone = field(R.id.newCustomerPhone).text.toString().trim()
        // Format checks only add errors to non-empty fields; an empty field keeps the mandatory
        // error set above.
        if (email.isNotEmpty() && !isEmail(email)) field(R.id.newCustomerEmail).error = getString(R.string.subscribeFieldErrorInvalidField)
        if (phone.isNotEmpty() && !isMobilePhone(phone)) field(R.id.newCustomerPhone).error = getString(R.string.subscribeFieldErrorInvalidField)
        // Both the e-mail and the phone are in the mandatory list, so a format error on either one
        // also stops the send.
        if (mandatory.any { field(it).error != null }) return
        fun text(id: Int) = field(id).text.toString().trim()
        fun choice(id: Int) = view.findViewById<Spinner>(id).selectedItem.toString()
        // The e-mail fills two positions, and the empty strings and nulls fill fields that this
        // form does not ask for.
        val request = SubscribeUser(
            text(R.id.newCustomerSiret), text(R.id.newCustomerOwner), "", text(R.id.newCustomerCompany), choice(R.id.newCustomerDomain),
            text(R.id.newCustomerAddress), text(R.id.newCustomerZip), text(R.id.newCustomerCity), phone, "", email, email,
            choice(R.id.newCustomerKnowledge), "", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
        )
        val result = view.findViewById<TextView>(R.id.newCustomerResult)
        val schedulers = SchedulerProvider.getInstance()
        // The service is created inside the stream, so its creation also runs on the io scheduler
        // before the post.
        sending = PDBService.create().flatMap { it.addNewCard(request) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result.setText(R.string.newCustomerSent) }) {
                // Failures are reported to Crashlytics and shown to the user as the service being
                // unavailable.
                FirebaseCrashlytics.getInstance().recordException(it)
                result.setText(R.string.loginErrorServiceUnavailable)
            }
    }

    /**
     * newInstance is reached through this object, as NewCustomerFragment.factory.newInstance().
     */
    object factory {
        fun newInstance() = NewCustomerFragment()
    }
}
