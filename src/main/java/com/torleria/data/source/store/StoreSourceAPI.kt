/*
 * Implements OrderApi by reading store, brand, slider, nomenclature and customer data from
 * PDBService as RxJava Singles. Each method follows the same chain: read the saved user or store
 * id locally, build either an anonymous or a credentialed service, call one endpoint, then map the
 * response data into app models. The locally saved store id is shared state: getOrderHistory and
 * isOrderCancellable write it through saveStoreId, while most other methods read it through
 * getStoreId before their request. Nothing is sent until the returned Single is subscribed, and
 * only some methods pass their chain through mapServiceErrors.
 */
package com.torleria.data.source.store

import android.content.Context
import android.util.Log
import app.api.OrderApi
import com.torleria.data.PDBService
import com.torleria.R
import com.torleria.data.model.web.toBrand
import com.torleria.data.model.web.toNomenclatureRoot
import com.torleria.data.model.web.toStore
import com.torleria.data.model.web.toStoreModel
import com.torleria.data.model.web.toStoreInsert
import com.torleria.data.model.web.toThemeColors
import com.torleria.data.model.web.toUserProfile
import com.torleria.data.source.user.UserDataSourceImpl
import com.torleria.data.source.user.UserDatabase
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.data.utils.mapServiceErrors
import io.reactivex.Single
import app.model.Brand
import app.model.CardDeck
import app.model.Contact
import app.model.FieldService
import app.model.HappyHoursOffer
import app.model.JobDomain
import app.model.Store
import app.model.StoreDetail
import app.model.StoreNews
import app.model.StoreUser
import app.model.User
import app.model.ZoneType
import network.ApiServiceProvider
import app.url.UrlNormalizer

/**
 * Holds only a Context; the data sources, database and services are looked up or created again
 * inside each call.
 */
