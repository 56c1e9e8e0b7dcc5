/*
 * Carries a news item's title, file name, file link, optional MenuBean and url, and lets Android
 * pass it as a Parcel. writeToParcel and createFromParcel must keep one field order: three
 * strings, a 0/1 flag, the MenuBean when present, then url.
 */
package com.wy.gxyibaoapplication.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class YbNewsData(var title: String?, var fileName: String? = "",var fileLink: String? = "",var menuBean: MenuBean? = null, var url: String): Parcelable {

    override fun toString(): String {
        return Gson().toJson(this)
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(fileName)
        parcel.writeString(fileLink)
        // The flag tells the reader whether a MenuBean follows; 0 reads back as null.
        if (menuBean == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            menuBean?.writeToParcel(parcel, flags)
        }
        parcel.writeString(url)
    }
    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<YbNewsData>{
        override fun createFromParcel(parcel: Parcel): YbNewsData {
            // Reads follow write order; url is non-null, so the last read is asserted with !!.
            return YbNewsData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<MenuBean>().createFromParcel(
                    parcel
                ), parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<YbNewsData?> {
            return arrayOfNulls(size)
        }
    }
}
