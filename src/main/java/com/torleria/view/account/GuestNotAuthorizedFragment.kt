/*
 * Inflates a fixed screen whose only action sends the guest to StartActivity. The binding stays
 * local because nothing uses it after creation.
 */
package com.torleria.view.account

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.GuestNotAuthorizedBinding
import com.torleria.R
import com.torleria.view.BaseFragment
import com.torleria.view.login.StartActivity

/**
 * The account tab of a guest: a guest has no account, so the tab offers the login, which the
 * start screen's card-number step takes.
 */
class GuestNotAuthorizedFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = GuestNotAuthorizedBinding.inflate(inflater, container, false)
        binding.guestNotAuthorizedToolbar.setTitle(R.string.guestNotAuthorizedTitle)
        binding.connectionButton.setOnClickListener {
            // The two flags start StartActivity in a fresh task and clear the existing one, so
            // back cannot return to the guest screens.
            startActivity(Intent(requireContext(), StartActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        return binding.root
    }
}
