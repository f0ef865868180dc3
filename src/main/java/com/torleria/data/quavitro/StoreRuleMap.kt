/*
 * Loads a store-id to rule-id map from an XML resource once, at construction, and serves lookups
 * as Singles that fall back to the "-1" entry. getInstance keeps one shared instance with
 * double-checked locking, and the map is only read afterwards.
 */
package com.torleria.data.quavitro

import android.content.Context
import com.torleria.R
import io.reactivex.Single
import org.xmlpull.v1.XmlPullParser
import java.util.HashMap

class StoreRuleMap(context: Context) {
    /**
     * Null when parsing failed or an entry had no key; lookups then yield null and the Single
     * errors.
     */
    private var storeRules: Map<String?, String?>? = null

    init {
        storeRules = loadStoreRules(
            context,
            R.xml.store_targeting_rules
        )
    }

    /**
     * Reads `<entry key="...">value</entry>` elements of the XML resource into a map.
     */
    private fun loadStoreRules(context: Context, resId: Int): Map<String?, String?>? {
        val result = HashMap<String?, String?>()
        val parser = context.resources.getXml(resId)
        try {
            var eventType: Int = parser.eventType
            var currentKey: String? = null
            var currentText: String? = null
            // A start entry tag records its key, text inside it becomes the value, and the end tag
            // stores the pair and clears both. Example: <entry key="12">abc</entry> stores 12 to
            // abc; an entry with no text stores a null value.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        if (parser.name == "entry") {
                            currentKey = parser.getAttributeValue(null, "key")
                            // One keyless entry discards the whole map rather than being skipped.
                            if (currentKey == null) {
                                parser.close()
                                return null
                            }
                        }
                    }
                    XmlPullParser.TEXT -> {
                        if (currentKey != null) {
                            currentText = parser.text
                        }
                    }
                    XmlPullParser.END_TAG -> if (parser.name == "entry") {
                        result[currentKey] = currentText
                        currentKey = null
                        currentText = null
                    }
                }
                eventType = parser.next()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return result
    }

    fun getStoreRule(storeID: String): Single<String?> {
        // The lookup runs on subscription. A missing id uses the "-1" entry; with neither, the
        // Single fails instead of emitting.
        return Single.fromCallable {
            storeRules?.get(storeID) ?: storeRules?.get("-1")
        }
    }

    companion object {
        private var instance: StoreRuleMap? = null

        /**
         * The fast path reads without locking; the second check inside the lock stops two threads
         * from both creating an instance. Only the first caller's context is used.
         */
        fun getInstance(context: Context): StoreRuleMap {
            if (instance != null) {
                return instance!!
            }
            synchronized(
                StoreRuleMap::class.java
            ) {
                if (instance == null) {
                    instance =
                        StoreRuleMap(
                            context
                        )
                }
                return instance!!
            }
        }
    }
}
