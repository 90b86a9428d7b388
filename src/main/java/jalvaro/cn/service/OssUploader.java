/*
 * Uploads local files to an object storage bucket and deletes objects from it, reporting results
 * to one UploadCallback on the Android main thread. init must run first to build the client from a
 * credentials URL, and each upload or delete method shows a toast and returns while the client is
 * null. uploadFiles sends a list one file at a time: the shared uploadIndex picks the path, and
 * each success callback advances it and calls uploadFiles again until the list is done. uploadFile
 * sends a single file, deleteObject removes one key after checking that it exists, and every
 * started task goes into tasks so cancelAll can cancel the unfinished ones.
 */
package jalvaro.cn.service;

import android.content.Context;
import android.util.SparseArray;
import android.widget.TextView;
import android.widget.Toast;

import app.log.util.Logger;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import jalvaro.cn.utils.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 *
 *  oss文件上传工具类
 */

public class OssUploader {


    /**
     * Created lazily by getInstance; the constructor is public as well, so other instances can
     * exist beside it.
     */
    private static OssUploader instance;

    /**
     * Null until init runs; the upload and delete methods check it before doing anything.
     */
    OSS ossClient;

    /**
     * 服务器节点地址，格式：https://oss-cn-hangzhou.aliyuncs.com
     */
    private String endpoint = "https://oss-cn-beijing.aliyuncs.com";

    /**
     * Bucket名称,只需填写名称，阿里云去除https://bucket.oss-cn-hangzhou.aliyuncs.com前缀部分，只需填写bucket名称
     */
    private String bucket = "example-bucket";

    /**
     * OSS上传监听
     */
    private UploadCallback callback;

    /**
     * Used for toasts, and its application context is what the client is built with.
     */
    private final Context context;

    Map<String, String> fileKeys = new HashMap<>();

    private rx.Observable<PutObjectResult> uploadSubject;

    /**
     * Holds only the most recent delete task; each one is also added to tasks.
     */
    private OSSAsyncTask deleteTask;
    private SparseArray<TextView> views;

    /**
     * 接口回调
     */
    public interface UploadCallback {
        /**
         * Called only on failure, with the object key from uploadFiles but the local file path
         * from uploadFile.
         */
        void onFileUploaded(String key);
        /**
         * Gets uploadIndex: in uploadFiles that is the number of files finished so far, and in
         * uploadFile it is whatever the shared index holds.
         */
        void onProgress(int progress);
        /**
         * Gets back the code value passed to deleteObject, so the caller can tell which delete
         * finished.
         */
        void onDeleteFailed(int code);
        void onDeleteSucceeded(int code);
        /**
         * Called only by uploadFile on success, with the object key the file was stored under.
         */
        void onKeyReady(String key);
        /**
         * Gets uploadIndex as it was at the failure, which in uploadFiles is the zero-based
         * position of the failed file.
         */
        void onUploadFailed(int code);
    }

    /**
     * Every upload and delete task is appended here and nothing removes entries, so cancelAll
     * walks all tasks started since creation.
     */
    List<OSSAsyncTask> tasks = new ArrayList<>();

    public OssUploader(Context context) {
        this.context = context;
    }


    /**
     * Synchronized so concurrent first calls create one instance; the context from the first call
     * is kept and later ones are ignored.
     */
    public static synchronized OssUploader getInstance(Context context) {
        if (instance == null) {
            instance = new OssUploader(context);
        }
        return instance;
    }

    /**
     * 初始化文件上传信息
     */
    public OssUploader init(String authUrl) {
        // The provider gets credentials from authUrl whenever the client needs them, so no keys
        // are stored in this class.
        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(authUrl);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // Socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Built with the application context, so the client does not keep an activity alive;
        // returning this lets init chain with other calls.
        ossClient = new OSSClient(context.getApplicationContext(), endpoint, credentialProvider);
        return this;
    }


