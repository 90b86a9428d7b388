// Stand-in for Baidu OCR's sdk.model.GeneralResult (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

/** A text recognition answer: the recognized lines and the raw JSON. */
public class GeneralResult extends OcrResponseResult {

    protected final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }
}
