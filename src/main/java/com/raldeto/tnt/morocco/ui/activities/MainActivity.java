/*
 * Lists channel names from ChannelCatalog and, on a tap, starts HomeActivity with that channel's
 * name, logo URL and stream URL as extras.
 */
package com.raldeto.tnt.morocco.ui.activities;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import tv.channels.ChannelCatalog;
import tv.model.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the channel list; a tap opens that channel's screen.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        for (Channel channel : ChannelCatalog.getChannels()) {
            names.add(channel.getName());
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The position maps straight back to the catalog because the adapter was built from
        // getChannels() in the same order; this relies on that list keeping its order between
        // onCreate and the tap.
        Channel channel = ChannelCatalog.getChannels().get(position);
        Intent intent = new Intent(this, HomeActivity.class);
        // HomeFragment reads these keys, and "channelLink" is passed on again to playback.
        intent.putExtra("channelName", channel.getName());
        intent.putExtra("channelThumbnail", channel.getLogoUrl());
        intent.putExtra("channelLink", channel.getStreamUrl());
        startActivity(intent);
    }
}
