/*
 * Builds an about screen whose sections expand and collapse when tapped. onCreateView inflates the
 * layout, pads the scroll view clear of translucent system bars on KitKat and later, and switches
 * the host activity to a fragment theme. onActivityCreated then looks up child views through the
 * stored root view, so it depends on onCreateView having run first. Tapping a section flips its
 * detail views with toggle, opens a dialog with clickable links, or scrolls to the contact
 * section. onDestroy sets the activity back to the base app theme.
 */
package com.evmetro.iconpack.rovul.nav;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.evmetro.iconpack.rovul.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class AboutFragment extends SherlockFragment {
	/**
	 * Held as a field so the delayed runnable posted from the image click can still reach the
	 * scroll view after onCreateView has returned.
	 */
	ScrollView sView;
	
	View view;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		// Kept so that onActivityCreated can look up the child views after inflation.
		view = inflater.inflate(R.layout.fragment_about, container, false);
		sView = (ScrollView) view.findViewById(R.id.scrollView);
		setInsets(getSherlockActivity(), sView);
		// The theme is set on the host activity, not on the fragment, and stays in force until
		// onDestroy replaces it.
		getActivity().setTheme(R.style.FragmentTheme);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final LinearLayout themeLayout = (LinearLayout) view.findViewById(R.id.linearLayoutTheme);
		final LinearLayout devLayout = (LinearLayout) view.findViewById(R.id.linearLayoutDev);
		final LinearLayout contLayout = (LinearLayout) view.findViewById(R.id.linearContact);
		final LinearLayout groupLayout = (LinearLayout) view.findViewById(R.id.linearGroup);
		final LinearLayout appLayout = (LinearLayout) view.findViewById(R.id.linearApp);
		
		final TextView themeText = (TextView) view.findViewById(R.id.textViewTheme);
		final TextView areebText = (TextView) view.findViewById(R.id.textViewDev);
		final TextView nameText = (TextView) view.findViewById(R.id.textViewName);
		final TextView appText = (TextView) view.findViewById(R.id.textViewApp);
		
		final ImageView devImage = (ImageView) view.findViewById(R.id.imageViewDev);
		
		final ImageView themeImage = (ImageView) view.findViewById(R.id.imageTheme);
		
		
		// These start hidden so that the first tap, through toggle, shows them; GONE also frees
		// their space, so the sections collapse.
		themeText.setVisibility(View.GONE);
		areebText.setVisibility(View.GONE);
		themeImage.setVisibility(View.GONE);
		
		// LinkMovementMethod makes links in the app text respond to taps; the link colour comes
		// from a colour resource.
		appText.setMovementMethod(LinkMovementMethod.getInstance());
		appText.setLinkTextColor(getActivity().getResources().getColor(R.color.text_link_color));
		themeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				toggle(themeText, themeImage);
			}
		});
		
		devLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each view is flipped on its own, so views that start out of step stay opposite:
				// nameText starts visible and areebText starts GONE, so one tap shows areebText
				// and hides nameText.
				toggle(areebText, nameText, devImage);
				
			}
		});
		groupLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				displayDialog();
			}
		});
		devImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The target offset is read inside the runnable, so it uses the contact section's
				// position at the moment the scroll runs, 100 ms after the tap.
				sView.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						sView.smoothScrollTo(0, contLayout.getTop());
						
					}
				}, 100);
			}
		});
		appLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				toggle(appText);
			}
		});
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		getActivity().setTheme(R.style.AppBaseTheme);
	}
    /**
     * On API 19 and later, pads the view by the top inset including the action bar and by the
     * right and bottom bar insets, with left padding 0; earlier versions leave the padding
     * unchanged.
     */
    public static void setInsets(Activity context, View view)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	SystemBarTintManager tintManager = new SystemBarTintManager(context);
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            view.setPadding(0, config.getPixelInsetTop(true), config.getPixelInsetRight(), config.getPixelInsetBottom());
        }
}
    /**
     * A view counts as hidden only when GONE, so an INVISIBLE view is treated as shown and becomes
     * GONE.
     */
    public void toggle(View... view){
    for (int i = 0; i < view.length; i ++){
    	
		if (view[i].getVisibility() == View.GONE){
			view[i].setVisibility(View.VISIBLE);
		}
		else {
			view[i].setVisibility(View.GONE);
		}
    	}
    }
    public void displayDialog(){
    	LayoutInflater inflater = getActivity().getLayoutInflater();
    	// Inflated with no parent because the dialog builder attaches the view itself.
    	View view = inflater.inflate(R.layout.dialog_view, null);
    	TextView tv = (TextView) view.findViewById(R.id.textViewDesc);
    	tv.setMovementMethod(LinkMovementMethod.getInstance());
    	tv.setLinkTextColor(getActivity().getResources().getColor(R.color.text_dialog_color));
    	AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
    	dialog.setView(view);
    	dialog.show();
    }
}
