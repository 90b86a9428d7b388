// Stand-in for Baidu OCR's sdk.model.GeneralBasicParams (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

import java.io.File;

/** A basic text recognition request: the image, and whether to detect its direction. */
public class GeneralBasicParams {

    protected File imageFile;
    protected boolean detectDirection;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }
}
