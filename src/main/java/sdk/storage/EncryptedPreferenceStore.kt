/*
 * Wraps one process-wide encrypted SharedPreferences instance, which init must create before
 * anything is stored. Writes and reads pick the typed SharedPreferences call from the runtime type
 * of the value or default, and a flag selects string sets. The ConsentType helpers only map an
 * item to its key. Until init runs, writes and removals log a warning and reads return the
 * caller's default.
 */
package sdk.storage

import android.content.Context
import android.content.SharedPreferences
import app.chatbox.ui.createEncryptedPreferences
import com.quavitro.conversation.sdk.feature.logger.Logger
import java.io.Serializable
import sdk.graylog.log

internal object EncryptedPreferenceStore {
    /**
     * Null until init, and every member checks it, so calls made before init change nothing.
     */
    private var preferences: SharedPreferences? = null

    @JvmStatic
    fun init(context: Context) {
        preferences = createEncryptedPreferences(context, "quavitro-sdk-encrypted-preferences")
    }

    /**
     * Each branch opens its own editor and saves with apply, which persists asynchronously. A
     * value of an unlisted type, such as Double, throws IllegalArgumentException instead of being
     * stored.
     */
    fun write(key: String, value: Any, isStringSet: Boolean) {
        preferences?.let { pref ->
            if (isStringSet) {
                // A value that is not a Set throws ClassCastException at this cast, and element
                // types are not checked.
                pref.edit().putStringSet(key, value as Set<String?>).apply()
            } else {
                when (value) {
                    is Long -> pref.edit().putLong(key, value).apply()
                    is String -> pref.edit().putString(key, value).apply()
                    is Int -> pref.edit().putInt(key, value).apply()
                    is Boolean -> pref.edit().putBoolean(key, value).apply()
                    is Float -> pref.edit().putFloat(key, value).apply()
                    else -> throw IllegalArgumentException("This type can't be saved into preferences")
                }
            }
        } ?: log(Logger.Level.WARNING, "Preferences are not initialized")
    }

    fun remove(key: String) {
        with(preferences?.edit()) {
            if (this == null) {
                this@EncryptedPreferenceStore.log(Logger.Level.WARNING, "Preferences are not initialized")
                return
            }
            remove(key)
            apply()
        }
    }

    /**
     * The default is a String, so readValue reads this key with getString.
     */
    fun readFlags(key: String): Any = readValue(key, "false|false|false|false")

    fun writeStringSet(item: ConsentType, value: Set<String?>) {
        write(item.key, value, true)
    }

    fun writeString(key: String?, value: String) {
        // A null key throws NullPointerException here instead of being written.
        write(key!!, value, false)
    }

    fun readItemDefault(item: ConsentType, default: Any): Any = readValue(item.key, default as Serializable)

    fun removeItem(item: ConsentType) {
        remove(item.key)
    }

    @JvmStatic
    fun readItem(item: ConsentType, default: Serializable, isStringSet: Boolean): Any = readValue(item.key, default, isStringSet)

    fun writeItem(item: ConsentType, value: Any) {
        write(item.key, value, false)
    }

    // Falls back to the given default when preferences are not initialized or the stored value is null.
    @JvmStatic
    fun readValue(key: String, default: Serializable, isStringSet: Boolean = false): Any {
        // For example, a default of 5 is an Int and goes to getInt, while 5L goes to getLong. A
        // key stored under another type makes the SharedPreferences getter throw
        // ClassCastException.
        return preferences?.run {
            if (isStringSet) {
                this.getStringSet(key, default as Set<String?>)
            } else {
                if (default is Long) {
                    this.getLong(key, default)
                } else if (default is String) {
                    this.getString(key, default)
                } else if (default is Int) {
                    this.getInt(key, default)
                } else if (default is Boolean) {
                    this.getBoolean(key, default)
                } else if (default is Float) {
                    this.getFloat(key, default)
                } else {
                    Throwable("This type cannot be saved into preferences.")
                }
            }
        } ?: default
    }
}
