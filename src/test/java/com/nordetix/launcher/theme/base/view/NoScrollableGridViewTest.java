/*
 * Checks that NoScrollableGridView measures to the height of every row of its adapter rather than
 * the height its parent allows, using a two-column grid of five items 50 pixels high.
 */
package com.nordetix.launcher.theme.base.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoScrollableGridViewTest {

    @Test
    public void measuresToTheFullHeightOfAllItsRows() {
        final Context context = RuntimeEnvironment.getApplication();
        NoScrollableGridView grid = new NoScrollableGridView(context);
        grid.setNumColumns(2);
        grid.setLayoutParams(new ViewGroup.LayoutParams(200, 60));
        grid.setAdapter(new BaseAdapter() {
            public int getCount() {
                return 5;
            }

            public Object getItem(int position) {
                return position;
            }

            public long getItemId(int position) {
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent) {
                View item = new View(context);
                item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return item;
            }
        });

        // AT_MOST 60 would cap a normal grid at 60, yet this one reports all three rows of 50.
        grid.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.AT_MOST));

        // Five items in two columns make three rows.
        assertEquals(150, grid.getMeasuredHeight());
        // The grid also writes its full height back into its layout params, replacing the 60 set
        // earlier.
        assertEquals(150, grid.getLayoutParams().height);
    }
}
