/*
 * Wraps picking and capturing of images and videos for a host Activity or Fragment. takePhoto and
 * takeVideo start a camera app that writes to a DCIM file whose path is kept in the static
 * pathName. callGallery and callGalleryVideo open a Matisse picker. Once the host gets the result,
 * the insert methods turn it into file paths on an IO thread, compressing images to screen width,
 * and pass each path to the registered listener on the main thread. The listener must be set
 * before any insert call, and a capture call must run before pathName is read.
 */
package jalvaro.cn.utils;

import androidx.core.os.EnvironmentCompat;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import jalvaro.cn.R;
import jalvaro.cn.utils.file.UriToPathUtil;
import jalvaro.cn.utils.file.ZoomBitmap;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

public class PhotoUtil {

    /**
     * Host activity, used for resources, the content resolver, the package manager and, when
     * fragment is null, for starting activities.
     */
    private Activity context;
    /**
     * Receives each emitted path on the main thread; every insert method calls it without a null
     * check, so it must be set first.
     */
    private OnImageInsersetListener listener;
    /**
     * Target width passed to ZoomBitmap.getSmallBitmap when images are compressed.
     */
    private int screenWidth;
    private int screenHeight;
    private Subscription subsLoading;
    /**
     * Holds the subscription of the latest insert call; each new call replaces the previous
     * reference.
     */
    private Subscription subsInsert;
    /**
     * Non-null only for the Fragment constructor; it makes pickers and camera intents return their
     * results to the fragment instead of the activity.
     */
    private Fragment fragment;
    /**
     * Static, so it is shared by every instance and keeps the target path of the latest takePhoto
     * or takeVideo until the next one overwrites it.
     */
    private static String pathName;

    /**
     * Screen size is read once here, so a later rotation does not change the width used for
     * compression.
     */
    public  PhotoUtil(Activity context) {
        this.context = context;
        screenWidth = DisplayUtil.getScreenW(context);
        screenHeight = DisplayUtil.getScreenH(context);
    }

    /**
     * context is taken from the fragment's activity at this moment; getActivity() returns null for
     * a fragment that is not yet attached.
     */
    public  PhotoUtil(Fragment fragment) {
        this.fragment = fragment;
        context = fragment.getActivity();
        screenWidth = DisplayUtil.getScreenW(context);
        screenHeight = DisplayUtil.getScreenH(context);
    }



    /**
     * Create a timestamped JPEG file in the public pictures directory, or null if the storage is not mounted
     */
    private File createImageFile() throws IOException {

        // The name has one-second resolution, so two calls within the same second produce the same
        // file name.
        String name = String.format("JPEG_%s.jpg",
                new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The directory is created before the state check, so it may exist even when null is
        // returned.
        if (!storageDir.exists()) storageDir.mkdirs();

        File file = new File(storageDir, name);
        String state = EnvironmentCompat.getStorageState(file);

        // Any state other than mounted gives null, so callers must check the result before use.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return file;
        }
        return null;

    }

    /**
     * Returns the path set by the most recent capture call on any instance, or null if none has
     * run.
     */
    public static String getImageName() {
        return pathName;
    }

