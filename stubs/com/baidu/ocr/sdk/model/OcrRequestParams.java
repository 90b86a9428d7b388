// Stand-in for Baidu OCR's sdk.model.OcrRequestParams (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** A card or document recognition request: the image and any raw request parameters. */
public class OcrRequestParams {

    protected File imageFile;
    protected final Map<String, String> params = new HashMap<>();

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void putParam(String key, String value) {
        params.put(key, value);
    }
}
