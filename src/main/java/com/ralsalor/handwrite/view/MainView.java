/*
 * Shows categories in a grid, one image per cell loaded from the app's assets, and routes taps by
 * item id. An id equal to MainActivity.MENU_SETTING opens SettingActivity, and id 1001 opens
 * AboutUsActivity. Any other id opens DetailActivity with that category's id and name. Ids come
 * from getItemId, which returns Category ids, so the two menu entries are reached only through
 * categories carrying those ids in the list passed to render. render must run before the grid
 * shows anything, and it keeps the list by reference.
 */
package com.ralsalor.handwrite.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsalor.handwrite.AboutUsActivity;
import com.ralsalor.handwrite.DetailActivity;
import com.ralsalor.handwrite.MainActivity;
import com.ralsalor.handwrite.R;
import com.ralsalor.handwrite.SettingActivity;
import com.ralsalor.handwrite.model.Category;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainView extends LinearLayout {

	private static final String LOG_TAG = "MainView";
	
	protected View customView;
	protected LayoutInflater mInflater;
	protected LinearLayout layout;
	
	private Context mContext;

	private GridView gridView;
	
	private List<Category> mCategories;
	
	
	public MainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mInflater = LayoutInflater.from(context);
		customView = mInflater.inflate(R.layout.view_main, this);
		layout = customView.findViewById(R.id.root_layout);
		
		this.mContext = context;
		
		_initObject();
	}
	
	private void _initObject() {
		gridView = layout.findViewById(R.id.gridView);
	}
				
	public void render(List<Category> categories) {
		mCategories = categories;		
		gridView.setAdapter(new CategoryAdapter(mContext));
		gridView.setOnItemClickListener(_selectedCategory);
	}
	
	private AdapterView.OnItemClickListener _selectedCategory = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(
					AdapterView<?> parent, View convertView, int position, long id) {
			
			// Config
			if (id == MainActivity.MENU_SETTING) {
				Intent intentSetting = new Intent(mContext, SettingActivity.class);
				mContext.startActivity(intentSetting);
			} 
			// AboutUs
			else if (id == 1001) {
				Intent intentAboutUs = new Intent(mContext, AboutUsActivity.class);
				mContext.startActivity(intentAboutUs);
			} 
			// Category
			else {
				// Only this branch reads mCategories. Position and id refer to the same entry, so
				// a category with id 7 at position 2 sends category=7 along with its name.
				Intent i = new Intent(mContext, DetailActivity.class);
				i.putExtra("category", mCategories.get(position).getId());
				i.putExtra("name", mCategories.get(position).getName());
				mContext.startActivity(i);
			}

		}
	 };


	private static class ViewHolder {
		ImageView imgCategory;
		TextView txtName;
	}

	private class CategoryAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context mContext;

		public CategoryAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mCategories.size();
		}

		@Override
		public Object getItem(int position) {
			return mCategories.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Category ids double as item ids; the click listener compares these ids against the
			// menu constants.
			return mCategories.get(position).getId();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;

			ViewHolder viewHolder;
			if (row == null) {
				row = mInflater.inflate(R.layout.row_grid_category, null);
				viewHolder = new ViewHolder();
				viewHolder.imgCategory = row.findViewById(R.id.imgCategory);
				viewHolder.txtName = row.findViewById(R.id.txtName);
			} else {
				viewHolder = (ViewHolder) row.getTag();
			}

			// The image path is trimmed of surrounding whitespace. A missing or unreadable asset
			// throws IOException, which leaves the cell with no image instead of failing the whole
			// grid.
			try {
				viewHolder.imgCategory.setImageBitmap(getBitmapFromAsset(mCategories.get(position).getImage().trim()));
			} catch (IOException e) {
				viewHolder.imgCategory.setImageBitmap(null);
			}
			
			Log.d(LOG_TAG, "Category Name: " + mCategories.get(position).getName());
			
			row.setTag(viewHolder);
			return row;
		}
	}
	
	/**
	 * Opens the named asset, decodes it and closes the stream. decodeStream returns null for data
	 * it can't decode, which the caller then shows as no image.
	 */
	private Bitmap getBitmapFromAsset(String strName) throws IOException {
		AssetManager assetManager = mContext.getAssets();
		InputStream istr = assetManager.open(strName);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		return bitmap;
	}

}
