package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay identity-verification SDK's entry point (the SDK is not served, and no
 * Alipay app is here to verify a face). startService answers on the main thread with
 * resultStatus "6001" (the user cancelled) unless a test has called {@link #setResultStatus}.
 */
public final class ServiceFactory {
    private static String resultStatus = "6001";

    private ServiceFactory() {
    }

    /** For tests: the resultStatus every later verification answers with ("9000" = done). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public static IService build() {
        return new IService() {
            @Override
            public String getBizCode(Context context) {
                return "FACE_SDK";
            }

            @Override
            public void startService(Activity activity, JSONObject params, ICallback callback) {
                Map<String, String> response = new HashMap<>();
                response.put("resultStatus", resultStatus);
                new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
            }
        };
    }
}
