/*
 * Outcome of an API call: a value, an error, or nothing.
 */
package app.graphql2

sealed class ApiResult<out T> {
    class Success<out T>(val value: T): ApiResult<T>()
    class Failure<out T>(error: Exception): ApiResult<T>() {
        val error: Throwable = error
    }
    object Empty: ApiResult<Nothing>()
}
