package app.network

import com.apollographql.apollo3.api.e_2
import com.apollographql.apollo3.api.j1_2

/**
 * D ties this holder to the data type of request.
 */
class ApolloRequestHolder<D : j1_2.a_2>(
    val request: e_2<D>
) : ApolloRequest
