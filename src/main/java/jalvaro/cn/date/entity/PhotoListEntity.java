/*
 * Holds the state of one photo slot: whether it is shown, a background resource id, its index, and
 * references to a FilletImageView, a Bitmap and a File. The setters only store references, so this
 * entity keeps the view and the bitmap reachable for as long as it is reachable itself.
 */
package jalvaro.cn.date.entity;

import android.graphics.Bitmap;

import jalvaro.cn.view.FilletImageView;

import java.io.File;

public class PhotoListEntity {

    private boolean isPhotoShow;
    private int backgroundResource;
    private FilletImageView filletImageView;
    private Bitmap bitmap;
    private int photoIndex;
    private File photoFile;

    public int getBackgroundResource() {
        return backgroundResource;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public FilletImageView getFilletImageView() {
        return filletImageView;
    }

    public File getPhotoFile() {
        return photoFile;
    }

    public int getPhotoIndex() {
        return photoIndex;
    }

    public boolean getPhotoShow() {
        return isPhotoShow;
    }

    public void setBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setFilletImageView(FilletImageView filletImageView) {
        this.filletImageView = filletImageView;
    }

    /**
     * The matching getter is getPhotoShow, not getIsPhotoShow, so the two accessors for this
     * boolean do not share a name stem.
     */
    public void setIsPhotoShow(boolean isPhotoShow) {
        this.isPhotoShow = isPhotoShow;
    }

    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }

    public void setPhotoIndex(int photoIndex) {
        this.photoIndex = photoIndex;
    }
}
