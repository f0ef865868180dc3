/*
 * Keeps one user's card number, password, customer and store ids, chosen environment and
 * rating-popup state in a private SharedPreferences file, and hands them out through UserApi,
 * mostly as already-completed RxJava Singles. The card number and password are written through
 * shiftText and read back through unshiftText, so every reader and writer must use that same pair.
 * The companion lazily creates one process-wide instance. Its constructor copies the stored
 * environment into EnvironmentConfig, so building the instance is what applies the saved
 * environment. The header builders turn the stored credentials into HTTP Basic auth and reject
 * blank values.
 */
package com.torleria.data.source.user

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.webkit.CookieManager
import app.api.UserApi
import app.model.UserCredentialsHeader
import session.UserSession.UserCredentials
import com.torleria.R
import com.torleria.data.PDBService
import com.torleria.data.quavitro.QuaviTroHelper
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.data.utils.PDBCookieJar
import com.torleria.data.utils.Sha1Hasher
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.Credentials
import java.time.LocalDateTime

/** The credentials store under the name that the sources and the widget use. */
typealias UserSourceSharePref = UserDatabase

class UserDatabase(context: Context) : UserApi {
    /**
     * Every read and write below goes through this one file. Its apply() calls update the
     * in-memory values at once, which is why the read-back checks right after them see the new
     * data.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * A null or empty map makes isSyncRequired always answer false.
     */
    private var cards: Map<String, String>? =
        XmlMapReader.readXmlMap(context, R.xml.cards)
    /**
     * Appended after the unshifted card number before hashing in isSyncRequired. The bundled card
     * list only matches if it was hashed with this same value.
     */
    private val salt = "SALT_PLACEHOLDER"

    /**
     * Enum valueOf throws IllegalArgumentException when the stored name matches no constant, so a
     * bad stored value fails construction. A missing key falls back to PROD.
     */
    init {
        // Update the Environment singleton
        EnvironmentConfig.setEnvironment(
            Environment2.valueOf(preferences.getString(PREF_IS_DEBUG, Environment2.PROD.name)!!)
        )
    }

    companion object {
        private const val PREF_FILE_NAME = "USER_PREFS"
        private const val PREF_CUSTOMER_ID = "CUSTOMER_ID"
        private const val PREF_CUSTOMER_CN = "KEY_CUSTOMER_CN"
        private const val PREF_CUSTOMER_PASSWORD = "KEY_CUSTOMER_P"
        private const val PREF_STORE_ID = "KEY_STORE_ID"
        private const val PREF_IS_DEBUG = "KEY_IS_DEBUG"
        private const val PREF_LOGGED_OUT = "KEY_LOGGED_OUT"
        private const val PREF_POPUP_NOTATION_DATE = "KEY_SHOULD_DISPLAY_POPUP_NOTATION_LOCAL_DATE"
        private const val PREF_GIVE_US_A_RATE = "KEY_USER_GIVE_US_A_RATE"
        /**
         * Receives the Boolean that the WebView CookieManager passes to the removeSessionCookies
         * callback.
         */
        private fun logCookieRemoval(hasCookie: Boolean?) {
            Log.i("removeAllCookies", hasCookie.toString())
        }

        private var instance: UserDatabase? = null
        fun getSharedInstance(): UserDatabase? {
            return instance
        }

        fun setSharedInstance(instance: UserDatabase?) {
            this.instance = instance
        }
        @JvmStatic
        fun getInstance(context: Context): UserDatabase = get(context)

        /**
         * Double-checked creation: the lock is only taken while no shared instance exists, and the
         * second check inside stops two threads from each building one. The context given on the
         * first call is the one used for the preferences.
         */
        fun get(context: Context): UserDatabase {
            return getSharedInstance()
                ?: synchronized(UserDatabase::class.java) {
                    var instance = getSharedInstance()
                    if(instance == null) {
                        instance = UserDatabase(context)
                        setSharedInstance(instance)
                    }
                    instance
                }
        }
    }



