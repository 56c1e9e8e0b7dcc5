/*
 * Describes one menu entry with defaults for the icon resource, menu enum and text fields, plus an
 * optional child list that nests entries into a tree. @Parcelize generates the Parcel code from
 * the constructor properties.
 */
package com.wy.gxyibaoapplication.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.beltadex.guigangyibao.R
import com.wy.gxyibaoapplication.config.YiBaoServerConfig
import kotlinx.parcelize.Parcelize

/**
 * 类说明：菜单实体
 *
 */
@Parcelize
data class MenuBean(

        val menuName: String,

        var resouceID: Int = R.mipmap.icon_menu_loading,

        val menuEnum: YiBaoServerConfig.YiBaoMenuEnum = YiBaoServerConfig.YiBaoMenuEnum.default,

        var description: String? = "",

        var webUrl: String? = null,

        var webIcon: String? = null,

        var eventId: String? = "",

        var childMenuBeanList: ArrayList<MenuBean>? = null
) :Parcelable {

        // 以 JSON 形式输出类的内容
        override fun toString(): String {
                val gson = Gson()
                // Gson walks childMenuBeanList recursively, so the output includes the whole
                // subtree; null fields are left out under default Gson settings.
                val jsonStr = gson.toJson(this)
                return jsonStr
        }
}
