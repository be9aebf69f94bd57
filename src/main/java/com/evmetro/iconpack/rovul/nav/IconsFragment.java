/*
 * Hosts a swipeable set of icon pages with a title indicator, and adds an options-menu item that
 * opens the icon request screen. onCreateView inflates the layout and pads it clear of system
 * bars. onActivityCreated then gives the ViewPager a FragmentAdapter built on the activity's
 * support fragment manager, attaches the TitlePageIndicator to that pager, and enables the options
 * menu so that onCreateOptionsMenu and onOptionsItemSelected are called.
 */
package com.evmetro.iconpack.rovul.nav;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.evmetro.iconpack.rovul.IconRequest;
import com.evmetro.iconpack.rovul.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.evmetro.iconpack.rovul.vpi.FragmentAdapter;
import com.viewpagerindicator.PageIndicator;
import com.viewpagerindicator.TitlePageIndicator;

public class IconsFragment extends SherlockFragment {
    ViewPager mPager;
    int Number = 0;
    FragmentAdapter mAdapter;
    PageIndicator mIndicator;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.icon_picker_layout, container, false);
        setInsets(getSherlockActivity(), view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPager = (ViewPager) view.findViewById(R.id.pager);
        mAdapter = new FragmentAdapter(getActivity().getSupportFragmentManager());
        // The pager receives its adapter before the indicator is attached, because the indicator
        // reads the pager's adapter when setViewPager is called.
        mPager.setAdapter(mAdapter);
        mIndicator = (TitlePageIndicator) view.findViewById(R.id.indicator);
        mIndicator.setViewPager(mPager);
        setHasOptionsMenu(true);
    }

    /**
     * Unlike the other fragments, bottom padding is left at 0, so only the top and right insets
     * are applied, and only on API 19 and later.
     */
    public static void setInsets(Activity context, View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(context);
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            view.setPadding(0, config.getPixelInsetTop(true), config.getPixelInsetRight(), 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.icon_pack, menu);
    }
    
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean returnValue;
	    
        // The request item starts IconRequest and reports the event as handled; any other item
        // goes to the superclass.
        switch (item.getItemId()) {
        	case R.id.icRequest:
        		 getActivity().startActivity(new Intent(getActivity(), IconRequest.class));
               	 returnValue=true;
                    	break;
            default:
            	returnValue = super.onOptionsItemSelected(item);
                break;
        }
       
        return returnValue;
	}

}
