/*
 * Retrofit endpoint that posts a satisfaction grade body with the platform as a query parameter.
 */
package satisfaction

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface SatisfactionService {
    @POST("conversations/grade")
    suspend fun postGrade(@Body payload: RequestBody, @Query("platform") platform: String): Response<Any>
}
