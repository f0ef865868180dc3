/*
 * Holds the access token, conversation id and optional extra token a video call needs, and carries
 * them between components as a Parcelable.
 */
package com.quavitro.conversation.sdk.feature.video

import android.os.Parcel
import android.os.Parcelable

class VideoCredentials(
    val videoAccessToken: String,
    val conversationId: String,
    val extraToken: String?
) : Parcelable {
    /**
     * Fields are written in constructor order, and createFromParcel must read them in the same
     * order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoAccessToken)
        out.writeString(conversationId)
        out.writeString(extraToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<VideoCredentials> {

        override fun createFromParcel(parcel: Parcel): VideoCredentials {
            return VideoCredentials(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoCredentials?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoCredentials> = ParcelCreator()
    }
}
