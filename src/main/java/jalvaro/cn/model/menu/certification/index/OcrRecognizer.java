/*
 * Wraps the Baidu OCR SDK's recognition calls in static methods that each take an image file path
 * and a ResultCallback. Each method builds the request parameters for one recognition type,
 * submits the file through the shared OCR.getInstance() client and returns at once. The answer
 * arrives later in an anonymous OnResultListener. Success and failure both end in the same
 * ResultCallback.onRecognized call: success passes the response's JSON text (or, for bank cards, a
 * formatted summary), and failure passes the OCRError message. The class keeps no state of its
 * own, so the methods can be called in any order.
 */
package jalvaro.cn.model.menu.certification.index;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.sdk.model.Word;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;
import java.util.List;

public class OcrRecognizer {

    /**
     * Single receiver for every recognizer here. The string is either a result or an error
     * message, and nothing in the call says which, so a caller that must tell them apart has to
     * inspect the text itself.
     */
    public interface ResultCallback {
        void onRecognized(String result);
    }

    /**
     * Submits the image for high-accuracy recognition with location data. The callback receives
     * the raw JSON of the response, which carries the word list, or the error message.
     */
    public static void recognizeAccurate2(String photoPath, final ResultCallback callback) {
        GeneralParams param = new GeneralParams();
        // Requests text-direction detection, vertex coordinates for the recognized text and the
        // "small" recognition granularity; the basic-params methods below send only direction
        // detection.
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeAccurate(param, new OnResultListener<GeneralResult>() {

            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                // The double cast through raw List is unchecked, so each element is cast to Word
                // only as the loop reads it.
                for (Word word : (List<Word>) (List) result.getWordList()) {
                    sb.append(word.getWords());
                    sb.append("\n");
                }
                // The callback receives the JSON text, not the words gathered in the loop.
                callback.onRecognized(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                // Failures reuse onRecognized, so the callback sees the error message where it
                // would otherwise get JSON.
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Uses the same request settings as recognizeAccurate2 but calls the basic accurate endpoint.
     * Its words are read as WordSimple, so no cast is needed.
     */
    public static void recognizeAccurateBasic2(String photoPath, final ResultCallback callback) {
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeAccurateBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    sb.append(wordSimple.getWords());
                    sb.append("\n");
                }
                callback.onRecognized(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Bank-card recognition sends only the image file. Unlike the other methods, success here
     * produces a readable three-line summary instead of JSON.
     */
    public static void recognizeBankCard2(String photoPath, final ResultCallback callback) {
        BankCardParams param = new BankCardParams();
        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                // Builds lines labelled card number, card type and issuing bank. The type appears
                // as its enum constant's name(), so getBankCardType() must be non-null for this
                // line to succeed.
                String lblPhoto = String.format("卡号：%s\n类型：%s\n发卡行：%s",
                        result.getBankCardNumber(), result.getBankCardType().name(),
                        result.getBankName());
                callback.onRecognized(lblPhoto);
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Business-licence, driving-licence, licence-plate and vehicle-licence recognition all share
     * one shape: plain OcrRequestParams with only the image file, and the response JSON passed
     * straight to the callback.
     */
    public static void recognizeBusinessLicense2(String photoPath, final ResultCallback callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                String lblPhoto = result.getJsonRes();
                callback.onRecognized(lblPhoto);
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Same flow as recognizeBusinessLicense2, sent to the driving-licence endpoint.
     */
    public static void recognizeDrivingLicense2(String photoPath, final ResultCallback callback) {
        OcrRequestParams param = new OcrRequestParams();

        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                String lblPhoto = result.getJsonRes();
                callback.onRecognized(lblPhoto);
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * General recognition with location data. It uses the same direction, vertex and granularity
     * settings and the same unchecked Word cast as recognizeAccurate2.
     */
    public static void recognizeGeneral2(String photoPath, final ResultCallback callback) {
        GeneralParams param = new GeneralParams();
        param.setDetectDirection(true);
        param.setVertexesLocation(true);
        param.setRecognizeGranularity("small");
        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeGeneral(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (Word word : (List<Word>) (List) result.getWordList()) {
                    sb.append(word.getWords());
                    sb.append("\n");
                }
                callback.onRecognized(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Basic general recognition. GeneralBasicParams is given only direction detection, with none
     * of the location settings, and its words are read as WordSimple.
     */
    public static void recognizeGeneralBasic2(String photoPath, final ResultCallback callback) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeGeneralBasic(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    sb.append(wordSimple.getWords());
                    sb.append("\n");
                }
                callback.onRecognized(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Enhanced general recognition with the same parameters as recognizeGeneralBasic2; only the
     * SDK endpoint differs.
     */
    public static void recognizeGeneralEnhanced2(String photoPath, final ResultCallback callback) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeGeneralEnhanced(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    sb.append(wordSimple.getWords());
                    sb.append("\n");
                }
                callback.onRecognized(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Same flow as recognizeBusinessLicense2, sent to the licence-plate endpoint.
     */
    public static void recognizeLicensePlate2(String photoPath, final ResultCallback callback) {
        OcrRequestParams param = new OcrRequestParams();

        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeLicensePlate(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                String lblPhoto = result.getJsonRes();
                callback.onRecognized(lblPhoto);
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Receipt recognition. Direction detection is requested through putParam as the raw field
     * detect_direction with the string value "true", rather than through a typed setter.
     */
    public static void recognizeReceipt2(String photoPath, final ResultCallback callback) {
        OcrRequestParams param = new OcrRequestParams();

        param.setImageFile(new File(photoPath));
        param.putParam("detect_direction", "true");
        OCR.getInstance().recognizeReceipt(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                String lblPhoto = result.getJsonRes();
                callback.onRecognized(lblPhoto);
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Same flow as recognizeBusinessLicense2, sent to the vehicle-licence endpoint.
     */
    public static void recognizeVehicleLicense2(String photoPath, final ResultCallback callback) {
        OcrRequestParams param = new OcrRequestParams();
        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                String lblPhoto = result.getJsonRes();
                callback.onRecognized(lblPhoto);
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }

    /**
     * Web-image recognition, configured and answered like recognizeGeneralBasic2.
     */
    public static void recognizeWebImage(String photoPath, final ResultCallback callback) {
        GeneralBasicParams param = new GeneralBasicParams();
        param.setDetectDirection(true);
        param.setImageFile(new File(photoPath));
        OCR.getInstance().recognizeWebimage(param, new OnResultListener<GeneralResult>() {
            @Override
            public void onResult(GeneralResult result) {
                StringBuilder sb = new StringBuilder();
                for (WordSimple wordSimple : result.getWordList()) {
                    sb.append(wordSimple.getWords());
                    sb.append("\n");
                }
                callback.onRecognized(result.getJsonRes());
            }

            @Override
            public void onError(OCRError error) {
                callback.onRecognized(error.getMessage());
            }
        });
    }
}
