/*
 * Turns a selected tab label into a login type: 2 for the SMS label, otherwise 1.
 */
package app.login2

class LoginTypeSelector(private val onLoginType: (Int) -> Unit) : (String) -> Unit {
    override fun invoke(s: String) {
        if (s == "账号登录") {
            onLoginType(1)
        } else if (s == "短信快捷登录") {
            onLoginType(2)
        } else {
            onLoginType(1)
        }
    }
}
