// Stands in for ijkplayer's PlayerView library (com.dou361.ijkplayer), which is not served: fills the thumbnail.
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

import java.io.IOException;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail) throws IOException;
}
