// Stand-in for Baidu OCR's sdk.model.AccessToken (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

/** The token the service grants. */
public class AccessToken {

    protected String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
