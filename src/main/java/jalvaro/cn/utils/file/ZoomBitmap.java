package jalvaro.cn.utils.file;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 图片压缩、图片缓存目录与网络图片下载
 */
public class ZoomBitmap {

    /** JPEG quality of the compressed copies */
    private static final int QUALITY = 80;

    private ZoomBitmap() {
    }

    /** The app's image directory on external storage, created when missing. */
    private static File getImageDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "jalvaro" + File.separator + "image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** The file with this name in the image directory (it need not exist yet). */
    public static File getImageFile(String fileName) {
        return new File(getImageDir(), fileName);
    }

    /**
     * Decodes the image at path sampled down so that its width is at most about maxWidth, saves
     * it as JPEG in the image directory ("small_" + the file name) and returns the new path.
     */
    public static String getSmallBitmap(String path, int maxWidth) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode image " + path);
        }
        File out = getImageFile("small_" + new File(path).getName());
        FileOutputStream fos = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
        } finally {
            fos.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }

    /**
     * Downloads the image at url into {@link #getImageFile(String) getImageFile(fileName)} on an
     * io thread; it may be called from the UI thread. A failure is only logged.
     */
    public static void returnBitMap(final String url, final String fileName) {
        Observable.fromCallable(() -> download(url, getImageFile(fileName)))
                .subscribeOn(Schedulers.io())
                .subscribe(file -> {
                }, Throwable::printStackTrace);
    }

    private static File download(String url, File target) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        conn.setDoInput(true);
        InputStream is = conn.getInputStream();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                throw new IOException("not an image: " + url);
            }
            FileOutputStream fos = new FileOutputStream(target);
            try {
                bitmap.compress(target.getName().toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG
                        : Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } finally {
            is.close();
            conn.disconnect();
        }
        return target;
    }
}
