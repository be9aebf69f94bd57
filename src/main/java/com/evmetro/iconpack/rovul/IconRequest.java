/*
 * Queries the installed launcher activities and shows their labels in a multiple-choice list. From
 * the menu, it builds a text body from the checked entries and hands it to an e-mail chooser. The
 * apps list is filled in onCreate in the same order as the adapter, and onOptionsItemSelected
 * relies on that order to map each checked position back to its ResolveInfo. If nothing is
 * checked, a toast asks for a pick and no intent is started.
 */
package com.evmetro.iconpack.rovul;

import java.util.List;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

/**
 * Lists the installed launcher apps and sends the picked ones by e-mail as an icon request.
 */
public class IconRequest extends SherlockListActivity {
    /**
     * Index i here is the same app as adapter position i; set in onCreate and read when sending.
     */
    List<ResolveInfo> apps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageManager pm = getPackageManager();
        // Flag 0 asks for no extra query options, so every activity matching MAIN plus LAUNCHER is
        // returned.
        apps = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
        ArrayAdapter<CharSequence> labels = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_multiple_choice);
        for (ResolveInfo app : apps) {
            labels.add(app.loadLabel(pm));
        }
        setListAdapter(labels);
        // Multiple-choice mode is what makes getCheckedItemPositions report the picks read when
        // sending.
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.send).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    /**
     * The item id is not checked, so any menu selection runs the send path.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // One line per picked app: its label and component.
        StringBuilder body = new StringBuilder();
        // Positions never checked read as false; with three apps and positions 0 and 2 checked,
        // the body gets two lines.
        SparseBooleanArray picked = getListView().getCheckedItemPositions();
        for (int i = 0; i < apps.size(); i++) {
            if (picked.get(i)) {
                ActivityInfo info = apps.get(i).activityInfo;
                body.append(getListAdapter().getItem(i)).append(": ").append(info.packageName).append('/').append(info.name).append('\n');
            }
        }
        // Each picked app adds at least ": /" and a newline, so an empty body means no app was
        // checked.
        if (body.length() == 0) {
            Toast.makeText(this, R.string.pick_app, Toast.LENGTH_SHORT).show();
            return true;
        }
        Intent mail = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_EMAIL, new String[] {getString(R.string.email)})
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.request_subject))
                .putExtra(Intent.EXTRA_TEXT, body.toString());
        startActivity(Intent.createChooser(mail, getString(R.string.send)));
        return true;
    }
}
