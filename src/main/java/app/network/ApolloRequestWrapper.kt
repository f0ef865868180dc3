/*
 * Holds one typed Apollo request so it can be handled through the untyped ApolloRequest type.
 */
package app.network

import com.apollographql.apollo3.api.Operation

class ApolloRequestWrapper<D : Operation.Data>(
    val request: com.apollographql.apollo3.api.ApolloRequest<D>
) : ApolloRequest
