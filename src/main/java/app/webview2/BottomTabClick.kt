package app.webview2

import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import app.privobex.login.BottomNavItem
import com.wy.gxyibaoapplication.compose_ui.main.gxyb.GxybMainViewModel

/** A tap on a bottom tab: opens its page, or for the e-voucher tab queries the voucher state. */
fun onTabClick(navCtrl: NavController, tab: BottomNavItem, mainVM: GxybMainViewModel, mainActivity: ComponentActivity) =
    LoginStateAction(navCtrl, tab, mainVM, mainActivity)()
