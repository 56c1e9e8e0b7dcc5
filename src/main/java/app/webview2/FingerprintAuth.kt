/*
 * Shows the system biometric prompt over the given activity and calls onSuccess once a fingerprint
 * is accepted. A new prompt, callback and cancellation signal are built on each call, and every
 * callback runs on the activity's main executor. Errors other than cancellations are shown to the
 * user as a toast through AppUtils.
 */
package app.webview2

import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import androidx.activity.ComponentActivity
import app.privobex.util.AppUtils

object FingerprintAuth {
    fun authenticate(mainActivity: ComponentActivity, onSuccess: () -> Unit) {
        // The negative button's listener is empty, so pressing it closes the prompt without
        // calling onSuccess.
        val biometricPrompt = BiometricPrompt.Builder(mainActivity)
            .setTitle("指纹验证")
            .setDescription("请验证您的指纹")
            .setNegativeButton("取消", mainActivity.mainExecutor) { _, _ -> }
            .build()
        val authenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            // A cancel by the system or by the user ends quietly; any other error code shows its
            // message as a toast.
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                //取消
                if (errorCode != BiometricPrompt.BIOMETRIC_ERROR_CANCELED && errorCode != BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED) AppUtils.showToast(errString.toString())
            }

            // An unrecognised fingerprint does not end the prompt, so nothing is done here and the
            // user can try again.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
            }

            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence) {
                super.onAuthenticationHelp(helpCode, helpString)
            }

            // This is the only place onSuccess is called, so a failed or cancelled attempt never
            // runs the caller's action.
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onSuccess()
            }
        }
        val cancellationSignal = CancellationSignal()
        cancellationSignal.setOnCancelListener {
        }
        biometricPrompt.authenticate(
            cancellationSignal,
            mainActivity.mainExecutor,
            authenticationCallback
        )
    }
}
