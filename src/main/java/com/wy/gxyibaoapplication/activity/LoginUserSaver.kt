/*
 * Stores each login result that carries data on the saved login user.
 */
package com.wy.gxyibaoapplication.activity

import com.wy.gxyibaoapplication.bean.DRLoginResult
import kotlinx.coroutines.flow.FlowCollector
import app.privobex.util.AppConfig

object LoginUserSaver : FlowCollector<DRLoginResult> {

    override suspend fun emit(value: DRLoginResult) {
        // Results with null data are dropped, and nothing is stored when AppConfig.loginUser is
        // itself null.
        if (value.data != null) {
            AppConfig.loginUser?.drResult = value
        }
    }
}
