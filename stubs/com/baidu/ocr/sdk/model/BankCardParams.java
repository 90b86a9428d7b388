// Stand-in for Baidu OCR's sdk.model.BankCardParams (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

import java.io.File;

/** A bank card recognition request. */
public class BankCardParams {

    protected File imageFile;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
