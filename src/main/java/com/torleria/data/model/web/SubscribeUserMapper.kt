package com.torleria.data.model.web

import app.model.SubscribeUser

/**
 * Throws NullPointerException when civility, domain name or knowledge value matches no label. The
 * same email fills both email and mail2. A null card leaves its five contact fields null.
 */
fun toPayload(subscribeUser: SubscribeUser) = SubscribeUserPayload(
    siret = subscribeUser.siret,
    owner = subscribeUser.owner,
    civility = findCivilityLabel(subscribeUser.civilityTitle)!!,
    company = subscribeUser.company,
    country = findCountryLabel(subscribeUser.domainName)!!,
    address = subscribeUser.addressLine,
    postalCode = subscribeUser.postalCode,
    city = subscribeUser.cityName,
    cellphone = subscribeUser.cellphone,
    phone = subscribeUser.phone,
    email = subscribeUser.email,
    mail2 = subscribeUser.email,
    how = findRegionLabel(subscribeUser.knowledgeValue)!!,
    store = subscribeUser.store,
    moreInfo = subscribeUser.commentText,
    contact1FirstName = subscribeUser.cardOne?.givenName,
    contact1LastName = subscribeUser.cardOne?.familyName,
    contact1Function = subscribeUser.cardOne?.jobTitle,
    contact1Mobile = subscribeUser.cardOne?.phoneNumber,
    contact1Email = subscribeUser.cardOne?.email,
    contact2FirstName = subscribeUser.cardTwo?.givenName,
    contact2LastName = subscribeUser.cardTwo?.familyName,
    contact2Function = subscribeUser.cardTwo?.jobTitle,
    contact2Mobile = subscribeUser.cardTwo?.phoneNumber,
    contact2Email = subscribeUser.cardTwo?.email,
    contact3FirstName = subscribeUser.cardThree?.givenName,
    contact3LastName = subscribeUser.cardThree?.familyName,
    contact3Function = subscribeUser.cardThree?.jobTitle,
    contact3Mobile = subscribeUser.cardThree?.phoneNumber,
    contact3Email = subscribeUser.cardThree?.email
)

/**
 * Exact label match over TradeType values, where the first match wins. Null input or no match
 * gives null.
 */
private fun findCountryLabel(label: String?): String? {
    for (tradeType in TradeType.values()) {
        if (tradeType.label == label) {
            return tradeType.apiKey
        }
    }
    return null
}

/**
 * Exact label match over Civility. Returns null when nothing matches.
 */
fun findCivilityLabel(civility: String): String? {
    for (item in Civility.values()) {
        if (item.label == civility) {
            return item.apiKey
        }
    }
    return null
}

/**
 * Exact label match over AcquisitionChannel. Returns null when none matches.
 */
private fun findRegionLabel(label: String?): String? {
    for (channel in AcquisitionChannel.values()) {
        if (channel.label == label) {
            return channel.apiKey
        }
    }
    return null
}
