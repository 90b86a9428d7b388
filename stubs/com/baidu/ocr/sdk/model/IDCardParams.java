// Stand-in for Baidu OCR's sdk.model.IDCardParams (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

import java.io.File;

/** An identity card recognition request: the image, the card side, direction detection and JPEG quality. */
public class IDCardParams {

    protected File imageFile;
    protected String idCardSide;
    protected boolean detectDirection;
    protected int imageQuality;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }
}
