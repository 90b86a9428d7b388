/*
 * Grid adapter that shows a list of picture file paths followed by one add tile. Once the picture
 * count reaches maxCount, the add tile is dropped. Each picture cell loads its path with Glide and
 * has a delete button. Pressing it deletes the file from disk, removes the path, refreshes the
 * grid and then tells an optional OnPicDeleteListener. The add tile gets no click handler here, so
 * the host grid decides what a tap on it does and adds paths through addPicture() or
 * setPictures().
 */
package jalvaro.cn.model.uporderpic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import jalvaro.cn.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishedPicAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The constructor and setPictures copy entries into this list, but getPictures returns the
     * list itself, so a caller that edits it changes what the grid shows.
     */
    private List<String> pictures = new ArrayList<>();
    /**
     * Limit on the total cell count, counting the add tile.
     */
    private int maxCount = 6;
    OnPicDeleteListener deleteListener;
    public PublishedPicAdapter(List<String> data, Context context) {
        this.pictures.addAll(data);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public int getMaxCount() {
        return maxCount;
    }

    @Override
    public int getCount() {
        // Adds one cell for the add tile. Example with maxCount 6: 5 pictures give 5 + 1 = 6
        // cells, so the add tile shows; 6 pictures give 7, which is over 6, so the count is 6 and
        // the add tile disappears.
        int count = 1;
        if (pictures != null) {
            count = count + pictures.size();
        }
        if (count > maxCount) {
            return pictures.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PicViewHolder holder;
        // Keeps the holder in the view's tag so that recycled views skip inflation and
        // findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_published_grida,
                    parent, false);
            holder = new PicViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PicViewHolder) convertView.getTag();
        }
        // Any position at or past the end of the list is the add tile.
        if (pictures != null && position<pictures.size()) {
            Glide.with(context).load(pictures.get(position)).into(holder.image);
            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.deleteButton.setVisibility(View.VISIBLE);
            // Deletes the file if it exists, then removes the path and refreshes the grid. The
            // listener runs last, when the list has already shrunk, and gets the removed index and
            // path.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String path = pictures.get(position);
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                    pictures.remove(position);
                    notifyDataSetChanged();
                    if (deleteListener != null) {
                        deleteListener.onDelete(position, path);
                    }
                }
            });
        } else {
            // Hides the delete button because a recycled view may have been a picture cell that
            // showed it.
            holder.image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(context).load(R.drawable.iv_add_takephot).into(holder.image);
            holder.deleteButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Same delete-and-refresh as the button but without telling the listener. An out-of-range
     * position throws IndexOutOfBoundsException from pictures.get.
     */
    public void removePicture(int position) {
        File file = new File(pictures.get(position));
        if (file.exists()) {
            file.delete();
        }
        pictures.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Takes effect on the next getCount; this method does not refresh the grid itself.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Replaces the contents in place, so the list returned by getPictures stays the one the grid
     * uses.
     */
    public void setPictures(List<String> data) {
        this.pictures.clear();
        pictures.addAll(data);
        notifyDataSetChanged();
    }

    public void addPicture(String fileName) {
        pictures.add(fileName);
        notifyDataSetChanged();
    }

    public List<String> getPictures() {
        return pictures;
    }

    public void setOnPicDeleteListener(OnPicDeleteListener listener){
        this.deleteListener = listener;
    }

    /**
     * Receives the former index and the path of a picture removed with its delete button.
     */
    interface OnPicDeleteListener{
        void onDelete(int position, String path);
    }
    /**
     * Holds the image and delete button looked up once per inflated cell.
     */
    public class PicViewHolder {
        public final View rootView;
        public final ImageView image;
        public final Button deleteButton;

        public PicViewHolder(View rootView) {
            this.image = rootView.findViewById(R.id.iv_image);
            this.deleteButton = rootView.findViewById(R.id.bt_del);
            this.rootView = rootView;
        }
    }
}
