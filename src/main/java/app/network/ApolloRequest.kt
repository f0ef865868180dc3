package app.network

/**
 * A request sent on the GraphQL socket (ApolloRequestHolder).
 */
interface ApolloRequest
