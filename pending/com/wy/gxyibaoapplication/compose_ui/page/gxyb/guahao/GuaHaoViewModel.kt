package com.wy.gxyibaoapplication.compose_ui.page.gxyb.guahao

import app.ui.guahao.GuaHaoRepository
import app.ui.guahao.HospitalBean2
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.BaseViewModel

class GuaHaoViewModel(val repository: GuaHaoRepository): BaseViewModel() {
    /**
     * Assign a new list to notify collectors; changing this list in place is not observed.
     */
    var items = MutableStateFlow<ArrayList<HospitalBean2>>(ArrayList())
    var loading = MutableStateFlow(false)
}
