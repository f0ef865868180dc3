/*
 * Maps known validation exceptions to user-facing messages and shows them on a Material text
 * field. showError asks getErrorMessage for the text, then sets both the error text and whether
 * error display is on, so an unknown or null exception clears any earlier error.
 */
package app.errors

import android.content.Context
import com.google.android.material.textfield.TextInputLayout
import com.torleria.R
import com.torleria.view.exceptions.CommentsTooLongException
import com.torleria.view.exceptions.InvalidFieldException
import com.torleria.view.exceptions.InvalidFrenchPhoneNumberException
import com.torleria.view.exceptions.InvalidPhoneNumberException
import com.torleria.view.exceptions.MailAndConfirmMailNotEqualsException
import com.torleria.view.exceptions.MandatoriesFieldException
import com.torleria.view.exceptions.MandatoryFieldException
import com.torleria.view.exceptions.SiretNumberIsNot14DigitsException

/**
 * Branches are tested top to bottom, so an exception matching several types gets the first match's
 * message; a null error fails every is check and yields null.
 */
fun getErrorMessage(context: Context, error: Exception?): String? =
    when {

        // The only message written inline instead of read from string resources.
        error is MandatoriesFieldException ->
            "Veuillez remplir les champs obligatoires"

        error is MandatoryFieldException ->
            context.getString(R.string.subscribeFieldErrorMandatoryField)

        error is InvalidFieldException ->
            context.getString(R.string.subscribeFieldErrorInvalidField)

        error is SiretNumberIsNot14DigitsException ->
            context.getString(R.string.subscribeFieldErrorSiret14Digits)

        error is CommentsTooLongException ->
            context.getString(R.string.subscribeContactErrorCommentsTooLong)

        error is MailAndConfirmMailNotEqualsException ->
            context.getString(R.string.subscribeContactFieldErrorMailNotIdenticals)

        // Both phone-number exceptions share one resource string.
        error is InvalidPhoneNumberException ->
            context.getString(R.string.fake_phone_number)

        error is InvalidFrenchPhoneNumberException ->
            context.getString(R.string.fake_phone_number)

        else -> null
    }

/**
 * A null layout returns at once; otherwise the message's presence alone decides isErrorEnabled.
 */
fun TextInputLayout?.showError(error: Exception?) {
    this ?: return
    val message = getErrorMessage(context, error)
    this.error = message
    isErrorEnabled = message != null
}
