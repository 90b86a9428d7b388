// Stand-in for jiecao video player's FullScreenActivity (fm.jiecao.jcvideoplayer_lib; no served
// version has it): a plain full-screen player.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/** Plays the video at the given address full screen, with the system media controls. */
public class FullScreenActivity extends Activity {

    private static final String EXTRA_URL = "url";
    private static final String EXTRA_THUMB = "thumb";
    private static final String EXTRA_TITLE = "title";

    public static void toActivity(Context context, String url, String thumb, String title) {
        Intent intent = new Intent(context, FullScreenActivity.class)
                .putExtra(EXTRA_URL, url).putExtra(EXTRA_THUMB, thumb).putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xff000000);
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        MediaController controls = new MediaController(this);
        controls.setAnchorView(video);
        video.setMediaController(controls);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }
}
