/*
 * Opens a SharedPreferences file whose entries are encrypted under a Keystore master key. Keys use
 * deterministic AES-256-SIV, so the same name always maps to the same stored key, and values use
 * AES-256-GCM.
 */
package app.chatbox.ui

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

internal fun createEncryptedPreferences(context: Context, filename: String): SharedPreferences {
    return EncryptedSharedPreferences.create(
            context.applicationContext,
            filename,
            MasterKey.Builder(context.applicationContext)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
}
