package com.torleria.presenter.login

import android.text.TextUtils
import com.torleria.presenter.BasePresenter
import com.torleria.view.login.ValidationState
import com.torleria.view.utils.containsDigit
import com.torleria.view.utils.containsLowercase
import com.torleria.view.utils.containsUppercase
import com.torleria.view.utils.hasNoWhitespace
import app.presentation.StoreListView

/**
 * Define the logic related to password rules to be validated locally
 * The rules are :
 * - Must contain at least 8 characters,
 * - Must contain at least one number,
 * - Must contain at least one uppercase letter,
 * - Must contain at least one lowercase letter,
 * - Must contain at least one special character, all of them from the allowed list,
 * - Must not contain any space,
 * - Must not contain any @ character
 */
class FirstLoginPasswordCreationPresenter : BasePresenter<StoreListView>() {

	/**
	 * Insertion order is kept, so the view always receives the rules in this order.
	 */
	private val passwordRules = linkedMapOf(
		"oneUpperCase" to ValidationState.NEUTRAL,
		"oneSpecialChar" to ValidationState.NEUTRAL,
		"oneLowerCase" to ValidationState.NEUTRAL,
		"length" to ValidationState.NEUTRAL,
		"oneDigit" to ValidationState.NEUTRAL,
		"noWhiteSpace" to ValidationState.NEUTRAL,
		"matching" to ValidationState.NEUTRAL
	)

	/**
	 * Last password that passed every rule; empty until then and after reset.
	 */
	private var password = ""

	private val specialCharacters = listOf(
		"-",
		"'",
		"/",
		"`",
		"~",
		"!",
		"#",
		"*",
		"$",
		"%",
		"+",
		",",
		".",
		"^",
		"&",
		"(",
		")",
		"{",
		"}",
		"[",
		"]",
		"|"
	)

	/**
	 * Validate the password has at least 8 characters
	 * @param password String password input by the user
	 * @return Boolean true if the password is long enough
	 */

	private fun validateLength(password: String): Boolean {
		// count() counts UTF-16 chars, so "Abcdef1!" with 8 passes.
		return if (password.count() >= 8) {
			passwordRules["length"] = ValidationState.VALID
			view?.showStores(passwordRules)
			true
		} else {
			passwordRules["length"] = ValidationState.INVALID
			view?.showStores(passwordRules)
			false
		}
	}

	/**
	 * Validate the password contains no spaces
	 * @param password String password input by the user
	 * @return Boolean true if the password doesn't contain spaces
	 */

	private fun validateNoWhiteSpace(password: String): Boolean {
		return if (hasNoWhitespace(password)) {
			passwordRules["noWhiteSpace"] = ValidationState.VALID
			view?.showStores(passwordRules)
			true
		} else {
			passwordRules["noWhiteSpace"] = ValidationState.INVALID
			view?.showStores(passwordRules)
			false
		}
	}

	/**
	 * Validate the password contains at least one special character and only allowed ones
	 * @param password String password input by the user
	 * @return Boolean true if the password contains special characters, all of them allowed
	 */

	private fun validateSpecialChar(password: String): Boolean {

		// Removes the letters and digits of the password to keep only special characters
		val builder = StringBuilder()

		// isLetterOrDigit is Unicode-aware, so accented letters are dropped here and never count
		// as special characters.
		password.map {
			if (!it.isLetterOrDigit())
				builder.append(it)
		}

		val strSpecialCharRemoved = builder.toString()

		// A password of only letters and digits leaves this empty and fails; whitespace alone also
		// counts as no special character here.
		if (!strSpecialCharRemoved.isNullOrBlank()) {

			strSpecialCharRemoved.map {

				// The first character outside the list, such as "@" or "_", fails the rule at
				// once. Example: "Abcdefg1!" keeps "!" and passes; "Ab@1!" keeps "@!" and fails on
				// "@".
				if (!specialCharacters.contains(it.toString())) {
					passwordRules["oneSpecialChar"] = ValidationState.INVALID
					view?.showStores(passwordRules)
					return false
				} else
					passwordRules["oneSpecialChar"] = ValidationState.VALID
				view?.showStores(passwordRules)
			}
		} else {
			passwordRules["oneSpecialChar"] = ValidationState.INVALID
			view?.showStores(passwordRules)
			return false
		}

		return true
	}

	/**
	 * Validate the password contains at least one digit
	 * @param password String password input by the user
	 * @return Boolean true if the password has at least one digit
	 */

	private fun validateDigit(password: String): Boolean {

		return if (containsDigit(password)) {
			passwordRules["oneDigit"] = ValidationState.VALID
			view?.showStores(passwordRules)
			true
		} else {
			passwordRules["oneDigit"] = ValidationState.INVALID
			view?.showStores(passwordRules)
			false
		}
	}

	/**
	 * Validate the password contains at least one lowercase character
	 * @param password String password input by the user
	 * @return Boolean true if the password has at least one lowercase character
	 */

	private fun validateLowerCase(password: String): Boolean {

		return if (containsLowercase(password)) {
			passwordRules["oneLowerCase"] = ValidationState.VALID
			view?.showStores(passwordRules)
			true
		} else {
			passwordRules["oneLowerCase"] = ValidationState.INVALID
			view?.showStores(passwordRules)
			false
		}
	}

	/**
	 * Validate the password contains at least one uppercase character
	 * @param password String password input by the user
	 * @return Boolean true if the password has at least one uppercase character
	 */

	private fun validateUpperCase(password: String): Boolean {

		return if (containsUppercase(password)) {
			passwordRules["oneUpperCase"] = ValidationState.VALID
			view?.showStores(passwordRules)
			true
		} else {
			passwordRules["oneUpperCase"] = ValidationState.INVALID
			view?.showStores(passwordRules)
			false
		}
	}

	/**
	 * Validate the password  and confirmation password are the same
	 * @param confirmationPassword String password input by the user
	 */
	fun validateMatching(confirmationPassword: String) {
		// Confirmation is compared with the stored password, not the latest input, so while the
		// input fails a rule it matches the last accepted one.
		if (TextUtils.equals(confirmationPassword, password)) {
			passwordRules["matching"] = ValidationState.VALID
			view?.showStoreFilter(password, passwordRules)
		} else {
			passwordRules["matching"] = ValidationState.INVALID
			view?.showStores(passwordRules)
		}
	}

	// Every rule is checked so that each state gets refreshed; the password is kept only if all pass
	fun onPasswordChanged(password: String) {
		validateDigit(password).run {
			// The validator call sits before && this so short-circuiting never skips it; reversed,
			// one failed rule would leave the later rule states stale.
			validateUpperCase(password) && this
		}.run {
			validateLowerCase(password) && this
		}.run {
			validateLength(password) && this
		}.run {
			validateNoWhiteSpace(password) && this
		}.run {
			validateSpecialChar(password) && this
		}.run {
			// Only when all six rules pass is the password stored; otherwise the last accepted
			// value stays.
			if (this) {
				this@FirstLoginPasswordCreationPresenter.password = password
				view?.showNoStores()
			}
		}
	}

	fun displaySpecialCharacters() {
		view?.showStoreDetail(specialCharacters.joinToString(" "))
	}

	fun refreshRules() {
		view?.showStores(passwordRules)
	}

	fun reset() {
		password = ""
		// put only replaces values of existing keys, so size and order stay the same during this
		// loop.
		passwordRules.forEach { key, _ ->
			passwordRules.apply {
				put(key, ValidationState.NEUTRAL)
			}
		}
		view?.showStores(passwordRules)
	}
}
