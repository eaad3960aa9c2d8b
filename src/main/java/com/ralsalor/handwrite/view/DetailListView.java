/*
 * Shows a list of Detail items in a grid, one text cell per item, and opens HandWriteActivity for
 * the tapped item. The grid shows nothing until render stores the list and sets a new adapter and
 * click listener. The adapter and listener both read mDetails by position, and the list is kept by
 * reference.
 */
package com.ralsalor.handwrite.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsalor.handwrite.HandWriteActivity;
import com.ralsalor.handwrite.R;
import com.ralsalor.handwrite.model.Detail;

import java.util.List;

public class DetailListView extends LinearLayout {
	
	private static final String LOG_TAG = "DetailListView";
	
	protected View customView;
	protected LayoutInflater mInflater;
	protected LinearLayout layout;
	
	private Context mContext;

	private GridView gridView;
	
	private List<Detail> mDetails;
	
	
	public DetailListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mInflater = LayoutInflater.from(context);
		customView = mInflater.inflate(R.layout.view_detaillist, this);
		layout = customView.findViewById(R.id.root_layout);
		
		this.mContext = context;
		
		_initObject();
	}
	
	private void _initObject() {
		gridView = layout.findViewById(R.id.gridView);
	}
				
	/**
	 * details must be non-null, since the adapter's getCount calls size() on it; each call
	 * replaces the adapter and rebinds the whole grid.
	 */
	public void render(List<Detail> details) {
		mDetails = details;		
		gridView.setAdapter(new DetailListAdapter(mContext));
		gridView.setOnItemClickListener(_selected);
	}
	
	private AdapterView.OnItemClickListener _selected = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(
					AdapterView<?> parent, View convertView, int position, long id) {

			// Position indexes mDetails directly, which matches the tapped cell because the
			// adapter maps positions to the same list. The extras carry id, name, description,
			// category and sound under fixed keys; image and clip are not passed.
			Intent i = new Intent(mContext, HandWriteActivity.class);
			i.putExtra("id", mDetails.get(position).getId());
			i.putExtra("name", mDetails.get(position).getName());
			i.putExtra("desc", mDetails.get(position).getDesc());
			i.putExtra("category", mDetails.get(position).getCategory());
			i.putExtra("sound", mDetails.get(position).getSound());			
			mContext.startActivity(i);
		}
	 };

	/**
	 * Caches the name TextView in the row's tag, so a recycled row skips findViewById.
	 */
	private static class ViewHolder {
		TextView txtName;
	}

	private class DetailListAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;

		public DetailListAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mDetails.size();
		}

		@Override
		public Object getItem(int position) {
			return mDetails.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Item ids are the database ids, so the listener's id argument equals the tapped row's
			// _id.
			return mDetails.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;

			ViewHolder viewHolder;
			if (row == null) {
				row = mInflater.inflate(R.layout.row_grid_detail, null);
				viewHolder = new ViewHolder();
				viewHolder.txtName = row.findViewById(R.id.txtName);
			} else {
				viewHolder = (ViewHolder) row.getTag();
			}

			// The font asset is loaded on every getView call, for new and recycled rows alike.
			Typeface typeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/Layiji_kutlaimuu2_02.ttf");
			viewHolder.txtName.setTypeface(typeFace);
			// trim removes surrounding whitespace from the stored name before display.
			viewHolder.txtName.setText(mDetails.get(position).getName().trim());
			
			row.setTag(viewHolder);
			return row;
		}
	}
}
