/*
 * Drives the tap on the channel screen's list header under different active networks: Wi-Fi and
 * UMTS start VideoViewActivity with the stream, EDGE shows a poor-connection toast, and no network
 * shows a no-connection toast. The started intent is then used to build the player and check that
 * its VideoView got the stream and was started.
 */
package com.raldeto.tnt.morocco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.VideoView;

import com.raldeto.tnt.maroc.R;
import com.raldeto.tnt.morocco.app.TntMoroccoApp;
import com.raldeto.tnt.morocco.ui.activities.HomeActivity;
import com.raldeto.tnt.morocco.ui.activities.VideoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.List;

import tv.model.ProgramInfo;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private static final String STREAM = "http://stream.test/2m.m3u8";

    private HomeActivity home;

    /** Taps the list header on that active network; gives the activity it started, or null. */
    private Intent tapHeader(NetworkInfo network) {
        // The active network is swapped before each tap, so the screen must read the network at
        // click time for the outcome to change between taps.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        ListView list = home.findViewById(R.id.list_program);
        // Position 0 of the list's adapter is the header row; building it with a null convertView
        // and clicking it fires its click listener.
        list.getAdapter().getView(0, null, list).performClick();
        // getNextStartedActivity takes the intent off the queue, so each tap sees only what it
        // started, or null when nothing started.
        return shadowOf(home).getNextStartedActivity();
    }

    private static NetworkInfo connected(int type, int subtype) {
        // The info is available and CONNECTED, so NetworkUtils' connected check passes and only
        // type and subtype decide speed.
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subtype, true, NetworkInfo.State.CONNECTED);
    }

    @Test
    public void headerTapPlaysTheStreamOnlyOnAFastConnection() {
        // The schedule list is shared through the application, so clearing it and adding one blank
        // programme makes the screen show its list and header rather than the empty view.
        List<ProgramInfo> programs = TntMoroccoApp.getInstance().getPrograms(R.string.programm_url_maroc_m2);
        programs.clear();
        programs.add(new ProgramInfo());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("channelName", "Maroc 2M").putExtra("channelLink", STREAM);
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        // Wi-Fi is fast by type alone, so subtype 0 does not matter.
        Intent play = tapHeader(connected(ConnectivityManager.TYPE_WIFI, 0));
        assertEquals(VideoViewActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(STREAM, play.getStringExtra("channelLink"));
        VideoViewActivity video = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        // VideoViewActivity sets its VideoView as the content view, so it is the content frame's
        // only child.
        View videoView = ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
        ShadowVideoView shadowVideo = shadowOf((VideoView) videoView);
        assertEquals(STREAM, shadowVideo.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowVideo.getCurrentVideoState());

        // UMTS is not among NetworkUtils' 2G subtypes, so a 3G mobile link still plays.
        assertEquals(STREAM, tapHeader(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS)).getStringExtra("channelLink"));

        // EDGE is 2G: no activity starts, and the French toast text is matched by its prefix only.
        assertNull(tapHeader(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE)));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Votre connexion internet est mediocre"));

        // A null active network means disconnected, which gets a message of its own.
        assertNull(tapHeader(null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Il n'y a pas de connexion internet"));
    }
}
