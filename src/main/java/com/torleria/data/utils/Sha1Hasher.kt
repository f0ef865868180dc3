package com.torleria.data.utils

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Utilitaire de hashage (SHA-1).
 *
 * Permet de générer une empreinte unique d’un texte donné.
 */
object Sha1Hasher {

    /**
     * Retourne le SHA-1 hexadécimal d’un texte.
     *
     * Exemple :
     * sha1Hex("hello") -> "aaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d"
     */
    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    fun sha1Hex(text: String): String {

        val md = MessageDigest.getInstance("SHA-1")

        // UTF-8 keeps the hash the same whatever the device default charset.
        val bytes = text.toByteArray(Charset.forName("UTF-8"))

        md.update(bytes, 0, bytes.size)

        // The 20 digest bytes give a 40-character lowercase hex string.
        return toHex(md.digest())
    }

    /**
     * Convertit un tableau de bytes en chaîne hexadécimale.
     */
    private fun toHex(bytes: ByteArray): String {

        val hex = CharArray(2)
        val result = StringBuilder()

        for (b in bytes) {

            // High nibble first. For byte 0xA7, i is 10 and then 7, which appends "a7".
            var i = (b.toInt() ushr 4) and 0x0f

            var j = 0

            while (true) {

                hex[j] =
                    if (i in 0..9)
                        ('0'.code + i).toChar()
                    else
                        ('a'.code + (i - 10)).toChar()

                i = b.toInt() and 0x0f

                // The loop runs exactly twice, with j at 0 and then 1, so it fills both hex
                // characters.
                if (j++ >= 1) break
            }

            result.append(hex)
        }

        return result.toString()
    }
}
