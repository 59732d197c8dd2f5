/*
 * Measures a GridView at the full height of all its rows so it never scrolls, with overscroll
 * effects turned off.
 */
package com.nordetix.launcher.theme.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * 不可滚动的GridView<br>
 */
public class NoScrollableGridView extends GridView {
	public NoScrollableGridView(Context context) {
		this(context, null);
	}

	public NoScrollableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A huge AT_MOST limit lets the grid measure every row; the size is shifted right by two
		// because the top two bits of a spec hold the mode. The layout params must already exist.
		int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
		ViewGroup.LayoutParams params = getLayoutParams();
		params.height = getMeasuredHeight();
	}
}
