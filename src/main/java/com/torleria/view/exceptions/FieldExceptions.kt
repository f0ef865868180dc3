package com.torleria.view.exceptions

// The form checks' failures, each shown by the screen as the error of its field.

class CardNumberIsNot13DigitsException : Exception()
class CommentsTooLongException : Exception()
class InvalidFieldException : Exception()
class InvalidFrenchPhoneNumberException : Exception()
class InvalidPhoneNumberException : Exception()
class MailAndConfirmMailNotEqualsException : Exception()
class MandatoriesFieldException : Exception()
class MandatoryFieldException : Exception()
class SiretNumberIsNot14DigitsException : Exception()
