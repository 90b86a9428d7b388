// Stand-in for Baidu OCR's sdk.model.GeneralParams (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

/** A text recognition request that may also ask for word positions and their granularity. */
public class GeneralParams extends GeneralBasicParams {

    protected boolean vertexesLocation;
    protected String recognizeGranularity;

    public void setVertexesLocation(boolean vertexesLocation) {
        this.vertexesLocation = vertexesLocation;
    }

    public void setRecognizeGranularity(String recognizeGranularity) {
        this.recognizeGranularity = recognizeGranularity;
    }
}
