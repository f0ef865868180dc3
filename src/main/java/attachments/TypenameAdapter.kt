package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2
import p4.f_2
import p4.h_2

object TypenameAdapter : Adapter<ManagerType> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ManagerType {
        var typename: String? = null

        while (true) {
            when (reader.k3(FIELD_NAMES)) {
                0 -> typename = d_2.a.fromJson(reader, customScalarAdapters)
                else -> return ManagerType(typename!!)
            }
        }
    }

    override fun toJson(writer: h_2, customScalarAdapters: CustomScalarAdapters, value: ManagerType) {
        writer.I1("__typename")
        d_2.a.toJson(writer, customScalarAdapters, value.typename)
    }

    /**
     * The key keeps its leading underscores to match the JSON that toJson writes. If the key never
     * appears, typename!! throws.
     */
    private val FIELD_NAMES = listOf("__typename")
}
