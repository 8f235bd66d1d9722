/*
 * Shows today's schedule for one channel named in the hosting activity's intent, and lets the user
 * start that channel's live stream. onCreateView maps the channel name to a schedule URL resource.
 * It then shows the program list TntMoroccoApp holds for that resource, starts ProgramLoadTask
 * when that list is empty, or leaves only the channel header usable when there is no list.
 * ProgramLoadTask parses the schedule page with a parser chosen by the same resource and fills the
 * held list, and showPrograms then builds an ItemsAdapter and marks the program airing now. Scroll
 * callbacks move the title, the header and the watch-live button, and onDestroy cancels any load.
 */
package com.raldeto.tnt.morocco.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b.a.a.d_2;
import b.a.a.h;
import tv.channels.ChannelCatalog;
import tv.guide.core.data.schedule.common.channels.ChannelNames;
import tv.guide.core.data.schedule.common.channels.NetworkUtils;
import tv.model.ProgramInfo;

import butterknife.ButterKnife;

import com.raldeto.tnt.maroc.R;
import com.raldeto.tnt.morocco.app.TntMoroccoApp;
import com.raldeto.tnt.morocco.ui.activities.VideoViewActivity;
import com.raldeto.tnt.morocco.ui.adapters.ItemsAdapter;
import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton;

