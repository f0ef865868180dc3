/*
 * Converts a SubscribeUser into a SubscribeUserPayload. Three lookups turn the user's civility,
 * domain and knowledge labels into enum apiKey values, and the mapping requires all three to
 * match. Up to three optional contact cards are flattened into numbered contact fields.
 */
package com.torleria.data.model.web

import app.model.SubscribeUser

/**
 * Each lookup result is forced with !!, so a label that matches no entry throws
 * NullPointerException. The email address fills both email and mail2, and a missing contact card
 * leaves its five fields null.
 */
fun toPayload(subscribeUser: SubscribeUser) = SubscribeUserPayload(
    siret = subscribeUser.siretNumber,
    owner = subscribeUser.ownerName,
    civility = findCivilityLabel(subscribeUser.civility)!!,
    company = subscribeUser.companyName,
    country = findCountryLabel(subscribeUser.domain)!!,
    address = subscribeUser.address,
    postalCode = subscribeUser.zipCode,
    city = subscribeUser.city,
    cellphone = subscribeUser.cellphoneNumber,
    phone = subscribeUser.phoneNumber,
    email = subscribeUser.emailAddress,
    mail2 = subscribeUser.emailAddress,
    how = findRegionLabel(subscribeUser.knowledge)!!,
    store = subscribeUser.storeId,
    moreInfo = subscribeUser.comment,
    contact1FirstName = subscribeUser.moreCardOne?.firstName,
    contact1LastName = subscribeUser.moreCardOne?.lastName,
    contact1Function = subscribeUser.moreCardOne?.position,
    contact1Mobile = subscribeUser.moreCardOne?.cellphoneNumber,
    contact1Email = subscribeUser.moreCardOne?.emailAddress,
    contact2FirstName = subscribeUser.moreCardTwo?.firstName,
    contact2LastName = subscribeUser.moreCardTwo?.lastName,
    contact2Function = subscribeUser.moreCardTwo?.position,
    contact2Mobile = subscribeUser.moreCardTwo?.cellphoneNumber,
    contact2Email = subscribeUser.moreCardTwo?.emailAddress,
    contact3FirstName = subscribeUser.moreCardThree?.firstName,
    contact3LastName = subscribeUser.moreCardThree?.lastName,
    contact3Function = subscribeUser.moreCardThree?.position,
    contact3Mobile = subscribeUser.moreCardThree?.cellphoneNumber,
    contact3Email = subscribeUser.moreCardThree?.emailAddress
)

/**
 * Walks ActivityDomainEnumAPI in declaration order and returns the apiKey of the first entry whose
 * label equals the input, or null if none does.
 */
private fun findCountryLabel(label: String?): String? {
    for (tradeType in ActivityDomainEnumAPI.values()) {
        if (tradeType.label == label) {
            return tradeType.apiKey
        }
    }
    return null
}

/**
 * Does the same first-match scan over CivilityEnumAPI; unlike the other two lookups it is public.
 */
fun findCivilityLabel(civility: String): String? {
    for (item in CivilityEnumAPI.values()) {
        if (item.label == civility) {
            return item.apiKey
        }
    }
    return null
}

/**
 * Does the same scan over KnowledgeEnumAPI, and its result feeds the payload's how field.
 */
private fun findRegionLabel(label: String?): String? {
    for (channel in KnowledgeEnumAPI.values()) {
        if (channel.label == label) {
            return channel.apiKey
        }
    }
    return null
}
