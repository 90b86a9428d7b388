// Stand-in for Baidu OCR's ui.camera.CameraActivity (com.baidu.ocr, not served by any registry): a
// plain stand-in for the card-capture camera.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

/**
 * Takes no photo itself: when a picture already lies at the "outputFilePath" the caller names (a
 * run puts it there), it answers RESULT_OK with the caller's "contentType"; otherwise it cancels.
 */
public class CameraActivity extends Activity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("outputFilePath");
        if (path != null && new File(path).isFile()) {
            setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
