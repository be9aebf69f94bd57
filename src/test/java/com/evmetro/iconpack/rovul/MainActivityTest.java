/*
 * Robolectric tests that build a fresh MainActivity before each test and reach each of the four
 * screens through the action bar's list selection. Small helpers select a screen, advance the main
 * looper, click a view by id, and read a view's visibility. Fragment transactions commit
 * asynchronously, so the helpers run the looper before reading the new screen's view.
 */
package com.evmetro.iconpack.rovul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.TimeUnit;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.evmetro.iconpack.rovul.nav.HomeFragment;
import com.evmetro.iconpack.rovul.nav.IconsFragment;
import com.viewpagerindicator.TitlePageIndicator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Selecting an entry calls onNavigationItemSelected, whose commit is queued. idle(0) runs that
     * transaction, so the returned view belongs to the newly shown fragment.
     */
    View show(int screen) {
        activity.getSupportActionBar().setSelectedNavigationItem(screen);
        idle(0);
        return screen().getView();
    }

    Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task due by then; 0 runs only
     * what is already due.
     */
    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    void click(View view, int id) {
        view.findViewById(id).performClick();
    }

    int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void startsOnHomeAndSwitchesToIcons() {
        assertTrue(screen() instanceof HomeFragment);
        show(1);
        assertTrue(screen() instanceof IconsFragment);
    }

    @Test
    public void homeNoticeShowsOnFirstLaunchOnly() {
        // The first launch should show the notice and a toast, and store "first" as false in
        // "theme_pref".
        View home = screen().getView();
        assertEquals(View.VISIBLE, visibility(home, R.id.notifLayout));
        assertEquals(activity.getString(R.string.toast_text), ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertFalse(activity.getSharedPreferences("theme_pref", 0).getBoolean("first", true));
        // Three seconds of looper time lets the delayed hide of the notice run.
        idle(3000);
        assertEquals(View.GONE, visibility(home, R.id.notifLayout));
        // A new activity reads the stored preference, so the notice stays hidden and the toast
        // count remains 1.
        start();
        home = screen().getView();
        assertEquals(View.GONE, visibility(home, R.id.notifLayout));
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void iconsShowTitledPagesAndRequestIcons() {
        View icons = show(1);
        ViewPager pager = (ViewPager) icons.findViewById(R.id.pager);
        // Two pages, matching the two titles in FragmentAdapter.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("System", pager.getAdapter().getPageTitle(1));
        assertTrue(icons.findViewById(R.id.indicator) instanceof TitlePageIndicator);
        // Moving to page 1 and idling builds that page's views, so they can be counted.
        pager.setCurrentItem(1);
        idle(0);
        ViewGroup page = (ViewGroup) ((ViewGroup) pager.getChildAt(1)).getChildAt(0);
        assertEquals(3, page.getChildCount());
        // The Icons screen is expected to offer a request item that starts IconRequest.
        shadowOf(activity).clickMenuItem(R.id.icRequest);
        assertEquals(IconRequest.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void instructionsToggleAnAnswer() {
        View instructions = show(2);
        // The first click on a question should reveal its answer with an animation while other
        // answers stay gone, and a second click hides it again.
        click(instructions, R.id.ques2);
        assertEquals(View.VISIBLE, visibility(instructions, R.id.ans2));
        assertTrue(instructions.findViewById(R.id.ans2).getAnimation() != null);
        assertEquals(View.GONE, visibility(instructions, R.id.ans1));
        click(instructions, R.id.ques2);
        assertEquals(View.GONE, visibility(instructions, R.id.ans2));
    }

    @Test
    public void aboutSectionsToggleAndLink() {
        View about = show(3);
        // Each About section header toggles its text and image, and the first click shows both.
        click(about, R.id.linearLayoutTheme);
        assertEquals(View.VISIBLE, visibility(about, R.id.textViewTheme));
        assertEquals(View.VISIBLE, visibility(about, R.id.imageTheme));
        click(about, R.id.linearLayoutTheme);
        assertEquals(View.GONE, visibility(about, R.id.imageTheme));
        click(about, R.id.linearLayoutDev);
        assertEquals(View.VISIBLE, visibility(about, R.id.textViewDev));
        assertEquals(View.VISIBLE, visibility(about, R.id.imageViewDev));
        // Clicking the developer image should scroll the view. One second of looper time plus
        // computeScroll applies the scroller's position before scrollY is read.
        click(about, R.id.imageViewDev);
        idle(1000);
        ScrollView scrollView = (ScrollView) about.findViewById(R.id.scrollView);
        scrollView.computeScroll();
        assertTrue(scrollView.getScrollY() > 0);
        // After this click the app text is gone, yet it still holds one link.
        click(about, R.id.linearApp);
        assertEquals(View.GONE, visibility(about, R.id.textViewApp));
        assertEquals(1, ((TextView) about.findViewById(R.id.textViewApp)).getUrls().length);
        // The group entry opens a dialog whose description has one link, made clickable through
        // LinkMovementMethod.
        click(about, R.id.linearGroup);
        TextView description = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.textViewDesc);
        assertEquals(1, description.getUrls().length);
        assertTrue(description.getMovementMethod() instanceof LinkMovementMethod);
    }
}
