// Stand-in for Baidu OCR's sdk.exception.OCRError (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.exception;

/** A failed OCR request: an error code and a message. */
public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