    /**
     * Clears the in-app cookie jar and the WebView session cookies, then marks the user logged out
     * and drops the ids, credentials, environment and popup date. The rating flag is kept.
     * EnvironmentConfig keeps its current value until the next construction or setEnvironment
     * call.
     */
    override fun logout(): Single<Boolean> {
        PDBCookieJar.clearCookies()
        CookieManager.getInstance().removeSessionCookies {
            logCookieRemoval(it)
        }
        preferences.edit()
            .putBoolean(PREF_LOGGED_OUT, true)
            .remove(PREF_CUSTOMER_ID)
            .remove(PREF_STORE_ID)
            .remove(PREF_IS_DEBUG)
            .remove(PREF_CUSTOMER_CN)
            .remove(PREF_CUSTOMER_PASSWORD)
            .remove(PREF_POPUP_NOTATION_DATE)
            .apply()
        return Single.just(true)
    }

    override fun getEnvironment(): Single<String> {
        // Returns the raw stored name, or PROD when the key is absent.
        return Single.just(preferences.getString(PREF_IS_DEBUG, Environment2.PROD.name))
    }

    override fun getCachedUser(): UserCredentials {
        return UserCredentials(
            unshiftText(preferences.getString(PREF_CUSTOMER_CN, "") ?: ""),
            unshiftText(preferences.getString(PREF_CUSTOMER_PASSWORD,"") ?: "")
        )
    }

    /**
     * With no stored date, the fallback is the current time as an ISO string, so parse always has
     * valid input on first use. A malformed stored string makes parse throw.
     */
    override fun getLastSyncStatus(): Single<Pair<Boolean, LocalDateTime>> {
        return Single.just(
            Pair(
                preferences.getBoolean(PREF_GIVE_US_A_RATE, false),
                LocalDateTime.parse(
                    preferences.getString(
                        PREF_POPUP_NOTATION_DATE,
                        LocalDateTime.now().toString()
                    )
                )
            )
        )
    }

    /**
     * Example: stored card "123" gives the input "123" + salt to sha1Hex. The result is true only
     * if that hex digest equals one of the map's values; the keys are ignored.
     */
    override fun isSyncRequired(): Single<Boolean> {
        // True when the salted hash of the stored card number is in the bundled list
        return if (!cards.isNullOrEmpty()) {
            Single.just(
                cards!!.values.contains(
                    Sha1Hasher.sha1Hex(
                        unshiftText(
                            preferences.getString(
                                PREF_CUSTOMER_CN,
                                ""
                            ) ?: ""
                        ) + salt
                    )
                )
            )
        } else {
            Single.just(false)
        }
    }


    override fun getCurrentUserModel(): UserCredentials {
        return UserCredentials(
            unshiftText(preferences.getString(PREF_CUSTOMER_CN, "") ?: ""),
            unshiftText(preferences.getString(PREF_CUSTOMER_PASSWORD,"") ?: "")
        )
    }

    /**
     * Calls getCurrentUserEntity, so it throws IllegalArgumentException when no credentials are
     * stored.
     */
    override fun getUserAndError(): Pair<UserCredentialsHeader, String> {
        return Pair(getCurrentUserEntity(), "PDB_TOKEN_PLACEHOLDER")
    }

    /**
     * valueOf throws before anything is stored, so an unknown name leaves both EnvironmentConfig
     * and the preferences unchanged.
     */
    override fun setEnvironment(env: String): Single<String> {
        val envAsEnum = Environment2.valueOf(env)
        EnvironmentConfig.setEnvironment(envAsEnum)
        preferences.edit().putString(PREF_IS_DEBUG, env).apply()

        return Single.just(envAsEnum.name)
    }

    override fun saveStoreId(storeId: Int): Boolean {
        // Passing the store id that is already stored returns true at once, with no write and no
        // network call. For example, with 12 stored, saving 12 does nothing; saving 15 writes 15,
        // starts the fetch and returns true once the read-back gives 15.
        if (storeId != getDefaultStoreId()) {
            preferences.edit().putInt(PREF_STORE_ID, storeId).apply()
            // The chat's targeting rule and custom data follow the customer's store, by its name on the server.
            PDBService.Factory.create().flatMap { it.getStore(storeId) }.subscribeOn(Schedulers.io())
                .subscribe({ QuaviTroHelper.getInstance().registerStore(it.data.storeDetail.label, storeId) }, { })
            return preferences.contains(PREF_STORE_ID)
                    && preferences.getInt(PREF_STORE_ID, -1) == storeId
        }

        return true
    }

