package app.privobex.nav2

import com.google.gson.Gson
import com.wy.gxyibaoapplication.bean.LoginUser
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel
import app.privobex.util.AppConfig

suspend fun GxybMainViewModel.lastLoginUserCoroutine() {
    // A log out turns auto login off: then no user is restored.
    val userString = if (mmkvStore.decodeBool("userInfo_auto_login", false)) mmkvStore.decodeString("lastUserInfo") else null
    /**Gson用法*/
    val gson = Gson()
    // Gson returns null for a null string, so loginUser and the emitted value may be null.
    val loginUser = gson.fromJson(userString, LoginUser::class.java)

    loginUserState.emit(loginUser)
    // Read back after emit so AppConfig matches the state's current value.
    AppConfig.loginUser = loginUserState.value
    "lastLogin====${loginUserState.value}"
}
