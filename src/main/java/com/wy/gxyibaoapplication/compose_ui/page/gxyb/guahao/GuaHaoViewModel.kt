package com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao

import androidx.navigation.NavController
import app.ui.guahao.GuaHaoRepository
import app.ui.guahao.HospitalBean2
import app.ui.guahao.getGHHospitalListData
import app.ui.guahao.getGHJLData
import app.ui.guahao.getYYGHData
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

class GuaHaoViewModel(val repository: GuaHaoRepository): BaseViewModel() {
    /**
     * Assign a new list to notify collectors; changing this list in place is not observed.
     */
    var items = MutableStateFlow<ArrayList<HospitalBean2>>(ArrayList())
    var loading = MutableStateFlow(false)

    /** Loads the hospitals taking online registration into [items]. */
    fun loadHospitalList() = getGHHospitalListData()

    /** Opens the hospital's 预约挂号 H5 page. */
    fun bookAppointment(agencyId: String, branchNode: String, navController: NavController) =
        getYYGHData(agencyId, branchNode, navController)

    /** Opens the hospital's 挂号记录 H5 page. */
    fun openRecord(agencyId: String, branchNode: String, navController: NavController) =
        getGHJLData(agencyId, branchNode, navController)
}
