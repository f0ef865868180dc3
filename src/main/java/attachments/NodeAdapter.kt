package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.d_2
import p4.f_2
import p4.h_2

object NodeAdapter : Adapter<CardAttachment.Image> {
    override fun fromJson(reader: f_2, customScalarAdapters: CustomScalarAdapters): CardAttachment.Image {
        var typename: String? = null
        while (true) {
            // Only __typename is read here. The first unmatched index breaks out of the loop
            // instead of returning.
            when (reader.k3(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the image link fragment reads the same object again
        reader.M()
        val image = ImageLinkAdapter.fromJson(reader, customScalarAdapters)
        // If the object had no __typename, typename!! throws only after the image link has been
        // read.
        return CardAttachment.Image(typename!!, imageLink = image)
    }

    override fun toJson(writer: h_2, customScalarAdapters: CustomScalarAdapters, value: CardAttachment.Image) {
        writer.I1("__typename")
        d_2.a.toJson(writer, customScalarAdapters, value.typename)
        // The image link fields follow __typename in the same object. No wrapping key is written
        // here.
        ImageLinkAdapter.toJson(writer, customScalarAdapters, value.imageLink)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
