package app.ui.guahao

/** A hospital that takes online registration (the list's own bean, [HospitalBean]). */
typealias HospitalBean2 = HospitalBean
