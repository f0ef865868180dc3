package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2
import p4.f_2
import p4.h_2

object ImageAttachmentAdapter : Adapter<ImageAttachment> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): ImageAttachment {
        var url: Any? = null
        var mimeType: String? = null
        var fileName: String? = null

        // All three keys are required. If one is missing, its !! throws NullPointerException once
        // the object ends.
        while (true) {
            // Indices follow FIELD_NAMES (fileName, mimeType, url), not the order the locals are
            // declared in.
            when (reader.k3(FIELD_NAMES)) {
                0 -> fileName = d_2.a.fromJson(reader, customScalarAdapters)
                1 -> mimeType = d_2.a.fromJson(reader, customScalarAdapters)
                2 -> url = d_2.g.fromJson(reader, customScalarAdapters)
                else -> return ImageAttachment(fileName!!, mimeType!!, url!!)
            }
        }
    }

    override fun toJson(writer: h_2, customScalarAdapters: CustomScalarAdapters, value: ImageAttachment) {
        writer.I1("fileName")
        d_2.a.toJson(writer, customScalarAdapters, value.fileName)
        writer.I1("mimeType")
        d_2.a.toJson(writer, customScalarAdapters, value.mimeType)
        writer.I1("url")
        d_2.g.toJson(writer, customScalarAdapters, value.url)
    }

    private val FIELD_NAMES = listOf("fileName", "mimeType", "url")
}
