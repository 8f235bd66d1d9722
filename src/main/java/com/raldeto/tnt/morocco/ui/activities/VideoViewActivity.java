/*
 * Creates a VideoView in code, makes it the whole content view and begins playback as soon as
 * onCreate runs.
 */
package com.raldeto.tnt.morocco.ui.activities;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the "channelLink" stream full screen.
 */
public class VideoViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        // Uri.parse rejects a null string, so the launching intent must carry "channelLink".
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("channelLink")));
        videoView.start();
    }
}
