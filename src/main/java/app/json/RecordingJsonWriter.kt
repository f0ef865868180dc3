/*
 * Wraps another JsonWriter and forwards each call to it, returning the wrapper itself so chained
 * calls stay on the wrapper. The one exception is value(Upload): the wrapped writer receives a
 * JSON null in its place, and the Upload is kept in a map under the path the wrapped writer
 * reports at that moment. After writing, the caller reads valuesByPath to learn which Upload stood
 * at which path.
 */
package app.json

import com.apollographql.apollo3.api.Upload
import com.apollographql.apollo3.api.json.JsonNumber
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Delegating writer that records each [Upload] value under the current path instead of passing it on
 */
class RecordingJsonWriter(private val wrappedWriter: JsonWriter) : JsonWriter {
    /**
     * Written only by value(Upload) and holds one entry per distinct path string.
     */
    private val mutableValuesByPath = mutableMapOf<String, Upload>()
    /**
     * Returns the backing map itself, typed as read-only, so it also shows uploads recorded after
     * this getter was read.
     */
    val valuesByPath: Map<String, Upload> get() = mutableValuesByPath

    override fun beginArray(): RecordingJsonWriter {
        wrappedWriter.beginArray()
        return this
    }

    override fun endArray(): RecordingJsonWriter {
        wrappedWriter.endArray()
        return this
    }

    /**
     * close and flush act on the wrapped writer only. The recorded map is untouched and stays
     * readable afterwards.
     */
    override fun close() {
        wrappedWriter.close()
    }

    override fun beginObject(): RecordingJsonWriter {
        wrappedWriter.beginObject()
        return this
    }

    /**
     * The wrapper keeps no position of its own, so map keys and this path come from the same
     * source.
     */
    override val path: String
        get() = wrappedWriter.path

    override fun endObject(): RecordingJsonWriter {
        wrappedWriter.endObject()
        return this
    }

    override fun flush() {
        wrappedWriter.flush()
    }

    override fun name(name: String): RecordingJsonWriter {
        wrappedWriter.name(name)
        return this
    }

    override fun nullValue(): RecordingJsonWriter {
        wrappedWriter.nullValue()
        return this
    }

    override fun value(value: Double): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Int): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Long): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    /**
     * Keyed by wrappedWriter.path before nullValue() runs. A later value with the same key replaces the
     * earlier one.
     */
    override fun value(value: Upload): RecordingJsonWriter {
        mutableValuesByPath[wrappedWriter.path] = value
        // Writing null gives the already-written name a value, so the wrapped output keeps its
        // structure.
        wrappedWriter.nullValue()
        return this
    }

    override fun value(value: String): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: JsonNumber): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }

    override fun value(value: Boolean): RecordingJsonWriter {
        wrappedWriter.value(value)
        return this
    }
}
