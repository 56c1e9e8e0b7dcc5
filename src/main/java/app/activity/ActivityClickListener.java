/*
 * Handles clicks for several screen actions, picking one branch by an integer type fixed at
 * construction. Types 0 to 4 act on the certify screen, and any other type acts on the rules
 * screen. Type 3 requests an SMS code and type 4 checks the entered code. Both build a signed JSON
 * map, post it through the shared API service, and register the resulting subscription in the view
 * model's CompositeDisposable. The send and verify callbacks are built with that view model and
 * receive the outcome.
 */
package app.activity;

import android.view.View;

import com.google.gson.Gson;
import com.wy.gxyibaoapplication.activity.RulesActivity;
import com.wy.gxyibaoapplication.activity.ZfbCertifyActivity;
import com.wy.gxyibaoapplication.viewModel.ZfbCertifyViewModel;

import java.nio.charset.Charset;
import java.util.HashMap;

import app.network.ApiServiceHolder;
import app.hz.h5.SendCodeCallback;
import app.hz.h5.VerifyCodeCallback;
import binding.CertifyRegisterBinding;
import kotlin.text.Charsets;
import app.network2.StringSubscriber;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import response.ResponseMapper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.RequestBody;
import app.privobex.util.AppUtils;
import app.privobex.util.SignUtil;
import viewmodel.BaseViewModel;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. The rules-screen constructor fixes it at 5, and the certify
     * constructor stores whatever the caller passes.
     */
    public final int type;
    /**
     * Cast in onClick to the activity type that the branch expects, so a type paired with the
     * wrong activity fails with ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (type) {
            case 0: {
                ZfbCertifyActivity activity = (ZfbCertifyActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            case 1: {
                ZfbCertifyActivity activity = (ZfbCertifyActivity) target;
                // Moves the certify flow to the edit-info step by writing the view model's step
                // state.
                ZfbCertifyViewModel zfbVM = activity.zfbVM;
                zfbVM.stepState.setValue(ZfbCertifyViewModel.CertifyStep.STEP_EDIT_INFO);
                break;
            }
            case 2: {
                ZfbCertifyActivity activity = (ZfbCertifyActivity) target;
                // A click that isFastClick reports as too quick is ignored, so a double tap
                // finishes the screen at most once.
                if (!AppUtils.INSTANCE.isFastClick()) {
                    activity.finish();
                    break;
                }
                break;
            }
            case 3: {
                ZfbCertifyActivity activity = (ZfbCertifyActivity) target;
                CertifyRegisterBinding certifyRegisterBinding = activity.binding;
                // Nothing is sent unless the phone field passes its own check. Nothing is sent
                // either when the view model returns no disposable container.
                if (certifyRegisterBinding.editPhoneSms.isValid()) {
                    ZfbCertifyViewModel zfbVM2 = activity.zfbVM;
                    CertifyRegisterBinding certifyRegisterBinding2 = activity.binding;
                    String phoneNum = certifyRegisterBinding2.editPhoneSms.getEditValue();
                    CompositeDisposable cacher = zfbVM2.getCache();
                    if (cacher != null) {
                        SendCodeCallback callback = new SendCodeCallback(zfbVM2);
                        HashMap hashMap = new HashMap();
                        hashMap.put("mobile", phoneNum);
                        // The type and source codes are fixed values sent unchanged with every
                        // code request.
                        hashMap.put("type", "5");
                        hashMap.put("source", "2");
                        // The current time in milliseconds goes into the map before signing, so it
                        // is covered by the sign.
                        hashMap.put("random", String.valueOf(System.currentTimeMillis()));
                        // The sign is computed over the map as filled so far, so any field added
                        // after this line would not be covered by it.
                        hashMap.put("sign", SignUtil.signWithDefaults(SignUtil.INSTANCE, hashMap, null, 2));
                        String requstStr = new Gson().toJson(hashMap);
                        ApiServiceHolder apiServiceHolder = ApiServiceHolder.INSTANCE;
                        RequestBody requestBody = apiServiceHolder.createRequestBody(requstStr);
                        Observable observable = ApiServiceHolder.apiService.sendCodeRx(requestBody);
                        ResponseMapper mapper = ResponseMapper.INSTANCE;
                        // Each emission passes through ResponseMapper. The request runs on the IO
                        // scheduler and results are delivered on the Android main thread.
                        Observable scheduled = observable.map(mapper).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        StringSubscriber subscriber = new StringSubscriber(callback);
                        scheduled.subscribe(subscriber);
                        // The subscriber is kept in the view model's container alongside its other
                        // subscriptions.
                        cacher.add(subscriber);
                        break;
                    }
                }
                break;
            }
            case 4: {
                ZfbCertifyActivity activity = (ZfbCertifyActivity) target;
                // Fields are checked in the order ID card, name, phone, code. The first one that
                // fails ends the click with nothing sent and no loading dialog.
                if (!AppUtils.INSTANCE.isFastClick()) {
                    CertifyRegisterBinding certifyRegisterBinding3 = activity.binding;
                    if (!certifyRegisterBinding3.editIdcard.isValid()) {
                        return;
                    }
                    CertifyRegisterBinding certifyRegisterBinding4 = activity.binding;
                    if (!certifyRegisterBinding4.editName.isValid()) {
                        return;
                    }
                    CertifyRegisterBinding certifyRegisterBinding5 = activity.binding;
                    if (!certifyRegisterBinding5.editPhoneSms.isValid()) {
                        return;
                    }
                    CertifyRegisterBinding certifyRegisterBinding6 = activity.binding;
                    if (certifyRegisterBinding6.editValidSms.isValid()) {
                        ZfbCertifyViewModel zfbVM3 = activity.zfbVM;
                        CertifyRegisterBinding certifyRegisterBinding7 = activity.binding;
                        String phoneNum2 = certifyRegisterBinding7.editPhoneSms.getEditValue();
                        CertifyRegisterBinding certifyRegisterBinding8 = activity.binding;
                        String code = certifyRegisterBinding8.editValidSms.getEditValue();
                        // Shows the loading dialog with a verifying message before the request is
                        // built.
                        zfbVM3.getLoadingState().setValue(new BaseViewModel.DialogMessage(true, "验证中..."));
                        CompositeDisposable cacher2 = zfbVM3.getCache();
                        if (cacher2 != null) {
                            VerifyCodeCallback callback2 = new VerifyCodeCallback(zfbVM3);
                            HashMap hashMap2 = new HashMap();
                            hashMap2.put("mobile", phoneNum2);
                            hashMap2.put("code", code);
                            hashMap2.put("source", "2");
                            hashMap2.put("random", String.valueOf(System.currentTimeMillis()));
                            hashMap2.put("sign", SignUtil.signWithDefaults(SignUtil.INSTANCE, hashMap2, null, 2));
                            String requstStr2 = new Gson().toJson(hashMap2);
                            // The body is built by hand. If the parsed media type names a charset,
                            // that charset encodes the JSON. Otherwise UTF-8 is used and ";
                            // charset=utf-8" is appended to the type. Here the type string already
                            // names UTF-8, so the bytes are UTF-8 and the type is kept as parsed.
                            Charset utf8 = Charsets.UTF_8;
                            MediaType type2 = MediaType.Companion.parse("application/json;charset=UTF-8");
                            if (type2 != null) {
                                Charset charset = type2.charset((Charset) null);
                                if (charset == null) {
                                    type2 = MediaType.Companion.parse(type2 + "; charset=utf-8");
                                } else {
                                    utf8 = charset;
                                }
                            }
                            byte[] requstStr3 = requstStr2.getBytes(utf8);
                            MediaType contentType = type2;
                            int length = requstStr3.length;
                            // Offset 0 with the array's own length always fits, so this check
                            // passes for any body.
                            Util.checkOffsetAndCount(requstStr3.length, 0, length);
                            RequestBody requestBody = RequestBody.create(requstStr3, contentType, 0, length);
                            // The disposable returned by request is stored in the container, and
                            // callback2 receives the verification result.
                            cacher2.add(ApiServiceHolder.INSTANCE.request(ApiServiceHolder.apiService.checkCodePerfectInfo(requestBody), callback2));
                            break;
                        }
                    }
                }
                break;
            }
            default: {
                // Any type outside 0 to 4, including the 5 set by the rules constructor, treats
                // the target as a RulesActivity.
                RulesActivity activity = (RulesActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
            }

        }
    }

    /**
     * Used by the rules screen. Its fixed type 5 routes every click to the default back-press
     * branch.
     */
    public ActivityClickListener(RulesActivity rulesActivity) {
        this.type = 5;
        this.target = rulesActivity;
    }

    /**
     * The caller picks the branch: 0 back, 1 edit info, 2 finish, 3 send code, 4 verify code.
     */
    public ActivityClickListener(ZfbCertifyActivity obj, int i) {
        this.type = i;
        this.target = obj;
    }
}
