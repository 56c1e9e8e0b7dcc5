package app.login2

import androidx.compose.material.ScaffoldState

/** The scaffold state the login route hands to its page. */
typealias PageState = ScaffoldState
