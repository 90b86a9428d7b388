package jalvaro.cn.utils;

import android.content.Context;

import java.io.File;

/**
 * 证件拍照的保存文件
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The file the OCR camera writes its picture to ({@code outputFilePath}), in the app's files
     * directory.
     */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