import d.a.a_2;
import d.a.c_2;
import d.a.i.f;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class HomeFragment extends Fragment {

    ListView mListView;
    FloatingActionButton mWatchLive;
    ImageView mChannelLogo;
    ImageView mChannelLogoPlay;
    TextView mEmptyText;
    LinearLayout mEmptyTextContainer;
    ImageView mEmptyImage;

    private RelativeLayout channelContainer;
    private TextView titleText;
    /**
     * View inside the list header; its top plus the header's scroll offset gives titleText's y
     * position.
     */
    private View stickyPlaceholder;
    /**
     * String resource id of the schedule URL. It is also the key for TntMoroccoApp's list and the
     * value the parser switch tests.
     */
    private Integer programUrlRes;
    /**
     * Kept only so onDestroy can cancel the load; it stays null when the held list was null or
     * already filled.
     */
    private AsyncTask<Void, Void, Void> loadTask;
    private ItemsAdapter adapter;
    /**
     * Data-row index, not counting the header, that showPrograms highlights and the watch-live
     * button scrolls to.
     */
    private int currentIndex;

    /**
     * onPreExecute shows the loading text and hides the button and title, and doInBackground
     * parses into programs off the main thread. onPostExecute then restores the hidden views and
     * shows programs on the main thread after doInBackground returns.
     */
    private class ProgramLoadTask extends AsyncTask<Void, Void, Void> {

        List<ProgramInfo> programs;

        /**
         * Sets only start time and title; description and image URL are left unset.
         */
        private void parseEventList(f doc) {
            for (d.a.i.h element : doc.h("ul.ev_ul")) {
                String time = element.h("div.eventlineitem-time").g();
                String title = element.h("span.emissiontitle").g();
                ProgramInfo program = new ProgramInfo();
                program.setStartTime(time);
                program.setTitle(title);
                programs.add(program);
            }
        }

        private void parseHalfColumns(f doc) {
            for (d.a.i.h element : doc.h("div.col-one-half.rtl")) {
                String time = element.h("div.time.table-cell").g();
                String title = element.h("h4.text-size20.bold").g();
                String desc = element.h("p.text-size12").g();
                // The image URL is read from the data-src attribute.
                String imageUrl = element.h("div.image.table-cell").a("img").d().a("data-src");

                ProgramInfo program = new ProgramInfo();
                program.setStartTime(time);
                program.setTitle(title);
                program.setDescription(desc);
                program.setImageUrl(imageUrl);
                programs.add(program);
            }
        }

        private void parseDayGrid(f doc) {
            for (d.a.i.h element : doc.h("div#lagrille").d().f("grille-journee")) {
                String time = element.f("heure-grille").g();
                String title = element.f("titre-grille").g();
                String desc = element.f("resume-grille").g();
                // This parser reads the image URL from an attribute named src.
                String imageUrl = element.h("img").d().b("src");

                ProgramInfo program = new ProgramInfo();
                program.setStartTime(time);
                program.setTitle(title);
                program.setDescription(desc);
                program.setImageUrl(imageUrl);
                programs.add(program);
            }
        }

        /**
         * Rows whose I() result is empty are skipped. Each kept row takes its time from
         * grille_time_off. When the title-holder lookup gives a non-null element, the title comes
         * from the grille_item_title_12 link inside it; otherwise it comes from
         * grille_mid_holder2.
         */
        private void parseTableRows(f doc) {
            for (d.a.i.h element : doc.h("table").e().h("tr")) {
                if (!element.I().isEmpty()) {
                    String time = element.h("div.grille_time_off").g();
                    if (element.h("div.grille_item_title_holder").d() != null) {
                        String title = element.h("div.grille_item_title_holder").d().h("a.grille_item_title_12").g();
                        ProgramInfo program = new ProgramInfo();
                        program.setStartTime(time);
                        program.setTitle(title);
                        programs.add(program);
                    } else {
                        String title = element.h("div.grille_mid_holder2").g();
                        ProgramInfo program = new ProgramInfo();
                        program.setStartTime(time);
                        program.setTitle(title);
                        programs.add(program);
                    }
                }
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Entries are parsed into a new list, which fills this channel's cached list only
                // if the task is not cancelled and no other task filled it first. On an
                // IOException, onPostExecute shows the empty new list.
                programs = new ArrayList<>();
                a_2 connection = c_2
                        .a(getActivity().getString(programUrlRes));
                connection.a("Mozilla");
                connection.a("Accept", "text/html");
                connection.a("Accept-Encoding", "gzip,deflate");
                connection.a("Accept-Language", "it-IT,en;q=0.8,en-US;q=0.6,de;q=0.4,it;q=0.2,es;q=0.2");
                connection.a("Connection", "keep-alive");
                connection.a(true);

                f doc = connection.get();
                // The resource that built the URL also picks the parser, and the assadissa and
                // athaqafia pages share the table parser. Any other id reaches default and leaves
                // programs empty, so the list shows no rows.
                switch (programUrlRes) {
                    case R.string.programm_url_arryadia:
                        parseEventList(doc);
                        break;
                    case R.string.programm_url_maroc_m2:
                        parseHalfColumns(doc);
                        break;
                    case R.string.programm_url_medi1:
                        parseDayGrid(doc);
                        break;
                    case R.string.programm_url_assadissa_tv:
                    case R.string.programm_url_athaqafia:
                        parseTableRows(doc);
                        break;
                    default:
                        break;

                }
                // The held list is filled in place, so the next onCreateView for this channel
                // finds it non-empty and calls showPrograms without loading again.
                List<ProgramInfo> cached = TntMoroccoApp.getInstance().getPrograms(programUrlRes);
                if (!isCancelled() && cached.isEmpty()) {
                    cached.addAll(programs);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs whether or not the page was parsed, so it always undoes onPreExecute's hiding.
            // If onDestroy cancelled the task, AsyncTask calls onCancelled instead and these views
            // are left alone.
            mWatchLive.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            mEmptyTextContainer.setVisibility(View.GONE);
            showPrograms(programs);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mEmptyTextContainer.setVisibility(View.VISIBLE);
            mEmptyImage.setVisibility(View.GONE);
            mEmptyText.setText(R.string.loading_pogress_text);
            // With no adapter set yet, the list shows this container, so the loading text is
            // visible.
            mListView.setEmptyView(mEmptyTextContainer);
            mWatchLive.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Fills the m-prefixed fields through HomeFragment_ViewBinding, so it must run before
        // mListView or mWatchLive is used below.
        ButterKnife.bind(this, view);
        channelContainer = view.findViewById(R.id.channel_container);
        titleText = view.findViewById(R.id.titleView);
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View header = li.inflate(R.layout.list_header, null);
        stickyPlaceholder = header.findViewById(R.id.stickyViewPlaceholder);
        // The header is added before any adapter is set, which older ListView versions require. It
        // holds the sticky placeholder, and clicking it plays the channel.
        mListView.addHeaderView(header);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // While the list is dragged or flung, each state change pushes the button another
                // 150 px down, so TOUCH_SCROLL followed by FLING adds 300 px. When the list goes
                // idle, the button is animated back to a translationY equal to its own scrollY.
                int scrollY = mWatchLive.getScrollY();
                if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    mWatchLive.animate().cancel();
                    mWatchLive.animate().translationYBy(150);
                } else {
                    mWatchLive.animate().cancel();
                    mWatchLive.animate().translationY(scrollY);
                }

            }

            @Override
            public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs only while the header is the first row. offset is the header's top and
                // turns negative as the list scrolls up. The title follows the placeholder but
                // stops at 0, and the channel container moves at half that speed. Example: with a
                // placeholder top of 400 and an offset of -150, the title is at 250 and the
                // container at -75; at an offset of -500 the title stays at 0.
                if (mListView.getFirstVisiblePosition() == 0) {
                    View v = mListView.getChildAt(0);
                    int offset = (v == null) ? 0 : v.getTop();
                    int placeholderTop = stickyPlaceholder.getTop();

                    titleText.setY(Math.max(0, placeholderTop + offset));
                    channelContainer.setY((float) (offset * 0.5));
                }

            }
        });

        // The three extras come from the hosting activity's intent; the thumbnail URL goes into
        // the request that ends on mChannelLogo.
        String channelThumbnailUrl = getActivity().getIntent().getStringExtra("channelThumbnail");

        d_2 logoRequest = h.a(getActivity()).a(channelThumbnailUrl);
        logoRequest.a_6(R.drawable.ic_channel_holder);
        logoRequest.h();
        logoRequest.a_10(b.a.a.o.i.b_2.NONE);
        logoRequest.a_12(true);
        logoRequest.a(mChannelLogo);

        String name = getActivity().getIntent().getStringExtra("channelName");
        String channelLink = getActivity().getIntent().getStringExtra("channelLink");
        programUrlRes = ChannelCatalog.getChannelUrlIds().get(name);

        titleText.setText(String.format("Vous regarder aujourd'hui sur %s", ChannelNames.toDisplayName(name)));

        header.setOnClickListener(v -> playChannel(channelLink));

        // A null list means nothing is held for this id: only the channel container plays the
        // stream, and the button and title stay hidden. An empty list starts a load, and a
        // non-empty list is shown at once.
        List<ProgramInfo> programs = TntMoroccoApp.getInstance().getPrograms(programUrlRes);

        if (programs == null) {
            channelContainer.setOnClickListener(v -> playChannel(channelLink));
            mListView.setEmptyView(mEmptyTextContainer);
            mWatchLive.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

        } else {
            if (programs.isEmpty()) {
                loadTask = new ProgramLoadTask().execute();

            } else {
                showPrograms(programs);
            }
        }

        return view;
    }

    /**
     * Opens VideoViewActivity with the link only when NetworkUtils reports both a connection and a
     * fast connection. Otherwise a long toast in French tells the user which check failed.
     */
    private void playChannel(String channelLink) {

        if (NetworkUtils.isConnected(getActivity())) {

            if (NetworkUtils.isFastConnection(getActivity())) {
                Intent intent = new Intent(getActivity(), VideoViewActivity.class);
                intent.putExtra("channelLink", channelLink);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(),
                        "Votre connexion internet est mediocre, veuillez vous assuré que vous etes connecté en Haut Débit",
                        Toast.LENGTH_LONG).show();
            }


        } else {
            Toast.makeText(getActivity(), "Il n'y a pas de connexion internet, veuillez verifier que vous étes bien connecté!",
                    Toast.LENGTH_LONG).show();
        }
    }


    private void showPrograms(List<ProgramInfo> programs) {
        mEmptyText.setVisibility(View.GONE);
        // The adapter reads this same list object, so it shows the rows the task or the held list
        // contains.
        adapter = new ItemsAdapter(getActivity(), programs);
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        Date currentDate = new Date();
        // The current hour and minute are read in the Africa/Casablanca zone, and schedule times
        // are compared against that clock.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Africa/Casablanca"));
        calendar.setTime(currentDate);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMin = calendar.get(Calendar.MINUTE);

        // Index of the last program that has already started
        currentIndex = 0;
        // Example at 14:20 with start times 13:00, 14:05 and 14:30: the first two raise
        // currentIndex to 2, then 14:30 is later, so it drops to 1 and marks 14:05. Spaces are
        // removed around the colon, so " 9 : 05" reads as 9 and 5. An empty start time ends the
        // scan at that entry's own index, and a first entry later than now gives -1.
        for (ProgramInfo program : programs) {
            if (TextUtils.isEmpty(program.getStartTime())) {
                break;
            }
            String[] timeSplit = program.getStartTime().split(":");
            String hour = timeSplit[0].replaceAll(" ", "");
            String min = timeSplit[1].replaceAll(" ", "");
            if (Integer.valueOf(hour) > currentHour) {
                currentIndex--;
                break;
            } else if (Integer.valueOf(hour) == currentHour) {
                if (Integer.valueOf(min) > currentMin) {
                    currentIndex--;
                    break;
                }
            }
            currentIndex++;

        }
        // If every entry has started, the loop leaves currentIndex equal to the size, and this
        // clamps it to the last index; an empty list gives -1.
        currentIndex = Math.min(currentIndex, programs.size() - 1);

        // An index of -1 matches no row, so no row blinks.
        adapter.setHighlightPosition(currentIndex);

        mWatchLive.setOnClickListener(v -> {

            int listHeight = mListView.getHeight();
            int watchLiveHeight = v.getHeight();
            // The header count is added to turn the data index into a ListView position. The
            // offset centres the row around the button's height: a list of 1200 px and a button of
            // 168 px give 516, scrolled over 1000 ms. With currentIndex -1 this targets the
            // header.
            mListView.smoothScrollToPositionFromTop(currentIndex + mListView.getHeaderViewsCount(), listHeight / 2 - watchLiveHeight / 2, 1000);
        });
    }

    @Override
    public void onDestroy() {
        // After cancel, isCancelled keeps doInBackground from filling the held list, and AsyncTask
        // skips onPostExecute.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
}
