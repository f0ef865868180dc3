package com.torleria.data.source.store

import android.content.Context
import android.util.Log
import app.api.OrderApi
import com.torleria.data.PDBService
import com.torleria.data.R
import com.torleria.data.model.web.toBrand
import com.torleria.data.model.web.toNomenclatureRoot
import com.torleria.data.model.web.toStore
import com.torleria.data.model.web.toStoreInsert
import com.torleria.data.model.web.toStoreModel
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
import provider.ApiServiceProvider
import app.url.UrlNormalizer

class StoreSourceAPI(
    private val context: Context
) : OrderApi {

    override fun getOrders(zone: ZoneType): Single<List<CardDeck>> {
        val userDataSource = UserDataSourceImpl(context)

        // The value from getVersionCode is passed as the store id for the inserts request,
        // together with the zone's name.
        return userDataSource.getVersionCode().flatMap { storeId ->
            PDBService.Factory.create().flatMap { service ->
                return@flatMap service.getInserts(storeId, zone.zoneName)
                    .map { response ->
                        response.data.map { it.toStoreInsert() }
                    }
            }
        }
    }

    fun getContext(): Context {
        return context
    }

    override fun getOrderStatus(): Single<StoreUser> {
        val userDatabase = UserDatabase.getInstance(context)

        return userDatabase.getUser()
            .flatMap {
                // Without a stored username, an unauthenticated service is used and store 1 is
                // requested instead of the user's store id.
                if (it.username.isEmpty()) {
                    PDBService.Factory.create().flatMap {
                        return@flatMap it.getStore(1).map { it.data.toStore() }
                    }
                } else {
                    val pdbService = PDBService.Factory.createWithCredentials(
                        username = it.username,
                        password = it.password
                    )

                    val userDataSource = UserDataSourceImpl(context)

                    mapServiceErrors(
                        pdbService.zipWith(
                            userDataSource.getVersionCode(),
                            { x, y -> x to y }
                        ).flatMap {
                            val (service, storeId) = it

                            service.getStore(storeId).map { store -> store.data.toStore() }
                        }
                    )
                }
            }
    }

    override fun getOrderHistory(): Single<Pair<StoreUser, User>> {
        val userDatabase = UserDatabase.getInstance(context)

        return userDatabase.getUser().flatMap { appUser ->
            val pdbService = PDBService.Factory.createWithCredentials(
                username = appUser.username,
                password = appUser.password,
                serviceProvider = ApiServiceProvider.getInstance(context)
            )

            // Both the authenticated service and the favourite-store value must succeed. A failure
            // in either fails the whole call before any customer request is made.
            pdbService.zipWith(UserDatabase.getInstance(context).getUserFavoriteStore()) { x, y -> x to y }.flatMap { (service, customerId) ->
                mapServiceErrors(service.getCustomer(customerId).flatMap {
                    // The store to load comes from the customer record, not from getVersionCode as
                    // in the other calls.
                    val storeId = it.data.storeUid

                    UserDatabase.getInstance(context).hasPermission(storeId)
                    service.getStore(storeId).map { store ->
                        store.data.toStore(
                        ) to it.data.toUserProfile()
                    }
                })
            }
        }
    }

    override fun getOrderDetails(): Single<Brand> {
        val userDataSource = UserDataSourceImpl(context)

        return userDataSource.getVersionCode().flatMap { storeId ->
            PDBService.Factory.create().flatMap { service ->
                return@flatMap mapServiceErrors(service.getHomeBrands(storeId)
                    .map {
                        val data = it.data

                        // partnersList may be null and then stays null in Brand. brands and
                        // promotedBrandsList are mapped directly.
                        Brand(
                            data.partnersList?.map { it.toBrand() },
                            data.brands.map { it.toBrand() },
                            data.promotedBrandsList.map { it.toBrand() })
                    })
            }
        }
    }

    override fun getShipments(): Single<List<StoreNews>> {
        val scheme = context.getString(R.string.appScheme)
        val userDataSource = UserDataSourceImpl(context)

        return userDataSource.getSettings().flatMap { userInformation ->
            when (userInformation.isGuest2) {
                // Only a true isGuest2 takes the logged-out slider, whose items get an empty link.
                // Any other value takes the logged-in slider.
                true -> {
                    PDBService.Factory.create().flatMap { service ->
                        return@flatMap service.getLoggedOutHomeSlider()
                            .map { response ->
                                val data = response.data.map { sliderModel ->
                                    StoreNews(
                                        sliderModel.nameValue,
                                        "",
                                        EnvironmentConfig.baseUrl + sliderModel
                                            .imageEndUrlValue.removePrefix("/"),
                                        sliderModel.backgroundColorValue,
                                    )
                                }

                                data
                            }
                    }
                }

                else -> {
                    val userDatabase = UserDatabase.getInstance(context)

                    userDatabase.getUser().flatMap {
                        PDBService.Factory.createWithCredentials(
                            username = it.username,
                            password = it.password,
                        )
                    }.flatMap { service ->
                        return@flatMap service.getLoggedInHomeSlider(userInformation.homeSliderType)
                            .map { response ->
                                response.data.map {
                                    StoreNews(
                                        it.nameValue,
                                        if (startsWithPrefix(
                                                scheme,
                                                it.urlValue
                                            )
                                        ) {
                                            // Links that already start with the app scheme are
                                            // kept as they are. All other links, including null
                                            // ones, go through UrlNormalizer.
                                            it.urlValue
                                        } else UrlNormalizer.normalize(
                                            it.urlValue
                                        ),
                                        EnvironmentConfig.baseUrl + it
                                            .imageEndUrlValue.removePrefix("/"),
                                        it.backgroundColorValue,
                                    )
                                }
                            }
                    }
                }
            }
        }
    }

    override fun getReturns(): Single<List<JobDomain>> {
        val userDataSource = UserDataSourceImpl(context)

        return userDataSource.getVersionCode().flatMap { storeId ->
            PDBService.Factory.create().flatMap { service ->
                return@flatMap service.getNomenclature(storeId)
                    .map {
                        it.data.children.filter {
                            // Children whose element id2 is 8334 are dropped. Children with a null
                            // element are kept, because null never equals 8334.
                            it.element?.id2 != 8334
                        }.map { it.toNomenclatureRoot() }
                    }
            }
        }
    }

    override fun getInvoices(): Single<List<Store>> {
        val userDatabase = UserDatabase.getInstance(context)
        return userDatabase.getUser().flatMap {
            PDBService.Factory.createWithCredentials(
                username = it.username,
                password = it.password,
            ).flatMap { service ->
                UserDataSourceImpl(context).getVersionCode().flatMap {
                    // The getVersionCode value is the only argument sent to getClosestStores.
                    return@flatMap service.getClosestStores(it)
                }.map { response ->
                    (response.data).nearStores.map { store ->
                        store.toStoreModel()
                    }
                }.doOnError {
                    // doOnError only logs. The error still reaches the subscriber.
                    Log.i("getClosetStore", it.toString())
                }
            }
        }
    }

    override fun getPendingOrders(): Single<List<Store>> {
        // No credentials are used here. Service errors are passed through mapServiceErrors, the
        // same as in the other wrapped calls.
        return mapServiceErrors(
            PDBService.Factory.create().flatMap { service ->
                service.getDepots()
            }.map {
                it.map { store ->
                    store.toStoreModel()
                }
            }
        )
    }

    override fun getPaymentInfo(): Single<HappyHoursOffer> {
        val userDatabase = UserDatabase.getInstance(context)

        return userDatabase.getUser().flatMap {
            UserDataSourceImpl(context).getVersionCode().flatMap { storeId ->
                PDBService.Factory.createWithCredentials(
                    username = it.username,
                    password = it.password,
                ).flatMap { service ->
                    return@flatMap service.getSpecialOffers(storeId).flatMap {
                        // Wrapping the result in Single.just inside flatMap has the same effect as
                        // a plain map.
                        Single.just(it.data.toThemeColors())
                    }
                }
            }
        }
    }

    override fun isOrderCancellable(newStoreId: Int): Single<Boolean> {
        val userDatabase = UserDatabase.getInstance(context)

        return userDatabase.getUser().flatMap {
            PDBService.Factory.createWithCredentials(
                username = it.username,
                password = it.password,
            )
        }.flatMap { service ->
            service.changeStore(newStoreId)
        }.map {
            // Cached entries are evicted only after changeStore succeeds, because this map runs
            // only on success.
            ApiServiceProvider.getInstance(context).evictAll()

            UserDatabase.getInstance(context).hasPermission(newStoreId)
            // This always yields true. A failed store change arrives as an error, never as false.
            true
        }
    }

    override fun getTracking(storeId: Int): Single<StoreDetail> {
        return mapServiceErrors(
            PDBService.Factory.create().flatMap { service ->
                service.getStore(storeId)
            }.map { response ->
                val store = response.data
                val detail = store.readStoreDetail()
                val cmsStore = store.readCmsStore()
                // A blank description is turned into null, so whitespace-only text is treated as
                // no description.
                val description = cmsStore.readMoreDescriptionValue?.takeIf { it.isNotBlank() }
                val images = cmsStore.imagesValue.map(UrlNormalizer::normalize)
                val phones =
                    store.readPhoneNumbers()
                        .filter { it.type2 == 5 }
                        .map { Contact(name = it.label2, value = it.value2) }
                val features =
                    cmsStore.fieldServicesValue.map {
                        FieldService(
                            name = it.nameValue,
                            description = it.descriptionValue,
                            logoPath = UrlNormalizer.normalize(it.logoPathValue),
                        )
                    }

                StoreDetail(
                    id = detail.uidAlias,
                    label = detail.label,
                    address = detail.addressAlias,
                    storeGroupId = detail.storeGroupIdAlias,
                    city = detail.city,
                    openingHours = detail.openingHours,
                    readMoreDescriptionValue = description,
                    images = images,
                    phones = phones,
                    features = features,
                    latitude = detail.latitude,
                    longitude = detail.longitude,
                    termsAndConditionsUrl = cmsStore.termsAndConditionsUrlValue ?: "",
                    isWithoutProducts = detail.isWithoutProducts,
                )
            }
        )
    }

    // Links that already start with the app's scheme are used as they are
    private fun startsWithPrefix(scheme: String, url: String?): Boolean {
        // A null url is never treated as starting with the scheme.
        return url != null && url.startsWith(scheme)
    }

}
