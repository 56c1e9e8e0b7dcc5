/*
 * Holds a user identifier, its type and a nickname, which Gson reads from the identifier,
 * identifierType and nickName keys, and passes them between Android components as a Parcelable.
 */
package com.wy.gxyibaoapplication.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 *
 *
"identifier": "",
"identifierType": "",
"nickName": "支付宝昵称"
 *
 * */
data class ZfbUserShareInfo(
    @SerializedName("identifier")
    var user_id: String? = "",
    @SerializedName("identifierType")
    var type: String? = "",
    @SerializedName("nickName")
    var nickName:String?=""
) :Parcelable{
/**
 * Gson uses the Kotlin property names (user_id, type), not the SerializedName keys, and leaves out null
 * fields by default.
 */
override fun toString(): String {
    return Gson().toJson(this)
}
    /**
     * Reads the three strings in the order writeToParcel writes them: user_id, type, nickName.
     * Reordering one side shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
         parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user_id)
        parcel.writeString(type)
        parcel.writeString(nickName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the class's static CREATOR field when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ZfbUserShareInfo> {
        override fun createFromParcel(parcel: Parcel): ZfbUserShareInfo {
            return ZfbUserShareInfo(parcel)
        }

        override fun newArray(size: Int): Array<ZfbUserShareInfo?> {
            return arrayOfNulls(size)
        }
    }

}
