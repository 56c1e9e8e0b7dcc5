/*
 * Holds sixteen nullable string fields that Gson fills from the JSON keys in the SerializedName
 * annotations, and that Android can pass between components as a Parcelable. writeToParcel writes
 * the fields one by one in declaration order, and the Parcel constructor reads them back in that
 * same order. Both lists must therefore change together whenever a field is added, removed or
 * moved.
 */
package com.wy.gxyibaoapplication.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * 医疗账户收支信息
 * */
data class YiLiaoZhangHuShouZhiInfo(
    @SerializedName("yab139")
    var yab139: String?,
    @SerializedName("aac001")
    var aac001: String?,
    @SerializedName("aac002")
    var aac002: String?,
    @SerializedName("aac003")
    var aac003: String?,
    @SerializedName("aac004")
    var aac004: String?,
    @SerializedName("aae001")
    var aae001: String?,
    @SerializedName("aaa097_desc")
    var aaa097: String?,
    @SerializedName("yke132")
    var yke132: String ?,
    @SerializedName("ykc075")
    var ykc075: String ?,
    @SerializedName("ykc074")
    var ykc074: String ?,
    @SerializedName("ykc077")
    var ykc077: String ?,
    @SerializedName("ykc160")
    var ykc160: String ?,
    @SerializedName("ykc161")
    var ykc161: String ?,
    @SerializedName("aae240")
    var aae240: String ?,
    @SerializedName("akc095")
    var akc095: String ?,
    @SerializedName("aae013")
    var aae013: String ?
):Parcelable{
    /**
     * Each readString call takes the next value in write order, and a null written by writeString
     * comes back as null, so unset fields survive the round trip.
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
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(yab139)
        parcel.writeString(aac001)
        parcel.writeString(aac002)
        parcel.writeString(aac003)
        parcel.writeString(aac004)
        parcel.writeString(aae001)
        // Written under the property name aaa097; the aaa097_desc key matters only to Gson, not to
        // parceling.
        parcel.writeString(aaa097)
        parcel.writeString(yke132)
        parcel.writeString(ykc075)
        parcel.writeString(ykc074)
        parcel.writeString(ykc077)
        parcel.writeString(ykc160)
        parcel.writeString(ykc161)
        parcel.writeString(aae240)
        parcel.writeString(akc095)
        parcel.writeString(aae013)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to rebuild
     * instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<YiLiaoZhangHuShouZhiInfo> {
        override fun createFromParcel(parcel: Parcel): YiLiaoZhangHuShouZhiInfo {
            return YiLiaoZhangHuShouZhiInfo(parcel)
        }

        override fun newArray(size: Int): Array<YiLiaoZhangHuShouZhiInfo?> {
            return arrayOfNulls(size)
        }
    }

}
