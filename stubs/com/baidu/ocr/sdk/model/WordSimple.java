// Stand-in for Baidu OCR's sdk.model.WordSimple (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

/** One recognized line of text. */
public class WordSimple {

    protected String words;

    public String getWords() {
        return words;
    }
}
