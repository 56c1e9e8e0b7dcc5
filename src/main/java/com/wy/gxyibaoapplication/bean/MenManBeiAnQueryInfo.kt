/*
 * Holds one query result record of seventeen nullable string fields, filled by Gson from JSON keys
 * with the same names and passed between Android components as a Parcelable. The CREATOR companion
 * rebuilds an instance through the Parcel constructor, which reads the strings back in exactly the
 * order writeToParcel writes them. Both sequences must follow the primary constructor's parameter
 * order, or values silently shift into neighbouring fields.
 */
package com.wy.gxyibaoapplication.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 查询结果实体，属性名与 JSON 键名一致
data class MenManBeiAnQueryInfo(
    @SerializedName(value = "aaz333") var aaz333: String?,
    @SerializedName(value = "yab139") var yab139:String?,
    @SerializedName(value = "aac001") var aac001:String?,
    @SerializedName(value = "aac002") var aac002:String?,
    @SerializedName(value = "aac003") var aac003:String?,
    @SerializedName(value = "aac004") var aac004:String?,
    @SerializedName(value = "aab001") var aab001:String?,
    @SerializedName(value = "aab004") var aab004:String?,
    @SerializedName(value = "yka026") var yka026:String?,
    @SerializedName(value = "aka121") var aka121:String?,
    @SerializedName(value = "akb020") var akb020:String?,
    @SerializedName(value = "akb021") var akb021:String?,
    @SerializedName(value = "ykb036") var ykb036:String?,
    @SerializedName(value = "aae030") var aae030:String?,
    @SerializedName(value = "aae031") var aae031:String?,
    @SerializedName(value = "aae016") var aae016:String?,
    @SerializedName(value = "ykc244") var ykc244:String?

): Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static field Android looks up when it
     * unparcels this type.
     */
    companion object CREATOR : Parcelable.Creator<MenManBeiAnQueryInfo> {
        override fun createFromParcel(parcel: Parcel): MenManBeiAnQueryInfo {
            return MenManBeiAnQueryInfo(parcel)
        }

        override fun newArray(size: Int): Array<MenManBeiAnQueryInfo?> {
            // Returns an array of nulls of the requested size for the caller to fill.
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads seventeen strings by position, so the first read goes to aaz333 and the seventeenth to
     * ykc244; a null written earlier comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * flags is unused; every field is written as a string, nulls included, so the reader always
     * finds seventeen entries.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aaz333)
        parcel.writeString(yab139)
        parcel.writeString(aac001)
        parcel.writeString(aac002)
        parcel.writeString(aac003)
        parcel.writeString(aac004)
        parcel.writeString(aab001)
        parcel.writeString(aab004)
        parcel.writeString(yka026)
        parcel.writeString(aka121)
        parcel.writeString(akb020)
        parcel.writeString(akb021)
        parcel.writeString(ykb036)
        parcel.writeString(aae030)
        parcel.writeString(aae031)
        parcel.writeString(aae016)
        parcel.writeString(ykc244)

    }

    override fun describeContents(): Int {
        // Zero signals that the parcelled contents hold no file descriptors.
        return 0
    }
}
