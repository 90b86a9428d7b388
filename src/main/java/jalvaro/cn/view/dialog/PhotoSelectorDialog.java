package jalvaro.cn.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import jalvaro.cn.R;
import jalvaro.cn.utils.CameraFileUtil;
import jalvaro.cn.utils.DisplayUtil;
import jalvaro.cn.utils.file.UriToPathUtil;

import java.io.File;

/**
 * Bottom sheet for the avatar: take a photo or pick one from the album; the choice goes to the
 * listener, which asks for permissions and then calls photograph or singleAlbum. The static
 * helpers start the camera (request 1), the album (request 2) and the system crop (request 5003)
 * and resolve the picked Uri to a file path.
 */
public class PhotoSelectorDialog extends Dialog {

    public static final int REQUEST_TAKE_PHOTO = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int REQUEST_CROP = 5003;
    private static final String AUTHORITY = "jalvaro.cn.fileProvider";
    /**
     * Where the crop writes its result, as a file Uri so the caller can turn it into a path.
     */
    public static Uri cropUri;
    private static String imagePathName;

    public enum SelectPhotoType {
        FROM_ALBUM, TAKE_PHOTO
    }

    public interface OnSelectListener {
        void onSelect(SelectPhotoType type);
    }

    public PhotoSelectorDialog(Activity activity, OnSelectListener listener) {
        super(activity, R.style.bottom_light_dialog);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);
        addItem(root, "拍照", () -> listener.onSelect(SelectPhotoType.TAKE_PHOTO));
        addItem(root, "从相册选择", () -> listener.onSelect(SelectPhotoType.FROM_ALBUM));
        addItem(root, "取消", null);
        setContentView(root);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Every item closes the sheet first, then runs its action if it has one.
     */
    private void addItem(LinearLayout root, String text, Runnable action) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(16);
        item.setTextColor(getContext().getResources().getColor(R.color.text_main));
        item.setGravity(Gravity.CENTER);
        item.setOnClickListener(v -> {
            dismiss();
            if (action != null) {
                action.run();
            }
        });
        root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(getContext(), 50f)));
    }

    /**
     * Opens the gallery for one image; the result comes back with request code 2.
     */
    public static void singleAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Opens the camera writing to a new DCIM file, whose path getImagePathName returns; the
     * result comes back with request code 1. Without storage nothing is started.
     */
    public static void photograph(Activity activity) {
        File file = CameraFileUtil.getOutputMediaFile(activity, "");
        if (file == null) {
            return;
        }
        imagePathName = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toShareUri(activity, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public static String getImagePathName() {
        return imagePathName;
    }

    /**
     * Path of a media Uri read from its DATA column (API 18 and below), or null.
     */
    public static String getAbsoluteImagePath(Activity activity, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Path of a content, document or file Uri (API 19 and above).
     */
    public static String getPath(Context context, Uri uri) {
        return UriToPathUtil.getImageAbsolutePath(context, uri);
    }

    /**
     * Starts the system crop on the file for a square 300px image written to cropUri; the result
     * comes back with request code 5003.
     */
    public static void doCropPhoto(Activity activity, File file) {
        File out = CameraFileUtil.getOutputMediaFile(activity, "");
        if (out == null) {
            return;
        }
        cropUri = Uri.fromFile(out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(toShareUri(activity, file), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * From API 24 a file must be shared through the FileProvider rather than as a file Uri.
     */
    private static Uri toShareUri(Context context, File file) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, AUTHORITY, file) : Uri.fromFile(file);
    }
}
