/*
 * Assigns HomeFragment's seven view fields from the fragment_home view passed as source, pairing
 * each field with its id and expected class. ButterKnife.bind in onCreateView runs this
 * constructor, so these fields are set before the rest of that method reads them.
 */
package com.raldeto.tnt.morocco.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.tnt.maroc.R;
import com.robertlevonyan.views.customfloatingactionbutton.FloatingActionButton;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Every field HomeFragment takes from its layout is assigned here, so adding one to the fragment
   * and to fragment_home needs a matching line with its id and class.
   */
  public HomeFragment_ViewBinding(T target, View source) {

    target.mListView = Utils.b(source, R.id.list_program, "field 'mListView'", ListView.class);
    target.mWatchLive = Utils.b(source, R.id.watch_live_fab, "field 'mWatchLive'", FloatingActionButton.class);
    target.mChannelLogo = Utils.b(source, R.id.channel_logo, "field 'mChannelLogo'", ImageView.class);
    target.mChannelLogoPlay = Utils.b(source, R.id.channel_logo_play, "field 'mChannelLogoPlay'", ImageView.class);
    target.mEmptyText = Utils.b(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
    target.mEmptyTextContainer = Utils.b(source, R.id.empty_text_container, "field 'mEmptyTextContainer'", LinearLayout.class);
    target.mEmptyImage = Utils.b(source, R.id.empty_image, "field 'mEmptyImage'", ImageView.class);
  }
}
