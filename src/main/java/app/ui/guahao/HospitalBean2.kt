package app.ui.guahao

/** A hospital that takes online registration. */
data class HospitalBean2(
    var hospitalName: String? = "",
    var agencyId: String? = "",
    var branchNode: String? = ""
)
