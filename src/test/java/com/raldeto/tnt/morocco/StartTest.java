/*
 * Starts at the channel list, taps the first channel and checks the launch intent's extras, then
 * builds the channel screen from that very intent for a channel with no schedule and checks which
 * views it hides.
 */
package com.raldeto.tnt.morocco;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.raldeto.tnt.maroc.R;
import com.raldeto.tnt.morocco.ui.activities.HomeActivity;
import com.raldeto.tnt.morocco.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void tappingAChannelWithoutScheduleOpensItsScreenWithTheEmptyView() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.getListView();
        // The list items are the channel names themselves, so the first item compares equal to a
        // String.
        assertEquals("Aloula Tv", list.getItemAtPosition(0));
        // performItemClick goes through onListItemClick, so position 0 picks the first catalog
        // channel.
        shadowOf(list).performItemClick(0);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Aloula Tv", started.getStringExtra("channelName"));
        assertEquals("http://wikipedia.ma/wp-content/uploads/2015/06/al_aoula.png", started.getStringExtra("channelThumbnail"));
        assertEquals("http://cdnamd-hls-globecast.akamaized.net/live/ramdisk/al_aoula_inter/hls_snrt/al_aoula_inter-avc1_1500000=4-mp4a_130400_qad=1.m3u8",
                started.getStringExtra("channelLink"));

        // Replaying the captured intent checks the screen against the extras exactly as
        // MainActivity sends them, not a hand-built copy.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.watch_live_fab).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.titleView).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.empty_text_container).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.list_program).getVisibility());
    }
}
