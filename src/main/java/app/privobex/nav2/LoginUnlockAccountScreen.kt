package app.privobex.nav2

/** The unlock route's body (gxyb_login_unlock_account) under the name the graph gives it. */
typealias LoginUnlockAccountScreen = SmsVerifyRouteLambda
