/*
 * Shows six questions whose answers expand and collapse on tap. onCreateView collects the question
 * and answer TextViews into two parallel arrays. setupToggle gives each question a listener that
 * flips the answer at the same index through hideNseek. setInsets pads the root layout clear of
 * translucent system bars on KitKat and later.
 */
package com.evmetro.iconpack.rovul.nav;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.evmetro.iconpack.rovul.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public class InstructionsFragment extends SherlockFragment{
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_instructions, container, false);
		RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(R.id.parentLayout);
		TextView que1 =(TextView) rootView.findViewById(R.id.ques1);
		TextView que2 =(TextView) rootView.findViewById(R.id.ques2);
		TextView que3 =(TextView) rootView.findViewById(R.id.ques3);
		TextView que4 =(TextView) rootView.findViewById(R.id.ques4);
		TextView que5 =(TextView) rootView.findViewById(R.id.ques5);
		TextView que6 =(TextView) rootView.findViewById(R.id.ques6);
		
		TextView ans1 = (TextView) rootView.findViewById(R.id.ans1);
		TextView ans2 =(TextView) rootView.findViewById(R.id.ans2);
		TextView ans3 =(TextView) rootView.findViewById(R.id.ans3);
		TextView ans4 =(TextView) rootView.findViewById(R.id.ans4);
		TextView ans5 =(TextView) rootView.findViewById(R.id.ans5);
		TextView ans6 =(TextView) rootView.findViewById(R.id.ans6);
		// Position matters: que[i] controls ans[i], so reordering one array without the other
		// pairs questions with the wrong answers.
		final TextView [] que = {que1, que2, que3, que4, que5, que6};
		final TextView [] ans = {ans1, ans2, ans3, ans4, ans5, ans6};
		
		setupToggle(que, ans);
		setInsets(getSherlockActivity(), rootLayout);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	public void setupToggle(View [] ques, final View [] ans){
		for (int i=0 ; i < ques.length || i<ans.length; i++ ){
		// A final copy of the loop index gives each listener its own fixed index; the anonymous
		// class cannot capture the changing i.
		final int j = i;
		ques[i].setOnClickListener(new View.OnClickListener(){
		@Override
		public void onClick(View arg0) {
			hideNseek(ans[j]);
			
			}
	});
		}
	}
	public void hideNseek(View view){
		// The slide-in animation plays only when an answer is shown; hiding sets GONE at once,
		// with no animation.
		final Animation inAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in);
			if (view.getVisibility() == View.GONE){

				view.setVisibility(View.VISIBLE);
				view.startAnimation(inAnim);

			}
			else{
				view.setVisibility(View.GONE);
			}
		
	}
    /**
     * On API 19 and later, applies the top inset including the action bar and the right and bottom
     * bar insets as padding, with left padding 0.
     */
    public static void setInsets(Activity context, View view)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	SystemBarTintManager tintManager = new SystemBarTintManager(context);
            SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
            view.setPadding(0, config.getPixelInsetTop(true), config.getPixelInsetRight(), config.getPixelInsetBottom());
        }
    }
}