    /**
     * 异步读取视频信息
     */
    private void getVideoInfo(List<Uri> uri, Subscriber<? super String> subscriber) {
        // 获取ContentResolver
        ContentResolver contentResolver = context.getContentResolver();
        // path is reset for each URI. A URI whose cursor has no rows emits nothing.
        for (int i = 0; i < uri.size(); i++) {
            String path = null;
            // 查询媒体数据库
            Cursor cursor = contentResolver.query(uri.get(i), null, null, null, null);

            // A null cursor is skipped, so that URI emits nothing.
            if (cursor != null) {
                // 遍历媒体数据库
                if (cursor.moveToFirst()) {
                    // 视频ID:MediaStore.Video.Media._ID
                    int videoId = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    // 视频名称：MediaStore.Video.Media.TITLE
                    String videoTitle = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    // 视频路径：MediaStore.Video.Media.DATA
                    path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    // 视频时长：MediaStore.Video.Media.DURATION
                    int videoDuration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    // 视频大小：MediaStore.Video.Media.SIZE
                    long videoSize = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    // Reads the same DATA column as path.
                    String filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    //获取视频缩略图
                    Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(
                            contentResolver, cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)),
                            MediaStore.Images.Thumbnails.MICRO_KIND, null);
                    Bitmap localBitmap = ThumbnailUtils.createVideoThumbnail(filePath,
                            MediaStore.Images.Thumbnails.MICRO_KIND);
                }
                cursor.close();
                // Only onNext is called here, once per URI that yields a path, in list order.
                if (path != null) subscriber.onNext(path);
            }
        }
    }

    /**
     * maxNum caps how many images can be selected; the result intent is meant for
     * insertImagesSync, which reads it with Matisse.obtainResult.
     */
    public void callGallery(int maxNum) {
        // Opens the picker for JPEG, PNG and GIF images, result delivered with request code 23
        (fragment != null ? Matisse.from(fragment) : Matisse.from(context))
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF))
                .countable(false)
                .maxSelectable(maxNum)
                .gridExpectedSize(
                        context.getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "jalvaro.cn.fileProvider"))
                .forResult(23);
    }


    /**
     * The video counterpart of callGallery; its result intent is meant for
     * insertVideoSyncFromSelect, which turns the selected URIs into file paths.
     */
    public void callGalleryVideo(int maxNum) {
        // Opens the picker for MP4, AVI and 3GPP videos, result delivered with request code 24
        (fragment != null ? Matisse.from(fragment) : Matisse.from(context))
                .choose(MimeType.of(MimeType.MP4, MimeType.AVI, MimeType.THREEGPP))
                .countable(false)
                .maxSelectable(maxNum)
                .gridExpectedSize(
                        context.getResources().getDimensionPixelSize(R.dimen.dp_120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .showSingleMediaType(true)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .capture(false)
                .captureStrategy(new CaptureStrategy(true, "jalvaro.cn.fileProvider"))
                .forResult(24);
    }

    /**
     * Compresses every image chosen in the picker on an IO thread and passes each compressed path
     * to the listener on the main thread, in selection order.
     */
    public void insertImagesSync(final Intent data) {
         subsInsert = rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 1. 异步压缩图片
                try {
                    // Reads the URIs that the picker stored in the result intent.
                    List<Uri> uriLists = Matisse.obtainResult(data);
                    for (Uri uri: uriLists) {
                        // 获取真实路径
                        String largeBitmap = UriToPathUtil.getImageAbsolutePath(context,uri);
                        // 2.根据通过image的绝对路径 获压缩取图片
                        final String smallBitmap = ZoomBitmap.getSmallBitmap(largeBitmap, screenWidth);
                        // One emission per URI, so three selected images produce three listener
                        // calls.
                        subscriber.onNext(smallBitmap);

                    }
                    // Reached only if every image was processed; an exception ends the loop, and
                    // paths already emitted are still delivered.
                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }

            }
        })
         .onBackpressureBuffer()
         .subscribeOn(rx.schedulers.Schedulers.io())
         .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
         .subscribe(new Observer<String>() {
             // Completion needs no action because each path has already been delivered.
             @Override
             public void onCompleted() {

             }

             // Errors reach this empty handler, so the listener learns nothing about a failed
             // image.
             @Override
             public void onError(Throwable e) {

             }

             @Override
             public void onNext(String s) {
                 // Runs on the main thread because of observeOn, so the listener may touch views.
                 listener.onImageInserctSucceed(s);
             }
         });
    }
    

    /**
     * Compresses one image given by absolute path, such as the value of getImageName() after
     * takePhoto returns, and delivers the compressed path once.
     */
    public void insertImagesSyncFromCamera(final String urlpath) {
         subsInsert = rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // 1. 异步压缩图片
                try {
                   
                        // 2.根据通过image的绝对路径 获压缩取图片
                        final String smallBitmap = ZoomBitmap.getSmallBitmap(urlpath, screenWidth);
                        // Exactly one value is emitted before completion.
                        subscriber.onNext(smallBitmap);

                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The error goes to the empty onError below, so the listener is not called.
                    subscriber.onError(e);
                }

            }
        })
         .onBackpressureBuffer()
         .subscribeOn(rx.schedulers.Schedulers.io())
         .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
         .subscribe(new Observer<String>() {
             @Override
             public void onCompleted() {

             }

             @Override
             public void onError(Throwable e) {

             }

             @Override
             public void onNext(String s) {
                 listener.onImageInserctSucceed(s);
             }
         });
    }

    /**
     * The intent is not read; the path comes from the static pathName set by takeVideo.
     */
    public void insertVideoSyncFrom(final Intent data) {
        subsInsert = rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // pathName is read on the IO thread when subscription happens; if no capture has
                // run, null is passed to the listener.
                subscriber.onNext(pathName);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        // This delivers the emitted value, not pathName as it is at delivery time.
                        listener.onImageInserctSucceed(s);
                    }
                });
    }

    /**
     * Converts the picker's selected video URIs into file paths through getVideoInfo, emitting one
     * path per URI whose query returns a row.
     */
    public void insertVideoSyncFromSelect(final Intent intent) {
        subsInsert = rx.Observable.create(new rx.Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Reads the selected URIs on the IO thread before the content resolver is queried.
                List<Uri> mSelected = Matisse.obtainResult(intent);
                getVideoInfo(mSelected, subscriber);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(String s) {
                        listener.onImageInserctSucceed(s);
                    }
                });
    }

    /**
     * Must be called before any insert method, since every onNext calls the listener directly.
     */
    public void setOnImageInsersetListener(OnImageInsersetListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for each path produced by the insert methods, always on the main thread.
     */
    public interface OnImageInsersetListener{
        void onImageInserctSucceed(String path);
    }

    ////////////////////////// Camera相关操作  区 ///////////////////////////////

    public void takePhoto() {
        // 创建一个文件保存图像
        pathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath() + File.separator + new Date().getTime() + ".jpg";

        // pathName is set even when no camera app resolves, so getImageName() then points to a
        // file that was never written.
        File file = new File(pathName);
        // Starts an image capture with the target file given through EXTRA_OUTPUT, so the result
        // is read from pathName.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 确保有接收拍照的活动
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // 保存照片的文件
            Uri photoURI = FileProvider.getUriForFile(context, "jalvaro.cn.fileProvider", file);

            // The camera app writes the full image to this content URI from the file provider.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // Gives the camera app write access to the provider URI for this intent.
            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Before API 21 the URI permission has to be granted to each camera app explicitly
            if (Build.VERSION.SDK_INT < 21) {
                List<ResolveInfo> resInfoList =
                        context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    // Each package that can handle the intent gets read and write access to the
                    // URI.
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }

            // The host's onActivityResult receives request code 521 and should then read
            // getImageName().
            if (fragment != null) {
                fragment.startActivityForResult(takePictureIntent, 521);
            } else {
                context.startActivityForResult(takePictureIntent, 521);
            }


        }
    }


    public void takeVideo() {
        // The file is placed inside the DCIM directory. With DCIM at
        // /storage/emulated/0/DCIM and a time of 1700000000000 ms, this gives
        // /storage/emulated/0/DCIM/video1700000000000.mp4.
        pathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath() + File.separator + "video" + new Date().getTime() + ".mp4";  //保存文件的名称

        // Logs the target path at error level so it appears in any log filter.
        Log.e("视频路径是", pathName);
        // The camera app creates this file; the code only names it.
        File videoFile = new File(pathName);  //创建 路径实例
        // Same flow as takePhoto, but for video with size, quality and duration limits.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 确保有接收拍照的活动
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 保存视频的文件
            Uri photoURI = FileProvider.getUriForFile(context, "jalvaro.cn.fileProvider", videoFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // 50 * 1024 * 1024 = 52,428,800 bytes, a 50 MiB limit.
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 50 * 1024 * 1024L);
            // MediaStore treats 1 as high quality and 0 as low quality.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // The duration limit is in seconds, so recording stops after 10 seconds.
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
            // Gives the camera app write access to the provider URI for this intent.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // Before API 21 the URI permission has to be granted to each camera app explicitly
            if (Build.VERSION.SDK_INT < 21) {
                List<ResolveInfo> resInfoList =
                        context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    // Each package that can handle the video intent gets read and write access to
                    // the URI.
                    context.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }

            // The host's onActivityResult receives request code 522 and can then call
            // insertVideoSyncFrom to deliver pathName.
            if (fragment != null) {
                fragment.startActivityForResult(intent, 522);
            } else {
                context.startActivityForResult(intent, 522);
            }
        }
    }
}
