/*
 * Plain exception types whose only payload is their class, so callers tell failures apart with
 * type checks; two of them also carry a text.
 */
package com.torleria.domain.exception

// The failures that the data sources report to the presenters, each under its own type.

class BlockedCardException(val blockInfo: String = "") : Exception(blockInfo)
class CardNumberUnknownException : Exception()
class ChromaticColorEmptyListResultException : Exception()
class DeliveryTransportException : Exception()
/**
 * As with BlockedCardException, the text becomes the exception's message and defaults to empty.
 */
class MaintenanceException(val maintenanceInfo: String = "") : Exception(maintenanceInfo)
class NoInternetException : Exception()
class NoInvoicesFoundException : Exception()
class NoOrdersFoundException : Exception()
class NoTaldeViaFoundException : Exception()
class NotAuthenticatedException : Exception()
class PushTokenNotFoundException : Exception()
class ServiceUnavailableException : Exception()
class StoreManagerAccessRestrictedException : Exception()
class SynonymsException : Exception()
class TooFarForDeliveryException : Exception()
class WebServiceNotFound : Exception()
class WrongCredentialsException : Exception()
