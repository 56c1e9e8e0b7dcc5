/*
 * LiveData Observer whose behaviour is picked by kind. Kinds 0 to 3 drive a ZfbCertifyActivity:
 * showing a failure tip, switching the register, fail and success panels, starting the SMS
 * countdown, or sending the certification request. Any other kind shows or hides a BaseActivity
 * loading dialog. The owner is cast on each onChanged call to the type its branch expects, so kind
 * and owner must be set together by the matching constructor. Each branch returns without touching
 * the UI when the delivered value is null, and throws when a binding, timer or view model field is
 * uninitialized.
 */
package app.activity;

import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import com.alipay.mobile.android.verify.sdk.ServiceFactory;
import com.google.gson.Gson;
import com.beltadex.lib_common.bean.EventBusPostData;
import com.beltadex.lib_common.util.EventBusEnum;
import com.wy.gxyibaoapplication.activity.ZfbCertifyActivity;
import com.wy.gxyibaoapplication.viewModel.ZfbCertifyViewModel;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import app.base.BaseActivity;
import app.privobex.util.AppConfig;
import app.privobex.util.SignUtil;
import app.hz.h5.IdcardCertifyCallback;
import app.network.ApiServiceHolder;
import io.reactivex.disposables.CompositeDisposable;
import binding.CertifyRegisterBinding;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.internal.Util;
import okhttp3.RequestBody;
import repository.ZfbCertifyRepository;
import viewmodel.BaseViewModel;

public final class CertifyObserver implements Observer {

    // Selects which of the handlers in onChanged this observer runs.
    public final int kind;
    /**
     * Cast to ZfbCertifyActivity for kinds 0 to 3 and to BaseActivity for any other kind. A
     * mismatch surfaces as a ClassCastException inside onChanged, not at construction.
     */
    public final Object owner;

