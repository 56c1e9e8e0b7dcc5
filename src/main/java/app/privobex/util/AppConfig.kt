/*
 * Holds app-wide settings read at runtime: release channel name, version code, app id and the
 * shared logged-in user.
 */
package app.privobex.util

import com.wy.gxyibaoapplication.bean.LoginUser

/**
 *  配置文件
 *  app启动初始化的配置在此处
 *
 * */
object AppConfig {
    /**
     * app 发布配置
     * */
    val channelName: String by lazy { "channel_update_app" }
    val versionCode: Int by lazy { 1000 }

    const val appId: String = "YOUR_APP_ID"

    var loginUser: LoginUser? = null

}
