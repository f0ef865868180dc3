/*
 * Carries the camera, microphone and camera-facing choices between components as a Parcelable.
 * Fields are written in a fixed order that CREATOR reads back.
 */
package com.quavitro.conversation.sdk.feature.video

import android.os.Parcel
import android.os.Parcelable
import video.CameraState

class VideoSettings(
  var isCameraEnabled: Boolean,
  var isMicrophoneEnabled: Boolean,
  var cameraSource: CameraState.CameraFacing?
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {

    // Booleans are written as 1 or 0, and any nonzero value reads back as true.
    dest.writeInt(if (isCameraEnabled) 1 else 0)
    dest.writeInt(if (isMicrophoneEnabled) 1 else 0)

    // A 1/0 marker comes before the facing's enum name, so a null facing writes only 0.
    cameraSource?.let {
      dest.writeInt(1)
      dest.writeString(it.name)
    } ?: run {
      dest.writeInt(0)
    }

  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VideoSettings> =
      object : Parcelable.Creator<VideoSettings> {
        // Reads follow the write order: camera, microphone, marker, then name.
        override fun createFromParcel(source: Parcel): VideoSettings {
          return VideoSettings(
            source.readInt() != 0,
            source.readInt() != 0,
            if (source.readInt() == 0) null else CameraState.CameraFacing.valueOf(source.readString()!!)
          )
        }

        override fun newArray(size: Int): Array<VideoSettings?> {
          return arrayOfNulls(size)
        }
      }
  }
}