    /**
     * Both values are read back together by getLastSyncStatus. currentDate must be a string that
     * LocalDateTime.parse accepts, or that later read will throw.
     */
    override fun updateUserStatus(doShouldDisplay: Boolean, currentDate: String): Single<Boolean> {
        preferences.edit().putString(PREF_POPUP_NOTATION_DATE, currentDate).apply()
        preferences.edit().putBoolean(PREF_GIVE_US_A_RATE, doShouldDisplay).apply()

        return Single.just(true)
    }

    override fun getUserEntity(): Single<UserCredentialsHeader> {
        return getUser().map { user ->
            if (user.customerNumber.isBlank() || user.password.isBlank()) {
                throw IllegalArgumentException()
            }
            // OkHttp's Credentials.basic builds "Basic " plus the Base64 form of
            // "customerNumber:password".
            UserCredentialsHeader(Credentials.basic(user.customerNumber, user.password))
        }
    }

    /**
     * This is the synchronous twin of getUserEntity: the same blank check, but thrown directly to
     * the caller.
     */
    override fun getCurrentUserEntity(): UserCredentialsHeader {
        val user = getCurrentUserModel()
        if (user.customerNumber.isBlank() || user.password.isBlank()) {
            throw IllegalArgumentException()
        }
        return UserCredentialsHeader(Credentials.basic(user.customerNumber, user.password))
    }

    override fun saveCustomerId(customerId: Int): Single<Boolean> {
        preferences.edit().putInt(PREF_CUSTOMER_ID, customerId).apply()
        return Single.just(
            preferences.contains(PREF_CUSTOMER_ID)
                    && preferences.getInt(PREF_CUSTOMER_ID, -1) == customerId
        )
    }

    override fun getUserAndStatus(): Single<Pair<UserCredentialsHeader, String>> {
        return getUserEntity().map { header ->
            Pair(header, "PDB_TOKEN_PLACEHOLDER")
        }
    }

    /**
     * The loggedOut flag is written in the same edit, so a successful save with false is what
     * makes isLoggedIn report true.
     */
    override fun updateUserCredentials(cardNumber: String, password: String, loggedOut: Boolean): Single<Boolean> {
        val shiftedCardNumber = shiftText(cardNumber)
        val shiftedPassword = shiftText(password)

        preferences.edit()
            .putString(PREF_CUSTOMER_CN, shiftedCardNumber)
            .putString(PREF_CUSTOMER_PASSWORD, shiftedPassword)
            .putBoolean(PREF_LOGGED_OUT, loggedOut)
            .apply()

        // The comparison uses the shifted strings, because those are what is stored.
        val cardNumberSaved = preferences.contains(PREF_CUSTOMER_CN)
                && preferences.getString(PREF_CUSTOMER_CN, "") == shiftedCardNumber

        val passwordSaved = preferences.contains(PREF_CUSTOMER_PASSWORD)
                && preferences.getString(PREF_CUSTOMER_PASSWORD, "") == shiftedPassword

        return Single.just(cardNumberSaved && passwordSaved)
    }

    /**
     * Returns the stored customer id; -1 means none has been saved.
     */
    override fun getRoleId(): Int {
        return preferences.getInt(PREF_CUSTOMER_ID, -1)
    }

    override fun isLoggedIn(): Single<Boolean> {
        // A missing flag counts as logged out, so a fresh install reports false until
        // updateUserCredentials stores false.
        return Single.just(!preferences.getBoolean(PREF_LOGGED_OUT, true))
    }

    override fun getStoreId(): Single<Int> {
        return Single.just(getDefaultStoreId())
    }

    override fun getCustomerId(): Single<Int> {
        return Single.just(preferences.getInt(PREF_CUSTOMER_ID, -1))
    }

    override fun getUser(): Single<UserCredentials> {
        return Single.just(
            UserCredentials(
                unshiftText(preferences.getString(PREF_CUSTOMER_CN, "") ?: ""),
                unshiftText(preferences.getString(PREF_CUSTOMER_PASSWORD,"") ?: "")
            )
        )
    }

    /**
     * Returns -1 when no store has been chosen. saveStoreId compares against this value.
     */
    fun getDefaultStoreId(): Int {
        return preferences.getInt(PREF_STORE_ID, -1)
    }

}
