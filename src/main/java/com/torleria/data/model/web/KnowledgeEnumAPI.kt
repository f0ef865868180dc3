package com.torleria.data.model.web

/** How a customer heard of the store, as the subscription form offers it. No value is known from the code yet. */
enum class KnowledgeEnumAPI(val apiKey: String, val label: String)
