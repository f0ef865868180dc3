/*
 * Describes a GraphQL query with no variables that reads the visitor's current GDPR consent flag.
 * The Apollo client sends OPERATION_DOCUMENT and writes nothing for variables.
 * SdkVisitorConsentAdapter builds Data, whose nullable sdkVisitorConsent holds a single non-null
 * consent Boolean, and rootField roots the matching selection at the query type.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.SdkVisitorConsentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import app.graphql.fragments.VisitorConsentQuery
import app.graphql.QueryType
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A plain class with no properties, so equality and hashing are written by hand below.
 */
class GetGdprConsentQuery() : Query<GetGdprConsentQuery.Data> {
    /**
     * Any two instances are equal since there is no state to compare, and the exact class check
     * means a subclass instance is never equal.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetGdprConsentQuery::class

    /**
     * Every instance returns the class's hash, which keeps hashing consistent with equals.
     */
    override fun hashCode(): Int = GetGdprConsentQuery::class.hashCode()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * Left empty because getGDPRConsent declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<Data> = SdkVisitorConsentAdapter.obj()

    override fun rootField(): CompiledField {
        val version = QueryType.version
        val type = QueryType.type
        return CompiledField.Builder(
            name = "data",
            type = type
        )
        .selections(VisitorConsentQuery.operations).build()
        
    }

    /**
     * The data matching this schema.
     *
     * @param sdkVisitorConsent Current GDPR consent
     */
    data class Data(
        val sdkVisitorConsent: SdkVisitorConsent?,
    ) : Query.Data

    /**
     * Current GDPR consent
     */
    data class SdkVisitorConsent(
        val consent: Boolean,
    )

    companion object {
        const val OPERATION_ID: String = "5ecc0a90220a2a827df2e3923ab129b0a2ef0303703cd08bac4b7a9ede232682"

        /**
         * The minimized GraphQL document sent to the server.
         * The un-minimized version is:
         *
         * query getGDPRConsent {
         *   sdkVisitorConsent {
         *     consent
         *   }
         * }
         */
        val OPERATION_DOCUMENT: String =
            """
            query getGDPRConsent { sdkVisitorConsent { consent } }
            """.trimIndent()

        const val OPERATION_NAME: String = "getGDPRConsent"
    }
}
