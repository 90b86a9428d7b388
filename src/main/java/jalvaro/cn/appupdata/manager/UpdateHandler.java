package jalvaro.cn.appupdata.manager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network part of the app update: a plain HTTP GET of the APK with OkHttp, written to a file
 * and reported chunk by chunk. download blocks, so DownloadService runs it on an io thread.
 */
public class UpdateHandler {

    /** Told the size once it is known (-1 when the server sends none) and the bytes written so far. */
    public interface ProgressListener {
        void onProgress(long done, long total);
    }

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();
    private volatile Call call;

    /**
     * Downloads url into file, replacing it. The file is written as file.tmp and renamed at the end, so
     * an interrupted download leaves no half APK under the final name.
     */
    public File download(String url, File file, ProgressListener listener) throws IOException {
        call = client.newCall(new Request.Builder().url(url).build());
        File tmp = new File(file.getPath() + ".tmp");
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("下载失败：" + response.code());
            }
            long total = body.contentLength();
            listener.onProgress(0, total);
            try (InputStream in = body.byteStream(); OutputStream out = new java.io.FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    listener.onProgress(done, total);
                }
            }
        }
        if (file.exists() && !file.delete() || !tmp.renameTo(file)) {
            throw new IOException("无法保存安装包");
        }
        return file;
    }

    /** Stops a running download; download then throws. */
    public void cancel() {
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }
}
