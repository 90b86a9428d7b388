// Stand-in for Baidu OCR's sdk.OCR (com.baidu.ocr, not served by any registry): a plain stand-in
// for a recognition service that only Baidu's servers provide. It grants the access token for any
// key pair given, so the app's camera and upload code runs; recognitions report the service as
// unreachable.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

/**
 * The OCR client. The token request is granted on the main thread, as the SDK answers, with a token
 * made from the key pair. The recognition service is not reachable from this build, so every
 * recognition reports an OCRError to the listener, on the main thread.
 */
public class OCR {

    /** The error code for a service that cannot be reached. */
    private static final int SERVICE_UNREACHABLE = 283504;

    private static final OCR INSTANCE = new OCR();

    public static OCR getInstance() {
        return INSTANCE;
    }

    private void fail(final OnResultListener<?> listener, final String what) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onError(new OCRError(SERVICE_UNREACHABLE, what + " failed: the OCR service is not reachable")));
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        AccessToken token = new AccessToken();
        token.setAccessToken("24." + Integer.toHexString((ak + ":" + sk).hashCode()) + "." + System.currentTimeMillis() / 1000);
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(token));
    }

    public void recognizeGeneral(GeneralParams params, OnResultListener<GeneralResult> listener) { fail(listener, "General recognition"); }

    public void recognizeAccurate(GeneralParams params, OnResultListener<GeneralResult> listener) { fail(listener, "Accurate recognition"); }

    public void recognizeAccurateBasic(GeneralParams params, OnResultListener<GeneralResult> listener) { fail(listener, "Accurate basic recognition"); }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) { fail(listener, "General basic recognition"); }

    public void recognizeGeneralEnhanced(GeneralBasicParams params, OnResultListener<GeneralResult> listener) { fail(listener, "Enhanced recognition"); }

    public void recognizeWebimage(GeneralBasicParams params, OnResultListener<GeneralResult> listener) { fail(listener, "Web image recognition"); }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) { fail(listener, "Bank card recognition"); }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) { fail(listener, "Business licence recognition"); }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) { fail(listener, "Driving licence recognition"); }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) { fail(listener, "Vehicle licence recognition"); }

    public void recognizeLicensePlate(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) { fail(listener, "Licence plate recognition"); }

    public void recognizeReceipt(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) { fail(listener, "Receipt recognition"); }
}