    /**
     * 文件上传
     *
     * @param filePath 文件路径
     * @param fileDir  指定上传到Bucket的目录
     */
    public void uploadFiles(final String fileDir, final List<String> filePath) {
        if (ossClient == null) {
            ToastUtil.getInstance().toast("请初始化OSSClient");
            return;
        }

        if(filePath.size() == 0){
            Toast.makeText(context,"请先选择图片", Toast.LENGTH_SHORT).show();
            return;
        }

        // Returns without uploading when the shared index already equals the list size.
        if (uploadIndex == filePath.size()){
            return;
        }

        // uploadIndex is 0 at the start of a sequence and only the success callback below advances
        // it, so each call sends the next file in the list.
        String path = filePath.get(uploadIndex);
        Logger.d("选择的文件路径：" + path);
        // 构造上传文件类
        final File file = new File(path);

        // The key is the directory plus the bare file name, e.g. "img" and "/sd/a.jpg" give
        // "img/a.jpg", so two local files with the same name get the same key.
        final String objectKey = fileDir + "/" + file.getName();
        if (!file.exists()) {
            // The sequence ends here, so the index goes back to 0 as after a failure. A later file
            // is reached from the upload callback's thread, so the toast goes to the main thread.
            uploadIndex = 0;
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> ToastUtil.getInstance().toast("上传图片本地不存在"));
            return;
        }
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, file.getPath());
        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
        });

        // The callbacks run on the SDK's own thread, not the caller's, which is why results are
        // moved to the main thread below.
        OSSAsyncTask task = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                uploadIndex ++;
                Logger.d( "上传成功" +  uploadIndex +"key" + request.getObjectKey());
                // True only when the index has gone past the list size; then the sequence resets
                // to 0 without reporting progress.
                if(uploadIndex >= filePath.size() && uploadIndex != filePath.size()){
                    uploadIndex = 0;
                } else {
                    // create runs during subscribe, so uploadIndex is read right here, before the
                    // reset below; e.g. with 3 files, the third success reports 3 and then resets.
                    rx.Observable.<Integer>create(emitter -> emitter.onNext(uploadIndex))
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(integer -> {
                        callback.onProgress(integer);
                    });
                    if (uploadIndex == filePath.size()) {
                        uploadIndex = 0;
                    } else {
                        // Starts the next file from the callback thread; the chain continues one
                        // success at a time, so files upload in list order and never in parallel.
                        uploadFiles(fileDir,filePath);
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (serviceException != null) {
                    Logger.d("上传失败原因：" + serviceException.getErrorCode());
                }
                if (callback != null) {
                    // The index is read before the reset at the end of this method, so a failure
                    // of the third file reports 2.
                    rx.Observable.<Integer>create(emitter -> {
                        emitter.onNext(uploadIndex);
                    }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(integer ->{
                                callback.onUploadFailed(integer);
                                callback.onFileUploaded(request.getObjectKey());
                    });
                } else {
                    Logger.d("Please init the OnUpDataCallBack listener first!!!");
                }
                // Resetting makes the next uploadFiles call start again from the first file of its
                // list.
                uploadIndex = 0;
            }
        });
        tasks.add(task);
    }


    /**
     * 文件上传1张图片
     *
     * @param filePath 文件路径
     * @param fileDir  指定上传到Bucket的目录
     */
    public void uploadFile(final String fileDir, final String filePath) {
        if (ossClient == null) {
            ToastUtil.getInstance().toast("请初始化OSSClient");
            return;
        }

        // Unlike uploadFiles, there is no check that the file exists; a missing file surfaces
        // through onFailure.
        Logger.d("选择的文件路径：" + filePath);
        // 构造上传文件类
        final File file = new File(filePath);

        final String objectKey = fileDir + "/" + file.getName();
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, file.getPath());
        // 异步上传时可以设置进度回调
        put.setProgressCallback((request, currentSize, totalSize) -> {
        });

        // This single upload never changes uploadIndex.
        OSSAsyncTask task = ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Logger.d( "上传成功" +  uploadIndex +"key" + request.getObjectKey());
                rx.Observable.<Integer>create(emitter -> emitter.onNext(uploadIndex))
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            callback.onProgress(integer);
                            callback.onKeyReady(request.getObjectKey());
                        });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (serviceException != null) {
                    Logger.d("上传失败原因：" + serviceException.getErrorCode());
                }
                if (callback != null) {
                    rx.Observable.<Integer>create(emitter -> {
                        emitter.onNext(uploadIndex);
                    }).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(integer ->{
                                callback.onUploadFailed(integer);
                                // Here the local path is reported, not the object key as in
                                // uploadFiles.
                                callback.onFileUploaded(request.getUploadFilePath());
                            });
                } else {
                    Logger.d("Please init the OnUpDataCallBack listener first!!!");
                }
            }
        });
        tasks.add(task);

    }


    /**
     * 删除OSS文件
     *
     * @param objectKey 删除的文件路径
     */
    public void deleteObject(int code, final String objectKey) {
        if (this.ossClient == null) {
            ToastUtil.getInstance().toast("请初始化OSSClient");
            return;
        }
        // A missing callback is only logged; the delete still runs, and its result is then
        // dropped.
        if (this.callback == null) {
            Logger.d("Please init the OnUpDataCallBack listener frist!!!");
        }
        try {
            // The existence check runs on the calling thread before the async delete is started,
            // and its exceptions land in the catch blocks below.
            if (ossClient.doesObjectExist(bucket, objectKey)) {
                DeleteObjectRequest request = new DeleteObjectRequest(bucket, objectKey);
                deleteTask = ossClient.asyncDeleteObject(request, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {

                    @Override
                    public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                        Logger.d("asyncCopyAndDelObject", new Object[]{"success!"});
                        if (callback != null) {
                            // The caller's code is echoed back, emitted on an IO thread and
                            // delivered on the main thread.
                            rx.Observable.<Integer>create(emitter -> {
                                emitter.onNext(code);
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(integer -> {
                                        callback.onDeleteSucceeded(integer);
                                    });
                        } else {
                            Logger.d("Please init the OnUpDataCallBack listener frist!!!");
                        }
                    }

                    @Override
                    public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (clientException != null) {
                            clientException.printStackTrace();
                        }
                        if (serviceException != null) {
                            Logger.d( "Oss文件删除操作失败ErrorCode" + serviceException.getErrorCode());
                            Logger.d( "RequestId" + serviceException.getRequestId());
                            Logger.d( "HostId" + serviceException.getHostId());
                            Logger.d( "RawMessage" + serviceException.getRawMessage());
                        }
                        if (callback != null) {
                            rx.Observable.<Integer>create(emitter -> {
                                emitter.onNext(code);
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(integer -> {
                                        callback.onDeleteFailed(integer);
                                    });
                        }
                    }
                });
                tasks.add(deleteTask);
            } else if (callback != null) {
                // An object that does not exist counts as deleted; this call is made directly on
                // the calling thread.
                callback.onDeleteSucceeded(code);
            }
        } catch (ClientException e) {
            // Exceptions from the existence check are only printed; the callback hears nothing in
            // this case.
            e.printStackTrace();
        } catch (ServiceException e) {
            e.printStackTrace();
            Logger.d("文件删除失败！" + e.getRawMessage());
        }
    }

    /**
     * Position in the current uploadFiles sequence, reset to 0 at the end, on failure and when a
     * file is missing.
     */
    int uploadIndex = 0;

    /**
     * Completed tasks are skipped; the list itself is kept, so a later call walks the same tasks
     * again.
     */
    public void cancelAll() {
        for (OSSAsyncTask task : tasks){
            if (task.isCompleted()){
                continue;
            }
            task.cancel();
        }
    }

    /**
     * Replaces any earlier callback; results arriving later go to whichever callback is set when
     * they are delivered.
     */
    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }
}