class StoreSourceAPI(
    private val context: Context
) : OrderApi {

    /**
     * The inserts come back in the same order as response.data, each converted with toStoreInsert.
     * Errors here are not passed through mapServiceErrors.
     */
    override fun getOrders(zone: ZoneType): Single<List<CardDeck>> {
        val userDataSource = UserDataSourceImpl(context)

        // The value from getStoreId is passed as the store id for the inserts request,
        // together with the zone's name.
        return userDataSource.getStoreId().flatMap { storeId ->
            PDBService.Factory.create().flatMap { service ->
                return@flatMap service.getInserts(storeId, zone.zoneName)
                    .map { response ->
                        response.data.map { it.toStoreInsert() }
                    }
            }
        }
    }

    /**
     * Returns the Context given to the constructor.
     */
    fun getContext(): Context {
        return context
    }

    /**
     * Picks the service by the saved user: an empty username gets an anonymous service, and any
     * other username gets a service built with the saved username and password.
     */
    override fun getOrderStatus(): Single<StoreUser> {
        val userDatabase = UserDatabase.getInstance(context)

        return userDatabase.getUser()
            .flatMap {
                // The anonymous branch always asks for store 1 and ignores the saved store id.
                if (it.username.isEmpty()) {
                    PDBService.Factory.create().flatMap {
                        return@flatMap it.getStore(1).map { toStore(it.data) }
                    }
                } else {
                    val pdbService = PDBService.Factory.createWithCredentials(
                        cardNumber = it.username,
                        password = it.password
                    )

                    val userDataSource = UserDataSourceImpl(context)

                    // Only the credentialed branch is wrapped in mapServiceErrors, so errors from
                    // the anonymous branch reach the caller unchanged.
                    mapServiceErrors(
                        pdbService.zipWith(
                            userDataSource.getStoreId(),
                            { x, y -> x to y }
                        ).flatMap {
                            val (service, storeId) = it

                            service.getStore(storeId).map { store -> toStore(store.data) }
                        }
                    )
                }
            }
    }

    /**
     * Unlike the other credentialed calls, this service is built with the cache from
     * ApiServiceProvider.getCache.
     */
    override fun getOrderHistory(): Single<Pair<StoreUser, User>> {
        val userDatabase = UserDatabase.getInstance(context)

        return userDatabase.getUser().flatMap { appUser ->
            val pdbService = PDBService.Factory.createWithCredentials(
                cardNumber = appUser.username,
                password = appUser.password,
                cache = ApiServiceProvider.getCache(context)
            )

            pdbService.zipWith(UserDatabase.getInstance(context).customerId) { x, y -> x to y }.flatMap { (service, customerId) ->
                mapServiceErrors(service.getCustomer(customerId).flatMap {
                    // The store to load comes from the customer record, not from getStoreId as
                    // in the other calls.
                    val storeId = it.data.storeUid

                    // saveStoreId is called with the customer's store id before getStore is
                    // issued, so later getStoreId-based calls can follow this customer's store.
                    UserDatabase.getInstance(context).saveStoreId(storeId)
                    // Inside this map, it still refers to the customer response, so the pair is
                    // the mapped store and the profile built from the same customer record.
                    service.getStore(storeId).map { store ->
                        toStore(store.data
                        ) to toUserProfile(it.data)
                    }
                })
            }
        }
    }

    /**
     * Only partners is nullable: a missing partners list gives a null first argument to Brand,
     * while brands and promotedBrands are always mapped.
     */
    override fun getOrderDetails(): Single<Brand> {
        val userDataSource = UserDataSourceImpl(context)

        return userDataSource.getStoreId().flatMap { storeId ->
            PDBService.Factory.create().flatMap { service ->
                return@flatMap mapServiceErrors(service.getHomeBrands(storeId)
                    .map {
                        val data = it.data

                        Brand(
                            data.partners?.map { it.toBrand() },
                            data.brands.map { it.toBrand() },
                            data.promotedBrands.map { it.toBrand() })
                    })
            }
        }
    }

    override fun getShipments(): Single<List<StoreNews>> {
        // The app scheme string is read once, before the chain, and is used only to test slider
        // links in the logged-in branch.
        val scheme = context.getString(R.string.appScheme)
        val userDataSource = UserDataSourceImpl(context)

        // The settings decide the branch. The logged-in branch also takes its store id from these
        // settings instead of from getStoreId.
        return userDataSource.getSettings().flatMap { userInformation ->
            when (userInformation.isGuest) {
                true -> {
                    // Guest slides have an empty link. The image URL is the base URL plus
                    // imageEndUrl with one leading slash removed; "/img/a.png" becomes base +
                    // "img/a.png".
                    PDBService.Factory.create().flatMap { service ->
                        return@flatMap service.getLoggedOutHomeSlider()
                            .map { response ->
                                val data = response.data.map { sliderModel ->
                                    StoreNews(
                                        sliderModel.name,
                                        "",
                                        EnvironmentConfig.getBaseUrl() + sliderModel
                                            .imageEndUrl.removePrefix("/"),
                                        sliderModel.backgroundColor,
                                    )
                                }

                                data
                            }
                    }
                }

                else -> {
                    val userDatabase = UserDatabase.getInstance(context)

                    // Credentials come from the user database, which is a separate read from the
                    // settings used to choose this branch.
                    userDatabase.getUser().flatMap {
                        PDBService.Factory.createWithCredentials(
                            cardNumber = it.username,
                            password = it.password,
                        )
                    }.flatMap { service ->
                        return@flatMap service.getLoggedInHomeSlider(userInformation.storeId)
                            .map { response ->
                                response.data.map {
                                    StoreNews(
                                        it.name,
                                        if (startsWithPrefix(
                                                scheme,
                                                it.url
                                            )
                                        ) {
                                            it.url
                                        } else UrlNormalizer.normalize(
                                            it.url
                                        ),
                                        EnvironmentConfig.getBaseUrl() + it
                                            .imageEndUrl.removePrefix("/"),
                                        it.backgroundColor,
                                    )
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Only the root's children are returned, each converted with toNomenclatureRoot.
     */
    override fun getReturns(): Single<List<JobDomain>> {
        val userDataSource = UserDataSourceImpl(context)

        return userDataSource.getStoreId().flatMap { storeId ->
            PDBService.Factory.create().flatMap { service ->
                return@flatMap service.getNomenclature(storeId)
                    .map {
                        // A child is dropped only when its element id equals 8334. A child with a
                        // null element gives null != 8334, so it is kept.
                        it.data.children.filter {
                            it.element?.id != 8334
                        }.map { toNomenclatureRoot(it) }
                    }
            }
        }
    }

    /**
     * Needs both the saved credentials and the saved store id. The closest stores are converted
     * with toStoreModel in response order.
     */
    override fun getInvoices(): Single<List<Store>> {
        val userDatabase = UserDatabase.getInstance(context)
        return userDatabase.getUser().flatMap {
            PDBService.Factory.createWithCredentials(
                cardNumber = it.username,
                password = it.password,
            ).flatMap { service ->
                UserDataSourceImpl(context).getStoreId().flatMap {
                    // The getStoreId value is the only argument sent to getClosestStores.
                    return@flatMap service.getClosestStores(it)
                }.map { response ->
                    (response.data).closestStore.map { store ->
                        toStoreModel(store)
                    }
                }.doOnError {
                    // doOnError only logs the error at info level. The error still reaches the
                    // subscriber, and this chain is not wrapped in mapServiceErrors.
                    Log.i("getClosetStore", it.toString())
                }
            }
        }
    }

    /**
     * Uses an anonymous service and no store id. Each depot is converted with toStoreModel, and
     * the chain is wrapped in mapServiceErrors.
     */
    override fun getPendingOrders(): Single<List<Store>> {
        return mapServiceErrors(
            PDBService.Factory.create().flatMap { service ->
                service.getDepots()
            }.map {
                it.map { store ->
                    toStoreModel(store)
                }
            }
        )
    }

    /**
     * The store id is read before the credentialed service is built. The special offers data is
     * converted with toThemeColors.
     */
    override fun getPaymentInfo(): Single<HappyHoursOffer> {
        val userDatabase = UserDatabase.getInstance(context)

        return userDatabase.getUser().flatMap {
            UserDataSourceImpl(context).getStoreId().flatMap { storeId ->
                PDBService.Factory.createWithCredentials(
                    cardNumber = it.username,
                    password = it.password,
                ).flatMap { service ->
                    return@flatMap service.getSpecialOffers(storeId).flatMap {
                        // flatMap with Single.just gives the same result as a map.
                        Single.just(it.data.toThemeColors())
                    }
                }
            }
        }
    }

    /**
     * Emits true only after changeStore succeeds. A failure from changeStore arrives as an error,
     * never as false, and whatever changeStore emits is ignored.
     */
    override fun isOrderCancellable(newStoreId: Int): Single<Boolean> {
        val userDatabase = UserDatabase.getInstance(context)

        return userDatabase.getUser().flatMap {
            PDBService.Factory.createWithCredentials(
                cardNumber = it.username,
                password = it.password,
            )
        }.flatMap { service ->
            service.changeStore(newStoreId)
        }.map {
            // The evictAll call and then the save of the new store id run only on the success
            // path, in that order.
            ApiServiceProvider.getInstance(context).evictAll()

            UserDatabase.getInstance(context).saveStoreId(newStoreId)
            true
        }
    }

    /**
     * Loads the store by the given id with an anonymous service, so the saved store id is neither
     * read nor changed.
     */
    override fun getTracking(storeId: Int): Single<StoreDetail> {
        return mapServiceErrors(
            PDBService.Factory.create().flatMap { service ->
                service.getStore(storeId)
            }.map { response ->
                val store = response.data
                val detail = store.storeDetail
                val cmsStore = store.cmsStore
                // A null or blank hours message both become null.
                val description = cmsStore.hoursMessage?.takeIf { it.isNotBlank() }
                val images = cmsStore.imagesList.map(UrlNormalizer::normalize)
                // Only phone entries whose type is 5 become contacts, each with its label as the
                // name.
                val phones =
                    store.phoneNumbers
                        .filter { it.type == 5 }
                        .map { Contact(name = it.label, phoneNumber = it.value) }
                val features =
                    cmsStore.services.map {
                        FieldService(
                            name = it.name,
                            description = it.description,
                            logoUrl = UrlNormalizer.normalize(it.logoPath),
                        )
                    }

                // The id, address and coordinates come from storeDetail. The text, images and
                // services come from cmsStore, and a null body becomes an empty string.
                StoreDetail(
                    id = detail.uid,
                    name = detail.label,
                    address = detail.address,
                    zipCode = detail.zipCode,
                    city = detail.city,
                    openingHours = detail.openingHours,
                    hoursMessage = description,
                    imageUrl = images,
                    contacts = phones,
                    services = features,
                    latitude = detail.latitude,
                    longitude = detail.longitude,
                    description = cmsStore.body ?: "",
                    isMtq = detail.isMtq,
                )
            }
        )
    }

    // Links that already start with the app's scheme are used as they are
    private fun startsWithPrefix(scheme: String, url: String?): Boolean {
        // Returns false for null. The test is a plain, case-sensitive prefix match against the
        // scheme string.
        return url != null && url.startsWith(scheme)
    }

}
