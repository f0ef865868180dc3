/*
 * Runs bank-card operations (delete, list, relabel, fetch details) against a remote API for
 * whichever user is currently signed in. Each method loads the user model from UserDatabase,
 * builds an ApiService client with that user's id and password, sends one request on the injected
 * dispatcher, and converts the response through toPaymentMethod. Cancellation is rethrown, and any
 * other exception is recorded to Crashlytics and returned as Result.failure. No state is kept
 * between calls apart from the context and dispatcher; each call builds a new database handle and
 * client.
 */
package com.torleria.data.source.user

import android.content.Context
import app.remote.api.ChannelService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.data.ApiService
import com.torleria.data.model.web.toPaymentMethod
import com.torleria.data.model.web.UpdateBankCardLabelAPI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.BankCard
import network.AuthInterceptor

/**
 * The dispatcher defaults to IO, and another one can be passed in, for example in tests.
 */
class BankCardSourceAPI(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ChannelService {

    override suspend fun deleteBankCard(
        bankCardToken: String
    ): Result<Boolean> = try {
        Result.success(
            withContext(dispatcher) {
                // The user lookup sits inside withContext and the try, so it runs on the
                // dispatcher, and a failed lookup ends as Result.failure too.
                val userModel = UserDatabase(context).getCurrentUserModel()
                // The Boolean comes from isSuccessful on the response. A call that completes
                // without success returns Result.success(false), and only thrown exceptions become
                // Result.failure.
                ApiService.ApiServiceFactory.create(
                    customerId = userModel.customerId,
                    customerPassword = userModel.customerPassword
                ).deleteBankCard(
                    bankCardToken = bankCardToken
                ).isSuccessful
            }
        )
    } catch (e: CancellationException) {
        // Cancellation must propagate; other failures are reported and wrapped
        throw e
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Result.failure(e)
    }

    override suspend fun getBankCardList(
        withExpiredBankCards: Boolean
    ): Result<List<BankCard>> = try {
        Result.success(
            withContext(dispatcher) {
                val userModel = UserDatabase(context).getCurrentUserModel()
                // Of the four calls, only this one gives its client an AuthInterceptor built from
                // the context.
                val result =
                    ApiService.ApiServiceFactory.create(
                        customerId = userModel.customerId,
                        customerPassword = userModel.customerPassword,
                        authInterceptor = AuthInterceptor.create(context)
                    ).getBankCardList(
                        withExpiredBankCards = withExpiredBankCards
                    )

                // Each returned card is converted separately, so an empty data list gives
                // Result.success with an empty list.
                result.data.map {
                    toPaymentMethod(it)
                }
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Result.failure(e)
    }

    override suspend fun updateBankCardLabel(
        bankCardToken: String,
        label: String
    ): Result<BankCard> = try {
        Result.success(
            withContext(dispatcher) {
                val userModel = UserDatabase(context).getCurrentUserModel()
                val result =
                    ApiService.ApiServiceFactory.create(
                        customerId = userModel.customerId,
                        customerPassword = userModel.customerPassword
                    ).updateBankCardLabel(
                        bankCardToken = bankCardToken,
                        updateBankCardLabelApi = UpdateBankCardLabelAPI(label)
                    )

                // The single card in the response is converted the same way as each item in the
                // card list.
                toPaymentMethod(result.data)
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Result.failure(e)
    }

    override suspend fun getBankCardDetails(bankCardToken: String): Result<BankCard> = try {
        Result.success(
            withContext(dispatcher) {
                val userModel = UserDatabase(context).getCurrentUserModel()
                val result =
                    ApiService.ApiServiceFactory.create(
                        customerId = userModel.customerId,
                        customerPassword = userModel.customerPassword
                    ).getBankCardDetails(
                        bankCardToken = bankCardToken
                    )

                // The details response is converted with the same toPaymentMethod mapping that the
                // list and relabel calls use.
                toPaymentMethod(result.data)
            }
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        Result.failure(e)
    }
}
