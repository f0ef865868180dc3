/*
 * A sealed hierarchy, so a when over attachments must cover every subclass. Only File and Image go
 * through a Parcel, and both write and read the same three strings in one order: fileName,
 * mimeType, url. Cards and product offers hold arrays of Action, whose subclasses fix their
 * ActionType.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * What a message carries besides its text: files and images, cards, offers, quick replies,
 * links and escalations.
 */
@Keep
sealed class MessageAttachment {

    /** A file; an image is a file whose MIME type is an image. */
    @Keep
    open class File(val fileName: String, val mimeType: String, val url: String) : MessageAttachment(), Parcelable {
        /**
         * A case-sensitive prefix test: "image/png" counts, while "Image/PNG" and
         * "application/pdf" do not.
         */
        fun isImage(): Boolean = mimeType.startsWith("image/")

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order must match createFromParcel, which reads the strings back by position.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fileName)
            dest.writeString(mimeType)
            dest.writeString(url)
        }

        companion object CREATOR : Parcelable.Creator<File> {
            /**
             * A null string read back becomes empty through orEmpty, so rebuilt files never hold
             * null fields.
             */
            override fun createFromParcel(source: Parcel) =
                File(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int): Array<File?> = arrayOfNulls(size)
        }
    }

    /**
     * Adds no fields and reuses File's writeToParcel; its own CREATOR rebuilds an Image instead of
     * a File.
     */
    @Keep
    class Image(fileName: String, mimeType: String, url: String) : File(fileName, mimeType, url) {
        companion object CREATOR : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel) =
                Image(source.readString().orEmpty(), source.readString().orEmpty(), source.readString().orEmpty())

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }

    @Keep
    enum class ActionType { LINK, SELECT }

    /**
     * Each subclass passes its type to this constructor, so LinkAction is always LINK and
     * SelectAction is always SELECT.
     */
    @Keep
    sealed class Action(val type: ActionType) : MessageAttachment()

    @Keep
    class LinkAction(val url: String, val title: String? = null) : Action(ActionType.LINK)

    @Keep
    class SelectAction(val title: String) : Action(ActionType.SELECT)

    @Keep
    class CardImage(val url: String, val description: String?) : MessageAttachment()

    @Keep
    class Card(
        val image: CardImage?,
        val title: String?,
        val text: String?,
        val actions: Array<Action>,
    ) : MessageAttachment()

    @Keep
    class CardBundle(val title: String?, val cards: List<Card>, val actionType: ActionType) : MessageAttachment()

    @Keep
    class Offer(val description: String, val url: String) : MessageAttachment()

    @Keep
    class Product(val title: String, val productUrl: String) : MessageAttachment()

    /**
     * Prices are display strings, not numbers; offerPrice, availability and description may be
     * null.
     */
    @Keep
    class ProductOffer(
        val image: CardImage?,
        val name: String,
        val price: String,
        val offerPrice: String?,
        val availability: Availability?,
        val description: String?,
        val actions: Array<Action>,
    ) : MessageAttachment() {
        @Keep
        enum class AvailabilityStatus { AVAILABLE, UNAVAILABLE }

        @Keep
        class Availability(val status: AvailabilityStatus)
    }

    @Keep
    class ProductOfferBundle(val productOffers: List<ProductOffer>) : MessageAttachment()

    @Keep
    class QuickReplyMenu(val message: String, val choices: Array<String>) : MessageAttachment()

    @Keep
    class Link(val name: String, val url: String) : MessageAttachment()

    /** A video escalation's invitation, acceptance or end. */
    @Keep
    sealed class Escalation(val type: EscalationType?, val correlationId: String) : MessageAttachment() {
        @Keep
        class Invitation(type: EscalationType?, correlationId: String) : Escalation(type, correlationId)

        @Keep
        class Accept(type: EscalationType?, correlationId: String) : Escalation(type, correlationId)

        /**
         * Only Ended adds a reason; all three share the type and correlationId held by Escalation.
         */
        @Keep
        class Ended(type: EscalationType?, correlationId: String, val reason: String) : Escalation(type, correlationId)

        @Keep
        enum class EscalationType(val value: String) {
            VIDEO("VIDEO");

            companion object {
                /** VIDEO is the only escalation, so an unknown value is one too. */
                fun fromValue(value: String?): EscalationType = values().firstOrNull { it.value == value } ?: VIDEO

                /**
                 * This is the case-insensitive form of fromValue. Because VIDEO is both the only
                 * constant and the fallback, both methods return VIDEO for any input, "video" or
                 * null alike.
                 */
                fun fromString(value: String?): EscalationType = values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: VIDEO
            }
        }
    }
}
