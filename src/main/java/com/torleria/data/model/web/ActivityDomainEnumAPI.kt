package com.torleria.data.model.web

/** A customer's trade, as the subscription form offers it. No value is known from the code yet. */
enum class ActivityDomainEnumAPI(val apiKey: String, val label: String)
