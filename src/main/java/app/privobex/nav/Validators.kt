/*
 * Checks password, mobile number and ID card input. Each function returns whether the text is
 * valid, and on failure it reports a Chinese message through its callback.
 */
package app.privobex.nav

import java.util.Locale
import java.util.regex.Pattern

object Validators {
    // 密码合法性验证
    fun isValidPassword(text: String, onErrPsw: (String) -> Unit): Boolean {
        // Trimming first means leading or trailing spaces are neither counted nor rejected.
        val input = text.trim()
        // 密码长度校验6-15位
        if (!Pattern.compile("\\S{6,15}").matcher(input).matches()) {
            onErrPsw("密码需在6-15位")
            return false
        }
        // 增加字母校验
        if (Pattern.compile("\\d{6,15}").matcher(input).matches()) {
            onErrPsw("请增加字母密码")
            return false
        }
        // 增加数字校验
        if (Pattern.compile("[a-zA-Z]{6,15}").matcher(input).matches()) {
            onErrPsw("请增加数字密码")
            return false
        }
        // 特殊字符校验
        if (!Pattern.compile("[a-zA-Z0-9]{6,15}").matcher(input).matches()) {
            onErrPsw("密码不能包含特殊字符")
            return false
        }
        return true
    }

    // 手机号验证
    fun isValidPhone(phoneText: String, onPhoneErrChange: (String) -> Unit): Boolean {
        if (phoneText.isEmpty()) {
            onPhoneErrChange("手机号不能为空")
            return false
        }
        // The phone text is not trimmed. It must be exactly 11 digits: a 1, then 3 to 9, then
        // eight more digits.
        return if (Pattern.matches(
                "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$",
                phoneText
            )
        ) {
            // An empty message on success lets the caller clear an error shown earlier.
            onPhoneErrChange("")
            true
        } else {
            onPhoneErrChange("请输入正确的手机号")
            false
        }
    }

    // 身份证号验证
    fun isValidIdCard(text: String, onErr: (String) -> Unit): Boolean {
        val input = text.trim()
        if (input.isEmpty()) {
            onErr("身份证不能为空!")
            return false
        }
        // 使用正则+加权算法校验
        // ① 1-6位表示：地址码, 7-14为：出生日期码, 15-17为：顺序码  , 18位为：校验码
        if (Pattern.matches(
                "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx])",
                input
            )
        ) {
            //②算法原理：
            //设定身份证号是6位数字地址码A1A2A3A4A5A6
            //8位数字出生日期码A7A8A9A10A11A12A13A14
            //3位数字顺序码A15A16A17
            //1位数字校验码A18
            //计算规则，对身份证前17位依次乘以权重
            //其中前17位权重如下：
            //7 9 10 5 8 4 2 1 6 3 7 9 10 5 8 4 2
            val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            val validateCode = arrayOf("1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2")
            val codeList: MutableList<String> = ArrayList()
            var j = 0
            // Stores one single-character string per char, so codeList[17] is the check character.
            for (aChar in input) {
                codeList.add(j, aChar.toString())
                j++
            }
            var sum = 0
            run {
                var i = 0
                // Only the first 17 characters are weighted. The regex above ensures they are
                // digits, so toInt gets a digit each time.
                while (i <= 16) {
                    //权重相乘并求和
                    sum += codeList[i].toInt() * w[i]
                    i++
                }
            }
            //计算校验码
            val modValue = sum % 11
            // For example, a sum of 200 gives 200 % 11 = 2, so the expected check character is X.
            val strVerifyCode = validateCode[modValue]
            // Uppercasing both sides lets a lowercase x match X.
            val check = strVerifyCode.uppercase(Locale.getDefault()) ==
                codeList[17].uppercase(Locale.getDefault())
            if (!check) {
                onErr("身份号输入有误!")
            }
            return check
        } else if (Pattern.matches(
                "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3})",
                input
            )
        ) {
            return true
        }
        onErr("身份号输入有误!")
        return false
    }
}
