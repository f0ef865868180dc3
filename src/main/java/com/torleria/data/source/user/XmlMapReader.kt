/*
 * Reads an XML resource of entry elements, each with a key attribute and text content, into a
 * string map by stepping through pull-parser events until END_DOCUMENT. A missing key attribute or
 * any exception makes the whole result null.
 */
package com.torleria.data.source.user

import android.content.Context
import org.xmlpull.v1.XmlPullParser

object XmlMapReader {
    fun readXmlMap(context: Context, hashMapResId: Int): Map<String, String>? {
        val kvPattern = HashMap<String?, String?>()
        val xml = context.resources.getXml(hashMapResId)
        try {
            var eventType = xml.eventType
            var key: String? = null
            var text: String? = null

            // A non-null key means the parser is inside an entry, so only text found there is
            // captured.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        when (xml.name) {
                            "entry" -> {
                                // One entry without a key discards every entry read so far and
                                // closes the parser before returning.
                                key = xml.getAttributeValue(null, "key") ?: run {
                                    xml.close()
                                    return null
                                }
                            }
                        }
                    }
                    XmlPullParser.TEXT -> {
                        if (key != null) {
                            text = xml.text
                        }
                    }
                    XmlPullParser.END_TAG -> {
                        if (xml.name == "entry") {
                            // A repeated key overwrites the earlier value. Resetting both
                            // variables keeps text outside entries from attaching to the next
                            // entry.
                            kvPattern[key] = text
                            key = null
                            text = null
                        }
                    }
                }
                eventType = xml.next()
            }
        } catch (e: Exception) {
            // Any parse error yields null rather than a partial map.
            e.printStackTrace()
            return null
        }
        @Suppress("UNCHECKED_CAST")
        return kvPattern as Map<String, String>
    }
}
