// Stands in for ijkplayer's PlayerView library (com.dou361.ijkplayer), which is not served. The real one renders video
// with native ijkplayer; this plain stand-in only puts a title and a thumbnail into the activity's view with id
// "app_video_box" and records the sources, the settings and whether it is playing.
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PlayerView {
    public final ViewGroup box;
    public final TextView title;
    public final ImageView thumbnail;
    public final ImageView menu;
    public final List<VideoijkBean> sources = new ArrayList<>();
    public String currentUrl;
    public int scaleType;
    public boolean forbidTouch;
    public boolean playing;
    public boolean fullScreen;

    public PlayerView(Activity activity) {
        box = activity.findViewById(activity.getResources().getIdentifier("app_video_box", "id", activity.getPackageName()));
        thumbnail = new ImageView(activity);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        title = new TextView(activity);
        menu = new ImageView(activity);
        box.addView(thumbnail, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        box.addView(title);
        box.addView(menu);
    }

    public PlayerView setTitle(String text) {
        title.setText(text);
        return this;
    }

    public PlayerView setScaleType(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public PlayerView hideMenu(boolean isHide) {
        menu.setVisibility(isHide ? View.GONE : View.VISIBLE);
        return this;
    }

    public PlayerView forbidTouch(boolean forbidTouch) {
        this.forbidTouch = forbidTouch;
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) throws IOException {
        listener.onShowThumbnail(thumbnail);
        return this;
    }

    public PlayerView setPlaySource(List<VideoijkBean> list) {
        sources.clear();
        sources.addAll(list);
        currentUrl = sources.get(0).getUrl();
        return this;
    }

    /**
     * Unlike the library, which starts its native player on the current source, this only sets
     * playing; nothing is loaded or drawn.
     */
    public PlayerView startPlay() {
        playing = true;
        return this;
    }

    public PlayerView stopPlay() {
        playing = false;
        return this;
    }

    public PlayerView onConfigurationChanged(Configuration newConfig) {
        // The library also switches its layout between full screen and normal here; this stub only
        // records whether the new orientation is landscape.
        fullScreen = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        return this;
    }
}
