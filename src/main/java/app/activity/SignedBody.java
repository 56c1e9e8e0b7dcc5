package app.activity;

import com.google.gson.Gson;

import java.util.HashMap;

import app.privobex.util.SignUtil;

/** Signs a parameter map into one of its entries and serializes a request map to JSON. */
public final class SignedBody {

    /**
     * The signature goes into paramMap, but only requestObj is serialized, so it appears in the
     * JSON only if requestObj holds paramMap.
     */
    public static String buildSignedJson(SignUtil signer, HashMap paramMap, String rawData, int dataVersion, String sourceField, HashMap requestObj) {
        String word = SignUtil.signWithDefaults(signer, paramMap, rawData, dataVersion);
        paramMap.put(sourceField, word);
        return new Gson().toJson(requestObj);
    }
}
