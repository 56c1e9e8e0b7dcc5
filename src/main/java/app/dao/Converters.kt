package app.dao

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Stores a menu's list of entries as JSON text. */
class Converters {
    fun enumListToString(enumList: ArrayList<String>?): String = Gson().toJson(enumList)

    fun stringToEnumList(json: String?): ArrayList<String>? {
        if (json == null) return null
        return Gson().fromJson(json, object : TypeToken<ArrayList<String>>() {}.type)
    }
}
