// Stand-in for Baidu OCR's sdk.model.OcrResponseResult (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

/** A recognition answer, as the service's raw JSON. */
public class OcrResponseResult {

    protected String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }
}
