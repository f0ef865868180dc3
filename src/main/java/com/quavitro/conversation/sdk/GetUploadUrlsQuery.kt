/*
 * Describes one GraphQL query in the shape the Apollo runtime expects from a Query: it takes a
 * content type and gets back a pair of write and read URLs. Apollo calls serializeVariables to
 * send contentType with the document text, then parses the reply through adapter() into Data. In
 * Data, sdkUploadUrls is null when the server returns no object. Instances with the same
 * contentType compare equal, so they can stand in for one another as keys.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.ContentTypeAdapter
import graphql.adapters.SdkUploadUrlsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.fragments.UploadUrlsQuery
import app.graphql.QueryType

class GetUploadUrlsQuery(val contentType: String) : Query<GetUploadUrlsQuery.Data> {
    /**
     * Both URLs are non-null. hashCode multiplies writeUrl's hash by 31 before adding readUrl's,
     * so swapping the two URLs usually gives a different hash.
     */
    class SdkUploadUrls(val writeUrl: String, val readUrl: String) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkUploadUrls) return false
        if (writeUrl != other.writeUrl) return false
        if (readUrl != other.readUrl) return false
        return true
      }

      override fun hashCode(): Int {
        var hash = writeUrl.hashCode()
        hash = 31 * hash + readUrl.hashCode()
        return hash
      }

      override fun toString(): String {
        return "SdkUploadUrls(writeUrl=$writeUrl, readUrl=$readUrl)"
      }
    }

    class Data(val sdkUploadUrls: SdkUploadUrls?) : Query.Data {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (sdkUploadUrls != other.sdkUploadUrls) return false
        return true
      }

      override fun hashCode(): Int {
        var hash = sdkUploadUrls?.hashCode() ?: 0
        return hash
      }

      override fun toString(): String {
        return "Data(sdkUploadUrls=$sdkUploadUrls)"
      }
    }

    /**
     * obj() wraps the adapter so that it reads and writes the response as a JSON object. The shape
     * it fills has to match the selection set written in document().
     */
    override fun adapter(): Adapter<Data> = SdkUploadUrlsAdapter.obj()

    override fun serializeVariables(writer: JsonWriter,
                   customScalarAdapters: CustomScalarAdapters) = ContentTypeAdapter.writeContentType(writer, customScalarAdapters, this)

    override fun id(): String = "af2aecae4af3109d362f1b99e4c13d363b54d39ea341b0a7f24a80cae8ccfd6e"

    override fun name(): String = "getUploadUrls"

    /**
     * ${'$'} puts a literal dollar sign into the string. A bare $contentType would be read as
     * Kotlin string interpolation of the property.
     */
    override fun document(): String = "query getUploadUrls(${'$'}contentType: String!) { sdkUploadUrls(contentType: ${'$'}contentType) { writeUrl readUrl } }"

    override fun rootField(): CompiledField  = CompiledField.Builder("data", QueryType.type).selections(UploadUrlsQuery.operations).build()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetUploadUrlsQuery) return false
      if (contentType != other.contentType) return false
      return true
    }

    override fun hashCode() = contentType.hashCode()

    override fun toString(): String = "GetUploadUrlsQuery(contentType=$contentType)"
}
