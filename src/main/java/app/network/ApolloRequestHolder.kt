/*
 * Lets a typed Apollo request of any operation data type be passed around as the untyped
 * ApolloRequest.
 */
package app.network

import com.apollographql.apollo3.api.Operation

class ApolloRequestHolder<D : Operation.Data>(
    val request: com.apollographql.apollo3.api.ApolloRequest<D>
) : ApolloRequest
