/*
 * Serves the files under stubs/site over HTTP on the host and port of the configured programme
 * URL, opens a channel's screen, and checks how each page layout turns into rows: times, names,
 * descriptions and image visibility. Further tests cover a page that cannot be reached, a screen
 * opened twice while a load is held back, and which row is highlighted as the programme on air.
 */
package com.raldeto.tnt.morocco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.raldeto.tnt.maroc.R;
import com.raldeto.tnt.morocco.app.TntMoroccoApp;
import com.raldeto.tnt.morocco.ui.activities.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import tv.channels.ChannelCatalog;
import tv.model.ProgramInfo;

/** Opens a channel's screen as the channel list does, with the stand-in site of stubs/site served on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private HttpServer site;
    /** The site answers once this is released; open() releases it after building its screen. */
    private volatile CountDownLatch held = new CountDownLatch(0);

    @Before
    public void serveSite() throws Exception {
        // One server answers every channel's page, so the configured URLs are expected to share
        // medi1's host and port.
        URI page = URI.create(RuntimeEnvironment.getApplication().getString(R.string.programm_url_medi1));
        // A backlog of 0 makes HttpServer use the system default.
        site = HttpServer.create(new InetSocketAddress(page.getHost(), page.getPort()), 0);
        site.createContext("/", exchange -> {
            try {
                // With the default latch of count 0 this returns at once; a test that installs a
                // count-1 latch keeps every request waiting here until open() counts it down.
                held.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            // The request path is resolved under stubs/site from the working directory; a missing
            // file makes readAllBytes throw, and the exchange ends without a 200.
            Path file = Paths.get("stubs/site", exchange.getRequestURI().getPath());
            byte[] body = Files.readAllBytes(file);
            // The exact length gives a fixed Content-Length; a zero-byte file would pass 0, which
            // HttpServer takes as chunked encoding.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
    }

    @After
    public void stopSite() {
        site.stop(0);
    }

    private static List<ProgramInfo> programs(String channel) {
        // Returns the cleared shared list, so a test can both seed it before the screen opens and
        // inspect what the load added afterwards.
        List<ProgramInfo> programs = TntMoroccoApp.getInstance().getPrograms(ChannelCatalog.getChannelUrlIds().get(channel));
        programs.clear();
        return programs;
    }

    private static ActivityController<HomeActivity> screen(String channel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("channelName", channel).putExtra("channelLink", "http://stream.test/live");
        // setup() takes the activity through create, start, resume and visible before returning.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup();
    }

    private ListView open(String channel) throws InterruptedException {
        // The screen is built before the latch is released, so in the held test the earlier
        // screen's request and this one's are both pending together.
        ListView list = screen(channel).get().findViewById(R.id.list_program);
        held.countDown();
        // Polls for up to about ten seconds (1000 passes of 10 ms), idling the main looper each
        // pass so work posted from the background can reach the list; the loop ends once the
        // screen has set an adapter.
        for (int i = 0; i < 1000 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle runs anything posted in the same pass that set the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static void assertRow(ListView list, int position, String time, String name, String description, int image) {
        // Rows come from the wrapped adapter, so positions here skip the header that the
        // ListView's own adapter counts first.
        View row = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(position, null, list);
        assertEquals(time, ((TextView) row.findViewById(R.id.program_time)).getText().toString());
        assertEquals(name, ((TextView) row.findViewById(R.id.program_name)).getText().toString());
        View descriptionContainer = row.findViewById(R.id.program_description_container);
        // A null expected description means the whole container is hidden; an empty string means
        // it is shown with empty text, as for Film below.
        if (description == null) {
            assertEquals(View.GONE, descriptionContainer.getVisibility());
        } else {
            assertEquals(View.VISIBLE, descriptionContainer.getVisibility());
            assertEquals(description, ((TextView) row.findViewById(R.id.program_description)).getText().toString());
        }
        // image is an expected visibility constant, View.GONE or View.VISIBLE, not a resource id.
        assertEquals(image, row.findViewById(R.id.program_image).getVisibility());
    }

    @Test
    public void eventListShowsTimesAndNames() throws Exception {
        programs("Arryadia");
        ListView list = open("Arryadia");
        // Subtracting one drops the header row, leaving the three programmes.
        assertEquals(3, list.getAdapter().getCount() - 1);
        assertRow(list, 0, "7:00", "Matinale sportive", null, View.GONE);
        assertRow(list, 2, "20:00", "Sport Soir", null, View.GONE);
    }

    @Test
    public void halfColumnsShowDescriptionsAndImages() throws Exception {
        List<ProgramInfo> programs = programs("Maroc 2M");
        ListView list = open("Maroc 2M");
        assertEquals(3, programs.size());
        assertRow(list, 1, "13:00", "Journal", "Informations de la mi-journée", View.VISIBLE);
        assertRow(list, 2, "21:00", "Film", "", View.VISIBLE);
        // The image URL comes back absolute, on the loopback host and port of the served site.
        assertEquals("http://127.0.0.1:8765/image.png", programs.get(2).getImageUrl());
    }

    @Test
    public void dayGridShowsItsSummariesAsDescriptions() throws Exception {
        List<ProgramInfo> programs = programs("Medi 1 TV");
        ListView list = open("Medi 1 TV");
        assertEquals(3, programs.size());
        assertRow(list, 0, "8:00", "Info matin", "Le journal du matin", View.VISIBLE);
        assertRow(list, 2, "19:30", "Grand Journal", "Le journal du soir", View.VISIBLE);
        // Only the port is compared: the image link must resolve against the page's address, so it
        // lands on the test server's port.
        assertEquals(site.getAddress().getPort(), URI.create(programs.get(0).getImageUrl()).getPort());
    }

    @Test
    public void tableRowsSkipEmptyRowsAndTakeEitherTitle() throws Exception {
        programs("Athaqafia Tv");
        ListView list = open("Athaqafia Tv");
        assertEquals(3, list.getAdapter().getCount() - 1);
        assertRow(list, 0, "9:00", "Maisons du monde", null, View.GONE);
        assertRow(list, 1, "15:15", "Poésie", null, View.GONE);
        assertRow(list, 2, "22:00", "Documentaire", null, View.GONE);
    }

    @Test
    public void aScreenOpenedAgainDuringALoadKeepsOneCopyOfTheSchedule() throws Exception {
        List<ProgramInfo> programs = programs("Medi 1 TV");
        // A count-1 latch holds every request, so the first screen's load is still pending when
        // the second opens; both then finish into the same shared list, which must end with three
        // programmes, not six.
        held = new CountDownLatch(1);
        screen("Medi 1 TV");
        ListView list = open("Medi 1 TV");
        assertEquals(3, programs.size());
        assertEquals(3, list.getAdapter().getCount() - 1);
    }

    @Test
    public void unreachablePageLeavesTheListAsItIs() throws Exception {
        programs("Arryadia");
        // With the server stopped the fetch fails; the screen must absorb it, keeping only the
        // header row, still showing the watch-live button and keeping the empty text hidden.
        site.stop(0);
        ListView list = open("Arryadia");
        assertEquals(0, list.getAdapter().getCount() - 1);
        View screen = (View) list.getParent();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.watch_live_fab).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.empty_text).getVisibility());
    }

    private static ProgramInfo program(String time) {
        ProgramInfo program = new ProgramInfo();
        program.setStartTime(time);
        program.setTitle("Programme " + time);
        return program;
    }

    /** The row that blinks once the highlight's first second has passed. */
    private static int highlightedRow(ListView list) {
        // idleFor advances the main looper's clock by 1100 ms, running whatever timed steps the
        // highlight posted in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        int highlighted = -1;
        // Child 0 is the header, so rows start at child 1; the list position is the first visible
        // position plus the child index minus one, e.g. first visible 0 and child 2 give row 1.
        for (int i = 1; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getBackground() instanceof TransitionDrawable) {
                // A second blinking row fails here, so at most one row may blink.
                assertEquals(-1, highlighted);
                highlighted = list.getFirstVisiblePosition() + i - 1;
            }
        }
        return highlighted;
    }

    @Test
    public void currentProgrammeIsTheLastStartedAndWatchLiveScrollsToIt() throws Exception {
        // Times are built on the Africa/Casablanca clock, the zone the screen is expected to
        // compare against.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Africa/Casablanca"));
        // A programme after now needs a later minute in the day.
        while (now.get(Calendar.HOUR_OF_DAY) == 23 && now.get(Calendar.MINUTE) >= 58) {
            // Waits out 23:58 and 23:59 so that now plus two minutes stays on the same day; at
            // 23:58 the later time would wrap to 0:00.
            Thread.sleep(1000);
            now = Calendar.getInstance(TimeZone.getTimeZone("Africa/Casablanca"));
        }
        // Spaces around the hour and colon check that start times are read loosely; 14:07 becomes
        // " 14 : 07 ".
        String started = String.format(" %d : %02d ", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        now.add(Calendar.MINUTE, 2);
        // Two minutes after now with a two-digit minute, e.g. 14:09, so this programme has not
        // started yet.
        String later = now.get(Calendar.HOUR_OF_DAY) + ":" + String.format("%02d", now.get(Calendar.MINUTE));

        List<ProgramInfo> programs = programs("Assadissa Tv");
        programs.add(program("0:00"));
        programs.add(program(started));
        programs.add(program(later));
        // Expecting row 1 shows the scan stops at the first programme still to come: the empty
        // time and 0:05 after the later programme do not replace the started one.
        programs.add(program(""));
        programs.add(program("0:05"));
        assertEquals(1, highlightedRow(open("Assadissa Tv")));

        programs = programs("Assadissa Tv");
        // Twelve midnight programmes fill rows 0 to 11, the started one is row 12, the empty time
        // row 13 and the later one row 14; the expected row 13 shows an empty time does not stop
        // the scan.
        for (int i = 0; i < 12; i++) {
            programs.add(program("0:00"));
        }
        programs.add(program(started));
        programs.add(program(""));
        programs.add(program(later));
        ListView list = open("Assadissa Tv");
        // The list starts at the top, so the current row is off screen until the button scrolls to
        // it.
        assertEquals(0, list.getFirstVisiblePosition());
        ((View) list.getParent()).findViewById(R.id.watch_live_fab).performClick();
        // Two seconds lets the scroll finish before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(list.getFirstVisiblePosition() > 0);
        assertEquals(13, highlightedRow(list));
    }

    @Test
    public void onceAllHaveStartedTheLastBlinksUntilItsRowIsReused() throws Exception {
        List<ProgramInfo> programs = programs("Assadissa Tv");
        programs.add(program("0:00"));
        // Both programmes started at midnight, so none is still to come and the last one, position
        // 1, is current.
        programs.add(program("0:00"));
        ListView list = open("Assadissa Tv");
        assertEquals(1, highlightedRow(list));
        // Child 2 is the second programme's row, after the header at child 0.
        View row = list.getChildAt(2);
        ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, row, list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(row.getBackground() instanceof ColorDrawable);
    }
}
