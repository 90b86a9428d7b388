// Stand-in for Baidu OCR's sdk.model.Word (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

/** A recognized line of text that also carries its position (asked for with vertexes location). */
public class Word extends WordSimple {
}
