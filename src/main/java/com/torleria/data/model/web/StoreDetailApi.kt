/*
 * Groups a store's phone numbers, details, schedule and CMS content into one object. Gson fills it
 * from the keys phone_numbers, infos, schedule and cms_store.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class StoreDetailApi(
    @SerializedName("phone_numbers") val phoneNumbers: List<PhoneNumberAPI>,
    @SerializedName("infos") val storeDetail: StoreAPIExt,
    @SerializedName("schedule") val storeSchedule: ScheduleAPI,
    @SerializedName("cms_store") val cmsStore: CmsStoreAPI
) {
    /**
     * Prints each nested object through that object's own toString.
     */
    override fun toString(): String =
        "StoreDetailAPI(" +
                "phoneNumbers=$phoneNumbers, " +
                "storeDetail=$storeDetail, " +
                "storeSchedule=$storeSchedule, " +
                "cmsStore=$cmsStore" +
                ")"
}
