package jalvaro.cn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import e.a.b_2;
import e.a.h.a_2;
import e.a.h.d_2;
import e.a.n.g_2;
import e.a.q.h.c_2;
import e.a.s.e_2;
import e.a.s.f_2;
import e.a.s.h_2;
import e.a.s.i_2;
import e.a.s.j_2;
import e.a.s.k_2;

import h.k2.s.l_2;

import io.fotoapparat.view.CameraView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;

public class FotoApparatUtil {
    private b_2 fotoapparat;
    private d_2 autoFlashConfiguration;
    private d_2 offFlashConfiguration;
    private boolean hasCameraPermission;
    private CameraView mCameraView;
    private Context mContext;
    private OnTakePhotoListener mOnTakePhotoListener;
    private a_2.a_3 builder;
    private Bitmap bitmap;
    private File imageFile;

    public interface OnTakePhotoListener {
        void setPhotoBitmap(Bitmap bitmap, File imageFile);
    }

    public void setOnTakePhotoListener(OnTakePhotoListener onTakePhotoListener) {
        mOnTakePhotoListener = onTakePhotoListener;
    }

    public FotoApparatUtil(Context context, CameraView cameraView) {
        mContext = context;
        mCameraView = cameraView;
        initFotoapparat();
        initConfiguration();
    }

    private void initConfiguration() {
        //与初始相机配置不同的配置（可选）
        autoFlashConfiguration = d_2.u()
                .g(e.a.s.b_2.a(i_2.a()))
                .d(j_2.a(new l_2[]{e_2.b(), e_2.e()}))
                .c(e.a.s.d_2.e())
                .f(f_2.a(40))
                .h(h_2.b())
                .j(k_2.a())
                .a();

        offFlashConfiguration = new d_2(
                e.a.s.d_2.c(),
                null,
                j_2.b(),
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
        fotoapparat = b_2
                .a(mContext)
                .a(mCameraView)
                .h(e.a.s.b_2.a(i_2.a()))
                .g(e.a.s.g_2.a())
                .d(j_2.a(new l_2[]{e_2.b(), e_2.e()}))
                .f(f_2.a(40))
                .c(e.a.s.d_2.c())
                .i(h_2.b())
                .a(e.a.o.g_2.CenterCrop)
                .k(k_2.a())
                .a(new SampleFrameProcessor())
                .a(g_2.a(
                        g_2.a(),
                        g_2.a(mContext)
                        )
                )
                //错误处理
                .a(new e.a.j.a_2() {
                    @Override
                    public void onError(@NotNull e.a.k.e.a_2 error) {
                        Toast.makeText(mContext, error.toString(), Toast.LENGTH_LONG).show();
                    }
                })
                .a();


        fotoapparat.e();

    }

    public void onAutoFlash() {
        fotoapparat.a(autoFlashConfiguration);
    }

    public void onOffFlash() {
        fotoapparat.a(offFlashConfiguration);
    }

    public void start() {
        fotoapparat.e();
    }

    public void stop() {
        fotoapparat.f();
    }


    public void takePhoto() {
        e.a.q.f_2 photoResult = fotoapparat.g();

        photoResult
                .a(c_2.a(0.4f))
                .a(new e.a.q.g_2<e.a.q.a_2>() {
                    @Override
                    public void whenDone(@Nullable e.a.q.a_2 result) {
                        imageFile = CameraFileUtil.getOutputMediaFile(mContext, "demo");
                        //转为file
                        photoResult.a(imageFile);
                        if (result == null) {
                            Log.e("haha", "Couldn't capture photo.");
                            return;
                        }
                        //转为bitmap
                        bitmap = result.a;
                        mOnTakePhotoListener.setPhotoBitmap(bitmap, imageFile);

                    }
                });

    }


    /**
     * 预览帧处理器，不做任何处理
     */
    private class SampleFrameProcessor implements e.a.p.b_2 {
        @Override
        public void process(@NotNull e.a.p.a_2 frame) {
        }
    }

}
