package jalvaro.cn.utils.file;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 应用在存储卡上的目录
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The app's directory on external storage when it is mounted, otherwise its internal files
     * directory. The directory exists on return.
     */
    public static String getDevicedSDPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
