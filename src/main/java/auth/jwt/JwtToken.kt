/*
 * Parses a JWT string into its claims by splitting on dots, Base64url-decoding the first three
 * segments and reading the header and payload JSON with Gson. Construction throws
 * InvalidJwtException when there are fewer than three segments, and it throws on invalid Base64.
 * Only the payload is kept, and the signature is decoded but never verified.
 */
package auth.jwt

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.quavitro.conversation.sdk.QuaviTroSDK

/**
 * Basic, but handy, JWT implementation
 */
internal class JwtToken(
    val rawToken: String
) {

    /**
     * Fields map from claim names through SerializedName, and claims missing from the JSON keep
     * these defaults; exp and iat are seconds stored as Int.
     */
    internal data class JwtPayload(
        @SerializedName("https://quavitro.com/vuid")
        val vuid: String? = null,
        @SerializedName("https://quavitro.com/visitorProfileId")
        val profileId: String? = null,
        @SerializedName("https://quavitro.com/jid")
        val jid: String? = null,
        @SerializedName("iss")
        val iss: String? = null,
        @SerializedName("exp")
        val expirationTimestampInSeconds: Int = 0,
        @SerializedName("iat")
        val issuedAt: Int = 0,
        @SerializedName("https://quavitro.com/websiteId")
        val websiteId: Int = 0
    ) {
        /** The resource of the visitor's XMPP address, if it has one. */
        val resource: String?
            get() = jid?.substringAfter('/', "")?.ifEmpty { null }

        /**
         * Uses the JWTPayload prefix and the claim name iat rather than the property name
         * issuedAt.
         */
        override fun toString(): String {
            return "JWTPayload(vuid=$vuid, profileId=$profileId, jid=$jid, iss=$iss," +
                " expirationTimestampInSeconds=$expirationTimestampInSeconds, iat=$issuedAt," +
                " websiteId=$websiteId)"
        }
    }

    internal data class JwtHeader(
        @SerializedName("alg")
        val algorithm: String? = null
    ) {
        /**
         * Uses the JWTHeader prefix in place of the class name.
         */
        override fun toString(): String {
            return "JWTHeader(algorithm=$algorithm)"
        }
    }

    /**
     * Assigned once in init from the second segment.
     */
    internal val payload: JwtPayload

    init {
        // For "a.b.c.d" this gives four segments; anything past the third is ignored.
        val tokenSegments = rawToken.split(".")

        // Input such as "a.b" yields two segments and is rejected.
        if (tokenSegments.size < 3) {
            throw QuaviTroSDK.InvalidJwtException()
        }

        val gson = Gson()

        // Header and signature are decoded only to check the token's format
        val header: JwtHeader = gson.fromJson(decodeBase64Url(tokenSegments[0]), JwtHeader::class.java)
        payload = gson.fromJson(decodeBase64Url(tokenSegments[1]), JwtPayload::class.java)
        // The result is discarded, so this call only makes a malformed signature segment throw.
        decodeBase64Url(tokenSegments[2])
    }

    companion object {
        /**
         * URL_SAFE decodes the '-' and '_' alphabet, and the bytes are then read as UTF-8 text.
         */
        private fun decodeBase64Url(value: String): String {
            val decodedInBytes = Base64.decode(value, Base64.URL_SAFE)
            return String(decodedInBytes, charset("UTF-8"))
        }
    }
}
