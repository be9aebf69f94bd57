/*
 * Created through newInstance, which stores the given array resource id in the fragment arguments
 * under "icons". onCreateView reads that id back and fills a three-column GridLayout with one
 * ImageView per drawable in the array. Keeping the id in arguments lets it survive the framework
 * re-creating the fragment.
 */
package com.evmetro.iconpack.rovul.vpi;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

/**
 * One page of icons, in a grid, from the array resource it is given.
 */
public class IconPage extends Fragment {

    public static IconPage newInstance(int icons) {
        IconPage page = new IconPage();
        Bundle args = new Bundle();
        args.putInt("icons", icons);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getActivity());
        // Three columns: an array of seven icons fills rows of 3, 3 and 1.
        grid.setColumnCount(3);
        TypedArray icons = getResources().obtainTypedArray(getArguments().getInt("icons"));
        for (int i = 0; i < icons.length(); i++) {
            ImageView icon = new ImageView(getActivity());
            icon.setImageDrawable(icons.getDrawable(i));
            grid.addView(icon);
        }
        // The TypedArray must be recycled once all drawables have been read from it.
        icons.recycle();
        return grid;
    }
}
