/*
 * Holds a route name plus an optional news URL, title and type so they can be passed through a
 * Bundle as a Parcelable. writeToParcel and the Parcel constructor both use the order route, URL,
 * title, type, and they must stay in that order.
 */
package app.privobex.nav2

import android.os.Parcel
import android.os.Parcelable

data class GxybBundleData(
    val routeName: String,
    var newsUrl: String? = "",
    var urlTitle: String? = "",
    val newsType: String? = "",
) : Parcelable {
    companion object {
        /**
         * The JvmField annotation exposes CREATOR as a static field, which is where Android looks
         * for it when it unparcels.
         */
        @JvmField
        val CREATOR = GxybBundleDataCreator()

        class GxybBundleDataCreator : Parcelable.Creator<GxybBundleData?> {
            override fun createFromParcel(parcel: Parcel): GxybBundleData {
                return GxybBundleData(parcel)
            }

            override fun newArray(size: Int) = arrayOfNulls<GxybBundleData>(size)
        }
    }

    /**
     * A null route name read from the parcel becomes the text "null" through toString(). The other
     * three fields keep null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(routeName)
        parcel.writeString(newsUrl)
        parcel.writeString(urlTitle)
        parcel.writeString(newsType)
    }

    override fun describeContents(): Int {
        // Returns 0 because no field is a file descriptor.
        return 0
    }
}
