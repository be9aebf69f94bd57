/*
 * Shows the home screen and, on the first launch only, slides in a notification panel for three
 * seconds and shows a custom toast near the top. onCreateView inflates the layout and stores the
 * panel in mNotify before toggleMessage uses it. It then pads the scroll view and the panel clear
 * of translucent system bars. A boolean under the key "first" in the "theme_pref" shared
 * preferences records that the message has been shown.
 */
package com.evmetro.iconpack.rovul.nav;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragment;
import com.evmetro.iconpack.rovul.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class HomeFragment extends SherlockFragment {
	
	View view;
	LinearLayout mNotify;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		view = inflater.inflate(R.layout.fragment_home, container, false);
		final ScrollView scrollView = (ScrollView) view.findViewById(R.id.scrollView);
		
		// This must be assigned before toggleMessage runs, because that method shows and animates
		// mNotify.
		mNotify = (LinearLayout) view.findViewById(R.id.notifLayout);
		
		toggleMessage();
		// The scroll view gets the top, right and bottom insets, while the panel gets only the top
		// inset, so the panel sits just below the bars.
		setInsets(getActivity(), scrollView, false);
		setInsets(getActivity(), mNotify, true);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * On API 19 and later, isNotifyPanel picks between full padding and top-only padding; earlier
	 * versions leave the padding unchanged.
	 */
	public static void setInsets(Activity context, View view, boolean isNotifyPanel){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            SystemBarTintManager tintManager = new SystemBarTintManager(context);
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            if (!isNotifyPanel){
            	view.setPadding(0, config.getPixelInsetTop(true), config.getPixelInsetRight(), config.getPixelInsetBottom());
            }
            if (isNotifyPanel){
            	view.setPadding(0, config.getPixelInsetTop(true), 0, 0);
            }
    
        }
}
    // Shows the notification panel and toast only on the first launch
    public void toggleMessage() {
    	// Mode 0 is MODE_PRIVATE. A missing "first" key defaults to true, so a fresh install
    	// counts as a first launch.
    	SharedPreferences pref = getActivity().getSharedPreferences("theme_pref", 0);
    	boolean isFirst = pref.getBoolean("first", true);
    	if (isFirst){
    		final Animation inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in);
        	final Animation outAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out);
        	mNotify.setVisibility(View.VISIBLE);
        	mNotify.startAnimation(inAnim);
        	// The handler is created on the calling thread, and the hide runs there 3000 ms later;
        	// visibility becomes GONE right after the slide-out animation starts.
        	Handler handler = new Handler();
        	Runnable runnable = new Runnable() {
				
				@Override
				public void run() {
					mNotify.startAnimation(outAnim);
					mNotify.setVisibility(View.GONE);
				}
			};
        	handler.postDelayed(runnable, 3000);	
			LayoutInflater inflater = getSherlockActivity().getLayoutInflater();
    	    View toastView = inflater.inflate(R.layout.toast_view, null, false);
    	    
    	    Toast t = new Toast(getSherlockActivity());
    	    t.setView(toastView);
    	    t.setDuration(Toast.LENGTH_LONG);
    	    // The toast is offset 150 pixels down from the top edge.
    	    t.setGravity(Gravity.TOP, 0, 150);
    	    t.show();
    	    
        	
    		// Writing false with commit, which is synchronous, makes every later call skip this
    		// block.
    		SharedPreferences.Editor prefEdit = pref.edit();
    		prefEdit.putBoolean("first" ,false);
    		prefEdit.commit();
    	}
    	
    }
}
