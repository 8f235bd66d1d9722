/*
 * Fills ItemsAdapter's six package-private view fields from a row view, pairing each field with
 * its id and expected class. ItemsAdapter.getView runs this through ButterKnife.bind on every row
 * it draws.
 */
package com.raldeto.tnt.morocco.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldeto.tnt.maroc.R;

public class ItemsAdapter_ViewBinding<T extends ItemsAdapter> implements Unbinder {
	/**
	 * All the binding work is done in this constructor, so a field added to ItemsAdapter and to
	 * card_cell needs a matching line here.
	 */
	public ItemsAdapter_ViewBinding(T target, View source) {

		target.mProgramContainer = Utils.b(source, R.id.program_container, "field 'mProgramContainer'", LinearLayout.class);
		target.mProgramImage = Utils.b(source, R.id.program_image, "field 'mProgramImage'", ImageView.class);
		target.mProgramDescriptionContainer = Utils.b(source, R.id.program_description_container, "field 'mProgramDescriptionContainer'", LinearLayout.class);
		target.mProgramDescription = Utils.b(source, R.id.program_description, "field 'mProgramDescription'", TextView.class);
		target.mProgramName = Utils.b(source, R.id.program_name, "field 'mProgramName'", TextView.class);
		target.mProgramTime = Utils.b(source, R.id.program_time, "field 'mProgramTime'", TextView.class);
	}
}
