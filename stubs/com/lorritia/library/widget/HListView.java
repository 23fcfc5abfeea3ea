package com.lorritia.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Stand-in for the maker's widget library: a horizontal list that shows every view of its
 * adapter in one scrolling row, rebuilt whenever the adapter's data changes.
 */
public class HListView extends AdapterView<ListAdapter> {
	private final LinearLayout row;
	private ListAdapter adapter;
	private int pendingSelection = -1;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillRow();
		}

		@Override
		public void onInvalidated() {
			fillRow();
		}
	};

	private final View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = row.indexOfChild(v);
			if (position >= 0 && adapter != null) {
				performItemClick(v, position, adapter.getItemId(position));
			}
		}
	};

	public HListView(Context context) {
		this(context, null);
	}

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fillRow();
	}

	private void fillRow() {
		row.removeAllViews();
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			View item = adapter.getView(i, null, row);
			item.setOnClickListener(itemClickListener);
			row.addView(item);
		}
	}

	/**
	 * The first item whose right edge is past the scroll position; 0 when there are no items.
	 */
	public int getFirstVisiblePosition() {
		int scrollX = getScrollX();
		int count = row.getChildCount();
		for (int i = 0; i < count; i++) {
			if (row.getChildAt(i).getRight() > scrollX) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * Scrolls so that the item at position comes first. It is applied again at the next layout,
	 * so it also holds for items rebuilt before then.
	 */
	public void setSelection(int position) {
		pendingSelection = position;
		View item = row.getChildAt(Math.min(position, row.getChildCount() - 1));
		if (item != null && isLaidOut()) {
			scrollTo(item.getLeft(), 0);
		}
		requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		applySelection();
	}

	private void applySelection() {
		if (pendingSelection < 0) {
			return;
		}
		View item = row.getChildAt(Math.min(pendingSelection, row.getChildCount() - 1));
		pendingSelection = -1;
		if (item != null) {
			scrollTo(item.getLeft(), 0);
		}
	}
}