    /**
     * Any int is accepted. A value outside 0 to 3 falls to the default branch, which casts the
     * owner to BaseActivity.
     */
    public CertifyObserver(ZfbCertifyActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    /**
     * Fixes kind at 4, which matches no case label, so this instance always runs the default
     * loading-dialog branch.
     */
    public CertifyObserver(BaseActivity baseActivity) {
        this.kind = 4;
        this.owner = baseActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value type depends on the case: String for 0, CertifyStep for 1, Boolean for 2 and
        // 3, and DialogMessage otherwise. Observing LiveData of another type makes the cast throw.
        switch (this.kind) {
            case 0:
                ZfbCertifyActivity zfbCertifyActivity = (ZfbCertifyActivity) this.owner;
                String message = (String) obj;
                int state = ZfbCertifyActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(zfbCertifyActivity, "this$0");
                // A null message leaves the previous tip text in place rather than clearing it.
                if (message == null) {
                    return;
                }
                CertifyRegisterBinding certifyRegisterBinding = zfbCertifyActivity.binding;
                // throwUninitializedPropertyAccessException throws, so the throw null after it
                // only ends the path for Java's flow checks. The same pattern repeats for every
                // field read below.
                if (certifyRegisterBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                certifyRegisterBinding.tvFailTip.setText(message);
                return;
            case 1:
                ZfbCertifyActivity zfbCertifyActivity2 = (ZfbCertifyActivity) this.owner;
                ZfbCertifyViewModel.CertifyStep certifyStep = (ZfbCertifyViewModel.CertifyStep) obj;
                int state1 = ZfbCertifyActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(zfbCertifyActivity2, "this$0");
                if (certifyStep == null) {
                    return;
                }
                // The branch is chosen by enum position, not by name. Reordering the CertifyStep
                // constants therefore changes which panel each step shows, and positions past 2
                // are ignored.
                int ordinal = certifyStep.ordinal();
                // Position 0 shows only the register panel; 8 and 0 are View.GONE and
                // View.VISIBLE.
                if (ordinal == 0) {
                    CertifyRegisterBinding certifyRegisterBinding2 = zfbCertifyActivity2.binding;
                    if (certifyRegisterBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    certifyRegisterBinding2.constraintCertifyFail.setVisibility(8);
                    CertifyRegisterBinding certifyRegisterBinding3 = zfbCertifyActivity2.binding;
                    if (certifyRegisterBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    certifyRegisterBinding3.constraintCertifyRegister.setVisibility(0);
                    CertifyRegisterBinding certifyRegisterBinding4 = zfbCertifyActivity2.binding;
                    if (certifyRegisterBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    certifyRegisterBinding4.constraintCertifySuccess.setVisibility(8);
                    return;
                }
                // Position 1 shows only the fail panel and hides the other two.
                if (ordinal == 1) {
                    CertifyRegisterBinding certifyRegisterBinding5 = zfbCertifyActivity2.binding;
                    if (certifyRegisterBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    certifyRegisterBinding5.constraintCertifyFail.setVisibility(0);
                    CertifyRegisterBinding certifyRegisterBinding6 = zfbCertifyActivity2.binding;
                    if (certifyRegisterBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    certifyRegisterBinding6.constraintCertifyRegister.setVisibility(8);
                    CertifyRegisterBinding certifyRegisterBinding7 = zfbCertifyActivity2.binding;
                    if (certifyRegisterBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    certifyRegisterBinding7.constraintCertifySuccess.setVisibility(8);
                    return;
                }
                // Any position beyond 2 leaves all three panels as they were.
                if (ordinal != 2) {
                    return;
                }
                CertifyRegisterBinding certifyRegisterBinding8 = zfbCertifyActivity2.binding;
                if (certifyRegisterBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                certifyRegisterBinding8.constraintCertifyFail.setVisibility(8);
                CertifyRegisterBinding certifyRegisterBinding9 = zfbCertifyActivity2.binding;
                if (certifyRegisterBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                certifyRegisterBinding9.constraintCertifyRegister.setVisibility(8);
                CertifyRegisterBinding certifyRegisterBinding10 = zfbCertifyActivity2.binding;
                if (certifyRegisterBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                certifyRegisterBinding10.constraintCertifySuccess.setVisibility(0);
                // Only position 2 posts this event to the default EventBus, with an empty string
                // payload, after the success panel is made visible.
                EventBus.getDefault().post(new EventBusPostData(EventBusEnum.LOGIN_TIME_OUT_UNNAVITE, ""));
                return;
            case 2:
                ZfbCertifyActivity zfbCertifyActivity3 = (ZfbCertifyActivity) this.owner;
                Boolean sent = (Boolean) obj;
                int state2 = ZfbCertifyActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(zfbCertifyActivity3, "this$0");
                // Only a non-null true acts; false and null both leave the button and timer
                // untouched.
                if (sent == null || !sent.booleanValue()) {
                    return;
                }
                CertifyRegisterBinding certifyRegisterBinding11 = zfbCertifyActivity3.binding;
                if (certifyRegisterBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The button is disabled before the countdown starts, and nothing in this branch
                // enables it again.
                certifyRegisterBinding11.btnPhoneValid.setEnabled(false);
                CountDownTimer countDownTimer = zfbCertifyActivity3.timer;
                if (countDownTimer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("timer");
                    throw null;
                }
                countDownTimer.start();
                ZfbCertifyViewModel zfbCertifyViewModel = zfbCertifyActivity3.zfbVM;
                if (zfbCertifyViewModel != null) {
                    // loadingState5 is set to null after the timer starts. If zfbVM is
                    // uninitialized, the button is already disabled and the timer already running
                    // when the throw happens.
                    zfbCertifyViewModel.loadingState5.setValue(null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("zfbVM");
                    throw null;
                }
            case 3:
                ZfbCertifyActivity zfbCertifyActivity4 = (ZfbCertifyActivity) this.owner;
                Boolean confirmed = (Boolean) obj;
                int state3 = ZfbCertifyActivity.STATE_IDLE;
                Intrinsics.checkNotNullParameter(zfbCertifyActivity4, "this$0");
                // Only a non-null true sends the request; false and null return before any state
                // changes.
                if (confirmed == null || !confirmed.booleanValue()) {
                    return;
                }
                // zfbVM and binding are checked before any field is read, so an uninitialized one
                // throws before the view model or dialog is touched.
                ZfbCertifyViewModel zfbCertifyViewModel2 = zfbCertifyActivity4.zfbVM;
                if (zfbCertifyViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("zfbVM");
                    throw null;
                }
                CertifyRegisterBinding certifyRegisterBinding12 = zfbCertifyActivity4.binding;
                if (certifyRegisterBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String editValue = certifyRegisterBinding12.editIdcard.getEditValue();
                Intrinsics.checkNotNullExpressionValue(editValue, "binding.editIdcard.editValue");
                // Upper-cases with the default locale, so "12345x" becomes "12345X". This
                // upper-cased form goes both into the request map and into the callback.
                String upperCase = editValue.toUpperCase(Locale.getDefault());
                Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(locale)");
                CertifyRegisterBinding certifyRegisterBinding13 = zfbCertifyActivity4.binding;
                if (certifyRegisterBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String editValue2 = certifyRegisterBinding13.editName.getEditValue();
                Intrinsics.checkNotNullExpressionValue(editValue2, "binding.editName.editValue");
                CertifyRegisterBinding certifyRegisterBinding14 = zfbCertifyActivity4.binding;
                if (certifyRegisterBinding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The phone and SMS code never enter the request map; they only reach
                // IdcardCertifyCallback.
                String editValue3 = certifyRegisterBinding14.editPhoneSms.getEditValue();
                CertifyRegisterBinding certifyRegisterBinding15 = zfbCertifyActivity4.binding;
                if (certifyRegisterBinding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String editValue4 = certifyRegisterBinding15.editValidSms.getEditValue();
                // Held in a Ref so the callback gets the same bizCode that is sent in the
                // request.
                Ref.ObjectRef<String> bizCodeRef = new Ref.ObjectRef<>();
                // getBizCode is called with the activity before any view-model state changes. The
                // Intrinsics check further down throws if it returned null.
                bizCodeRef.element = ServiceFactory.build().getBizCode(zfbCertifyActivity4);
                // idcardCertify is reset to null on every confirmed attempt, even when no request
                // follows because getCache returned null.
                zfbCertifyViewModel2.idcardCertify = null;
                // Opens the loading dialog with show set to true. This happens before the getCache
                // check, so it also runs when the request is skipped.
                zfbCertifyViewModel2.getLoadingState().setValue(new BaseViewModel.DialogMessage(true, "\u8bf7\u7a0d\u540e..."));
                CompositeDisposable codec = zfbCertifyViewModel2.getCache();
                // The request is built and sent only when getCache returns a container to hold its
                // subscription. Otherwise the method ends after the state changes above.
                if (codec != null) {
                    ZfbCertifyRepository repository = zfbCertifyViewModel2.repository;
                    Object bizCodeValue = bizCodeRef.element;
                    Intrinsics.checkNotNullExpressionValue(bizCodeValue, "bizCode");
                    String bizCode = (String) bizCodeValue;
                    IdcardCertifyCallback idcardCertifyCallback = new IdcardCertifyCallback(zfbCertifyViewModel2, upperCase, editValue2, editValue3, editValue4, bizCodeRef, zfbCertifyActivity4);
                    // Throws if the view model's repository is null; the repository is not used
                    // further in this branch.
                    Objects.requireNonNull(repository);
                    HashMap hashMap = new HashMap();
                    AppConfig appConfig = AppConfig.INSTANCE;
                    String appId = AppConfig.appId;
                    hashMap.put("appId", appId);
                    hashMap.put("bizCode", bizCode);
                    hashMap.put("idCard", upperCase);
                    hashMap.put("realName", editValue2);
                    hashMap.put("returnUrl", "android-app://zfbcertify.register?queryResult=true");
                    hashMap.put("source", "2");
                    // random is the current time in milliseconds as text, so requests made in
                    // different milliseconds carry different values.
                    hashMap.put("random", String.valueOf(System.currentTimeMillis()));
                    // The argument is evaluated before put adds "sign", so the signature covers
                    // only the seven entries already in the map. An entry added after this line
                    // would not be signed.
                    hashMap.put("sign", SignUtil.signWithDefaults(SignUtil.INSTANCE, hashMap, null, 2));
                    // Gson serializes the whole map, sign included, as the JSON body. HashMap
                    // gives no fixed key order.
                    String requstStr = new Gson().toJson(hashMap);
                    Intrinsics.checkNotNullExpressionValue(requstStr, "requstStr");
                    MediaType mediaType = MediaType.Companion.parse("application/json;charset=UTF-8");
                    Charset charset = Charsets.UTF_8;
                    // If the parsed type carries no charset, "; charset=utf-8" is appended and
                    // UTF-8 is used; otherwise the type's own charset is used.
                    // "application/json;charset=UTF-8" declares UTF-8, so the type is kept as
                    // parsed and charset is UTF-8. A null parse keeps UTF-8 and passes a null
                    // media type.
                    if (mediaType != null) {
                        Charset mediaCharset = mediaType.charset(null);
                        if (mediaCharset == null) {
                            mediaType = MediaType.Companion.parse(mediaType + "; charset=utf-8");
                        } else {
                            charset = mediaCharset;
                        }
                    }
                    byte[] bytes = requstStr.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                    int length = bytes.length;
                    // Offset 0 with a count equal to the array length covers exactly the whole
                    // array, so this range check passes for any body size.
                    Util.checkOffsetAndCount(bytes.length, 0, length);
                    RequestBody requestBody = RequestBody.create(bytes, mediaType, 0, length);
                    // The certifyInit call is subscribed through ApiServiceHolder.subscriber with
                    // the callback. The returned disposable is added to the cache, so disposing
                    // that CompositeDisposable also disposes this request.
                    codec.add(ApiServiceHolder.subscriber.subscribe(ApiServiceHolder.service.certifyInit(requestBody), idcardCertifyCallback));
                    return;
                }
                return;
            default:
                BaseActivity baseActivity = (BaseActivity) this.owner;
                BaseViewModel.DialogMessage dialogMessage = (BaseViewModel.DialogMessage) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                if (dialogMessage == null) {
                    return;
                }
                // Both the show flag and the message are forwarded, so a single DialogMessage
                // opens or closes the dialog depending on isShow.
                baseActivity.showLoading(dialogMessage.isShow(), dialogMessage.getMsg());
                return;
        }
    }
}
