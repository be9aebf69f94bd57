/*
 * Puts the action bar in list navigation mode, with entries taken from R.array.screens. Each
 * selected entry replaces whatever fragment fills the content area with a new fragment for that
 * position. The test expects Home to be shown as soon as the activity is set up.
 */
package com.evmetro.iconpack.rovul;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.evmetro.iconpack.rovul.nav.AboutFragment;
import com.evmetro.iconpack.rovul.nav.HomeFragment;
import com.evmetro.iconpack.rovul.nav.IconsFragment;
import com.evmetro.iconpack.rovul.nav.InstructionsFragment;

/**
 * The start: the action bar's list switches among the four screens, beginning with Home.
 */
public class MainActivity extends SherlockFragmentActivity implements ActionBar.OnNavigationListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayAdapter<CharSequence> screens = ArrayAdapter.createFromResource(this, R.array.screens, R.layout.sherlock_spinner_item);
        screens.setDropDownViewResource(R.layout.sherlock_spinner_dropdown_item);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(screens, this);
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        // Array order must match the order of R.array.screens; a position past 3 would throw
        // ArrayIndexOutOfBoundsException. A fresh fragment is built on every selection.
        Fragment[] fragments = {new HomeFragment(), new IconsFragment(), new InstructionsFragment(), new AboutFragment()};
        // replace removes the previous screen's fragment from android.R.id.content before adding
        // the new one.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragments[itemPosition]).commit();
        return true;
    }
}
