/*
 * Parcelable holder for the route name, web URL, certificate type and coordinates, so they can
 * travel inside a Bundle or Intent. The Parcel constructor must read the fields in exactly the
 * order writeToParcel writes them.
 */
package app.elromex.nav

import android.os.Parcel
import android.os.Parcelable

data class DzpzBundleData(
    val routeName: String,
    var webUrl: String? = "",
    val dzpzType: String,
    var longitude: String?,
    var latitude: String?,
) : Parcelable {

    /**
     * Reads in write order. For routeName and dzpzType, a null string becomes the text "null"
     * through toString, so those two fields never come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(routeName)
        parcel.writeString(webUrl)
        parcel.writeString(dzpzType)
        parcel.writeString(longitude)
        parcel.writeString(latitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static member named CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR: Parcelable.Creator<DzpzBundleData> {

        override fun createFromParcel(parcel: Parcel): DzpzBundleData {
            return DzpzBundleData(parcel)
        }

        override fun newArray(size: Int): Array<DzpzBundleData?> {
            return arrayOfNulls(size)
        }

    }
}
