/*
 * Shows ProgramInfo entries as card rows and makes one chosen row blink between white and red.
 * getView inflates or reuses a row, binds the adapter's own view fields to that row through
 * ButterKnife, and then fills those fields in bind. The fields are shared by every row, so they
 * refer to whichever row getView handled last and are only meaningful right after binding. A
 * highlighted row keeps its BlinkRunnable as the view tag, so a later getView on the same reused
 * view can cancel it.
 */
package com.raldeto.tnt.morocco.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.a.a.d_2;
import b.a.a.h;
import tv.model.ProgramInfo;

import butterknife.ButterKnife;

import com.raldeto.tnt.maroc.R;

import java.util.List;

public class ItemsAdapter extends ArrayAdapter<ProgramInfo> implements Filterable {

	/**
	 * Same list object given to the constructor and to ArrayAdapter; getCount and getItem read it
	 * directly.
	 */
	private List<ProgramInfo> programs;

	/**
	 * Starts at 0 until setHighlightPosition is called; a value that matches no position, such as
	 * -1, leaves every row white.
	 */
	private int highlightPosition;

	public ItemsAdapter(Context context, List<ProgramInfo> objects) {
		super(context, 0, objects);
		programs = objects;
	}

	public void setHighlightPosition(int position) {
		highlightPosition = position;
	}

	@Override
	public int getCount() {
		return programs.size();
	}

	@Override
	public ProgramInfo getItem(int position) {
		return programs.get(position);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ProgramInfo item = getItem(position);
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.card_cell,
					parent, false);
		}
		// Points the m-prefixed fields at this row's views, and bind writes through them, so this
		// call must come first.
		ButterKnife.bind(this, view);
		bind(item, view.getContext());

		// Stops the blink that this row view may still have pending from an earlier call.
		view.removeCallbacks((Runnable) view.getTag());
		if (position == highlightPosition) {
			BlinkRunnable blink = new BlinkRunnable(view);
			view.setTag(blink);
			// The first fade starts 1000 ms after the row is drawn.
			view.postDelayed(blink, 1000l);
		} else {
			view.setBackgroundColor(Color.WHITE);
		}

		return view;
	}


	private void bind(ProgramInfo item, Context context) {
		if(TextUtils.isEmpty(item.getImageUrl())){
			mProgramImage.setVisibility(View.GONE);
		}else {
			mProgramImage.setVisibility(View.VISIBLE);
			d_2 request = h.c(context).a(item.getImageUrl());
			request.a_6(R.drawable.ic_channel_holder);
			request.h();
			request.a_10(b.a.a.o.i.b_2.NONE);
			request.a_12(true);
			request.a(mProgramImage);
		}


		mProgramName.setText(item.getTitle());
		// Only a null description hides the block; an empty string still shows it.
		if(item.getDescription() == null){
			mProgramDescriptionContainer.setVisibility(View.GONE);
		}else{
			mProgramDescriptionContainer.setVisibility(View.VISIBLE);
			mProgramDescription.setText(item.getDescription());
		}
		mProgramTime.setText(item.getStartTime());
	}

	LinearLayout mProgramContainer;
	ImageView mProgramImage;
	LinearLayout mProgramDescriptionContainer;
	TextView mProgramDescription;
	TextView mProgramName;
	TextView mProgramTime;

	/**
	 * Each run installs a new white-to-red transition lasting 2000 ms and reposts itself 3000 ms
	 * later. The row fades to red, stays red for 1000 ms, then starts again from white, until
	 * removeCallbacks in getView stops it.
	 */
	class BlinkRunnable implements Runnable {

		View view;

		BlinkRunnable(View view) {
			this.view = view;
		}

		@Override
		public void run() {
			ColorDrawable[] color = {new ColorDrawable(Color.WHITE), new ColorDrawable(Color.RED)};
			TransitionDrawable trans = new TransitionDrawable(color);
			view.setBackground(trans);
			trans.startTransition(2000);
			view.postDelayed(this, 3000l);
		}
	}


}
