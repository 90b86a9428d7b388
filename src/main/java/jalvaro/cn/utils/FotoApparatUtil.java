/*
 * Runs a back-camera preview in a given CameraView and takes photos. The constructor builds the
 * Fotoapparat instance and starts it at once, then prepares two update configurations. onAutoFlash
 * and onOffFlash apply these to turn the light on as a torch or off. takePhoto captures a picture,
 * makes a scaled bitmap, writes the photo to a new file under DCIM, and hands both to the listener
 * set through setOnTakePhotoListener. start and stop let the caller tie the camera to its own
 * lifecycle.
 */
package jalvaro.cn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.result.transformer.ResolutionTransformersKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.JpegQualitySelectorsKt;
import io.fotoapparat.selector.PreviewFpsRangeSelectorsKt;
import io.fotoapparat.selector.ResolutionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.selector.SensorSensitivitySelectorsKt;

import kotlin.jvm.functions.Function1;

import io.fotoapparat.view.CameraView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

public class FotoApparatUtil {
    /**
     * Built and started in the constructor, so it is not null once construction has finished.
     */
    private Fotoapparat fotoapparat;
    private UpdateConfiguration autoFlashConfiguration;
    private UpdateConfiguration offFlashConfiguration;
    private boolean hasCameraPermission;
    private CameraView mCameraView;
    private Context mContext;
    private OnTakePhotoListener mOnTakePhotoListener;
    private CameraConfiguration.Builder builder;
    /**
     * Holds the last captured bitmap and file; each successful takePhoto overwrites both.
     */
    private Bitmap bitmap;
    private File imageFile;

    public interface OnTakePhotoListener {
        void setPhotoBitmap(Bitmap bitmap, File imageFile);
    }

    public void setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener) {
        mOnTakePhotoListener = onTakePhotoListener;
    }

    /**
     * The camera is opened and started before the flash configurations are built; both
     * configurations are ready once the constructor returns.
     */
    public FotoApparatUtil(Context context, CameraView cameraView) {
        mContext = context;
        mCameraView = cameraView;
        initFotoapparat();
        initConfiguration();
    }

    /**
     * The first configuration sets the flash to torch, a steady light, and repeats the initial
     * resolution, focus, JPEG quality 40, frame rate and sensitivity choices.
     */
    private void initConfiguration() {
        //与初始相机配置不同的配置（可选）
        autoFlashConfiguration = UpdateConfiguration.builder()
                .photoResolution(io.fotoapparat.selector.AspectRatioSelectorsKt.standardRatio(ResolutionSelectorsKt.highestResolution()))
                .focusMode(SelectorsKt.firstAvailable(new Function1[]{FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.fixed()}))
                .flash(io.fotoapparat.selector.FlashSelectorsKt.torch())
                .jpegQuality(JpegQualitySelectorsKt.manualJpegQuality(40))
                .previewFpsRange(PreviewFpsRangeSelectorsKt.highestFps())
                .sensorSensitivity(SensorSensitivitySelectorsKt.highestSensorSensitivity())
                .build();

        // Only the flash selector is set, to off; every other slot is null except one that gets
        // SelectorsKt.nothing().
        offFlashConfiguration = new UpdateConfiguration(
                io.fotoapparat.selector.FlashSelectorsKt.off(),
                null,
                SelectorsKt.nothing(),
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
    }

    private void initFotoapparat() {
        // Uses the back lens, continuous-picture focus with fixed focus as the fallback, JPEG
        // quality 40, flash off, center-crop preview and a frame processor that does nothing. Logs
        // go both to logcat and to a file logger tied to the context.
        fotoapparat = Fotoapparat
                .with(mContext)
                .into(mCameraView)
                .photoResolution(io.fotoapparat.selector.AspectRatioSelectorsKt.standardRatio(ResolutionSelectorsKt.highestResolution()))
                .lensPosition(io.fotoapparat.selector.LensPositionSelectorsKt.back())
                .focusMode(SelectorsKt.firstAvailable(new Function1[]{FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.fixed()}))
                .jpegQuality(JpegQualitySelectorsKt.manualJpegQuality(40))
                .flash(io.fotoapparat.selector.FlashSelectorsKt.off())
                .previewFpsRange(PreviewFpsRangeSelectorsKt.highestFps())
                .previewScaleType(io.fotoapparat.parameter.ScaleType.CenterCrop)
                .sensorSensitivity(SensorSensitivitySelectorsKt.highestSensorSensitivity())
                .frameProcessor(new SampleFrameProcessor())
                .logger(LoggersKt.loggers(
                        LoggersKt.logcat(),
                        LoggersKt.fileLogger(mContext)
                        )
                )
                //错误处理
                .cameraErrorCallback(new io.fotoapparat.error.CameraErrorListener() {
                    @Override
                    public void onError(@NotNull io.fotoapparat.exception.camera.CameraException error) {
                        // A camera error is only shown as a long toast; nothing is retried and the
                        // listener is not told.
                        Toast.makeText(mContext, error.toString(), Toast.LENGTH_LONG).show();
                    }
                })
                .build();


        // Preview starts as soon as the instance is built; the public start method restarts it
        // after stop.
        fotoapparat.start();

    }

    public void onAutoFlash() {
        fotoapparat.updateConfiguration(autoFlashConfiguration);
    }

    public void onOffFlash() {
        fotoapparat.updateConfiguration(offFlashConfiguration);
    }

    public void start() {
        fotoapparat.start();
    }

    public void stop() {
        fotoapparat.stop();
    }


    public void takePhoto() {
        // Capture is asynchronous: results arrive in whenDone, not when this method returns.
        io.fotoapparat.result.PhotoResult photoResult = fotoapparat.takePicture();

        // The bitmap handed to the listener is scaled to 40 percent of the photo's resolution.
        photoResult
                .toBitmap(ResolutionTransformersKt.scaled(0.4f))
                .whenDone(new io.fotoapparat.result.WhenDoneListener<io.fotoapparat.result.BitmapPhoto>() {
                    @Override
                    public void whenDone(@Nullable io.fotoapparat.result.BitmapPhoto result) {
                        // A failed capture is logged, and the listener is not called.
                        if (result == null) {
                            Log.e("haha", "Couldn't capture photo.");
                            return;
                        }
                        // Each photo gets a new timestamped path under DCIM/demo; null means
                        // storage is missing or the folder could not be made.
                        imageFile = CameraFileUtil.getOutputMediaFile(mContext, "demo");
                        if (imageFile == null) {
                            Log.e("haha", "Couldn't create output file.");
                            return;
                        }
                        //转为file
                        photoResult.saveToFile(imageFile);
                        //转为bitmap
                        bitmap = result.bitmap;
                        // The file holds the full photo result, not the scaled bitmap. The
                        // listener must be set before takePhoto, because it is called here without
                        // a null check.
                        mOnTakePhotoListener.setPhotoBitmap(bitmap, imageFile);

                    }
                });

    }


    /**
     * 预览帧处理器，不做任何处理
     */
    private class SampleFrameProcessor implements io.fotoapparat.preview.FrameProcessor {
        /**
         * Preview frames are received and discarded.
         */
        @Override
        public void process(@NotNull io.fotoapparat.preview.Frame frame) {
        }
    }

}
