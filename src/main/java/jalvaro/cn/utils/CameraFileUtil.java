/*
 * Chooses the path for a new JPEG in a named folder under the public DCIM directory and creates
 * the folder if needed. It does not create the file itself.
 */
package jalvaro.cn.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.util.Date;

public class CameraFileUtil {
    public static File getOutputMediaFile(Context context, String folderName) {
        // 鉴定sd存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), folderName);
            //目录不存在时创建
            if (!mediaStorageDir.exists()) {
                // If the folder cannot be created, the caller gets null and must handle it.
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }

            // File names use the current time in milliseconds, so two calls in the same
            // millisecond return the same path.
            String timeStamp = "" + new Date().getTime();

            File directory = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
            return directory;
        } else {
            // Without mounted external storage, the user sees a short toast and the method returns
            // null.
            Toast.makeText(context, "没有sd卡", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
