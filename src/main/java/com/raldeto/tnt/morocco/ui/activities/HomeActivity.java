/*
 * Shows one channel's screen by placing a HomeFragment in the activity's content view.
 */
package com.raldeto.tnt.morocco.ui.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.raldeto.tnt.morocco.ui.fragments.HomeFragment;

/**
 * Hosts HomeFragment, which reads this activity's intent extras.
 */
public class HomeActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only after a recreation, when the fragment manager restores
        // HomeFragment itself; adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new HomeFragment())
                    .commit();
        }
    }
}
