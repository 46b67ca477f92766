/*
 * An album photo that can travel in a Bundle or an Intent as a Parcelable.
 */
package com.landeza.btsjungkookhdwallpaper.domain

import android.os.Parcel
import android.os.Parcelable

/** One photo of an album: photoUrl is shared and cropped, path is shown and saved. */
data class Photo(
    val photoId: String,
    val photoUrl: String,
    val path: String,
    val album: String
) : Parcelable {

    /**
     * The four fields are read back in this same order by createFromParcel, so the two must change
     * together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(photoId)
        dest.writeString(photoUrl)
        dest.writeString(path)
        dest.writeString(album)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Photo> {
            // The !! reads succeed because writeToParcel writes only the non-null fields.
            override fun createFromParcel(source: Parcel) =
                Photo(source.readString()!!, source.readString()!!, source.readString()!!, source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Photo>(size)
        }
    }
}
