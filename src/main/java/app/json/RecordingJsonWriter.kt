package app.json

import com.apollographql.apollo3.api.w1_2
import p4.e_2
import p4.h_2

/**
 * Delegating writer that records each [w1_2] value under the current path instead of passing it on
 */
class RecordingJsonWriter(private val wrappedWriter: h_2) : h_2 {
    private val mutableValuesByPath = mutableMapOf<String, w1_2>()
    /**
     * A read-only view of the live map, not a copy: holders see entries added by later C1 calls.
     */
    val valuesByPath: Map<String, w1_2> get() = mutableValuesByPath

    /**
     * Each override returns this, not the wrapped writer's result, so chained calls keep going
     * through the recorder and later C1 values are still captured.
     */
    override fun P(): RecordingJsonWriter {
        wrappedWriter.P()
        return this
    }

    override fun D(): RecordingJsonWriter {
        wrappedWriter.D()
        return this
    }

    override fun close() {
        wrappedWriter.close()
    }

    override fun O(): RecordingJsonWriter {
        wrappedWriter.O()
        return this
    }

    override fun e(): String {
        return wrappedWriter.e()
    }

    override fun Z(): RecordingJsonWriter {
        wrappedWriter.Z()
        return this
    }

    override fun flush() {
        wrappedWriter.flush()
    }

    override fun I1(name: String): RecordingJsonWriter {
        wrappedWriter.I1(name)
        return this
    }

    override fun u3(): RecordingJsonWriter {
        wrappedWriter.u3()
        return this
    }

    override fun y0(value: Double): RecordingJsonWriter {
        wrappedWriter.y0(value)
        return this
    }

    override fun s0(value: Int): RecordingJsonWriter {
        wrappedWriter.s0(value)
        return this
    }

    override fun r0(value: Long): RecordingJsonWriter {
        wrappedWriter.r0(value)
        return this
    }

    /**
     * Keyed by wrappedWriter.e() before u3() runs. A later value with the same key replaces the
     * earlier one.
     */
    override fun C1(value: w1_2): RecordingJsonWriter {
        mutableValuesByPath[wrappedWriter.e()] = value
        // The wrapped writer gets u3() in place of the value.
        wrappedWriter.u3()
        return this
    }

    override fun S(value: String): RecordingJsonWriter {
        wrappedWriter.S(value)
        return this
    }

    override fun W2(value: e_2): RecordingJsonWriter {
        wrappedWriter.W2(value)
        return this
    }

    override fun Y0(value: Boolean): RecordingJsonWriter {
        wrappedWriter.Y0(value)
        return this
    }
}
