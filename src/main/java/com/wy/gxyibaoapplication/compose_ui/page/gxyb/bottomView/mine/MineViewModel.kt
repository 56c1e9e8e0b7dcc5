/*
 * View model with no members of its own beyond what BaseViewModel supplies.
 */
package com.wy.gxyibaoapplication.compose_ui.page.gxyb.bottomView.mine

import app.login.LoginBase
import viewmodel.BaseViewModel

class MineViewModel(repository: LoginBase) : BaseViewModel() {
}
