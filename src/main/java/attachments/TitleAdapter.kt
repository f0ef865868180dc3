package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2
import p4.f_2
import p4.h_2

object TitleAdapter : Adapter<SelectActionAttachment> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): SelectActionAttachment {
        var title: String? = null

        while (true) {
            // title is required, so title!! throws if the object ends without it. A repeated title
            // key overwrites the earlier value.
            when (reader.k3(FIELD_NAMES)) {
                0 -> title = d_2.a.fromJson(reader, customScalarAdapters)
                else -> return SelectActionAttachment(title!!)
            }
        }
    }

    override fun toJson(writer: h_2, customScalarAdapters: CustomScalarAdapters, value: SelectActionAttachment) {
        writer.I1("title")
        d_2.a.toJson(writer, customScalarAdapters, value.title)
    }

    private val FIELD_NAMES = listOf("title")
}
