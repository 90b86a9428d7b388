package jalvaro.cn.appupdata.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.File;

import app.log.util.Logger;
import jalvaro.cn.appupdata.manager.UpdateAppBean;
import jalvaro.cn.appupdata.manager.UpdateHandler;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Downloads the new APK in the background and reports to a DownloadCallback on the main thread.
 * UpdateAppManager binds it and hands the job over through DownloadBinder.start. A non-silent
 * download also shows its progress as a notification. When onFinish answers true the package
 * installer is opened. The service stops itself when the download ends.
 */
public class DownloadService extends Service {

    /** Download events, all on the main thread; progress is a 0-1 fraction of total bytes. */
    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onTotal(long total);

        /** Returns true to install the downloaded file. */
        boolean onFinish(File file);

        void onError(String msg);
    }

    public class DownloadBinder extends Binder {
        public void start(UpdateAppBean updateApp, UpdateHandler handler, boolean silent, DownloadCallback callback) {
            startDownload(updateApp, handler, silent, callback);
        }
    }

    private static final String AUTHORITY = "jalvaro.cn.fileProvider";
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFY_ID = 1024;

    private final DownloadBinder binder = new DownloadBinder();
    private Subscription subscription;
    private UpdateHandler updateHandler;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notification;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    private void startDownload(UpdateAppBean updateApp, UpdateHandler handler, boolean silent, DownloadCallback callback) {
        // One download at a time: a second request while one runs is ignored.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        if (updateApp == null || TextUtils.isEmpty(updateApp.getApk_url())) {
            callback.onError("安装包地址为空");
            stopSelf();
            return;
        }
        updateHandler = handler;
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        final File apk = new File(dir != null ? dir : getCacheDir(), "app_" + updateApp.getClient_version() + ".apk");
        if (!silent) {
            showNotification();
        }
        callback.onStart();
        final long[] last = {-1, -1};   // total already reported, last whole percent reported
        subscription = Observable.<long[]>create(subscriber -> {
            try {
                handler.download(updateApp.getApk_url(), apk, (done, total) -> subscriber.onNext(new long[]{done, total}));
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        })
                .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p -> {
                    long done = p[0], total = p[1];
                    if (total != last[0]) {
                        last[0] = total;
                        callback.onTotal(total);
                    }
                    if (total <= 0) {
                        return;
                    }
                    long percent = done * 100 / total;
                    if (percent != last[1]) {
                        last[1] = percent;
                        callback.onProgress(done / (float) total, total);
                        updateNotification((int) percent);
                    }
                }, e -> {
                    Logger.e("应用下载失败：" + e.getMessage());
                    cancelNotification();
                    callback.onError(e.getMessage());
                    stopSelf();
                }, () -> {
                    cancelNotification();
                    if (callback.onFinish(apk)) {
                        installApk(this, apk);
                    }
                    stopSelf();
                });
    }

    /** Opens the system installer on the file; from API 24 through the app's FileProvider. */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    private void showNotification() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW));
        }
        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFY_ID, notification.build());
    }

    private void updateNotification(int percent) {
        if (notification != null) {
            notification.setProgress(100, percent, false).setContentText(percent + "%");
            notificationManager.notify(NOTIFY_ID, notification.build());
        }
    }

    private void cancelNotification() {
        if (notification != null) {
            notificationManager.cancel(NOTIFY_ID);
            notification = null;
        }
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            if (updateHandler != null) {
                updateHandler.cancel();
            }
        }
        cancelNotification();
        super.onDestroy();
    }
}
