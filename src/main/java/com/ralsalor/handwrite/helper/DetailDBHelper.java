/*
 * Loads rows of the detail table as Detail objects, either all rows of one category or the single
 * neighbour of a given row within its category. Both methods query through the inherited
 * myDataBase and look up columns by name. They map each row into the seven-argument Detail
 * constructor, then close the cursor; neither method changes the table.
 */
package com.ralsalor.handwrite.helper;

import android.content.Context;
import android.database.Cursor;

import com.ralsalor.handwrite.model.Detail;

import java.util.ArrayList;
import java.util.List;

public class DetailDBHelper extends DataBaseHelper {
	protected static final String DETAIL_TABLE_NAME = "detail";

	protected static final String KEY_DETAIL_ID = "_id";	
	protected static final String KEY_DETAIL_NAME = "_name";
	protected static final String KEY_DETAIL_DESC = "_desc";
	protected static final String KEY_DETAIL_IMAGE = "_image";
	protected static final String KEY_DETAIL_SOUND = "_sound";
	protected static final String KEY_DETAIL_CLIP = "_clip";
	protected static final String KEY_DETAIL_CATEGORY = "_category";

	public DetailDBHelper(Context context) {
		super(context);
	}

	/**
	 * Returns the details whose _category equals cat_id, in whatever order the query yields, since
	 * no ordering is given; the list is empty when nothing matches. The id is bound as a selection
	 * argument rather than concatenated into the SQL.
	 */
	public List<Detail> getAllByCategory(int cat_id) {
		List<Detail> details  = new ArrayList<Detail>();
		
		Cursor cursor = myDataBase.query(
				DETAIL_TABLE_NAME,
				null,
				KEY_DETAIL_CATEGORY + "=?",
				new String[] {
					String.valueOf(cat_id) 
				},
				null,
				null,
				null);
		
		// moveToFirst returns false on an empty cursor, so this single test covers the zero-row
		// case that CategoryDBHelper checks with getCount.
		if (cursor != null && cursor.moveToFirst()) {
			// Column indexes are resolved once before the loop, so reading each row doesn't depend
			// on the column order of the table.
			int index_id = cursor.getColumnIndex(KEY_DETAIL_ID);
			int index_name = cursor.getColumnIndex(KEY_DETAIL_NAME);
			int index_desc = cursor.getColumnIndex(KEY_DETAIL_DESC);
			int index_image = cursor.getColumnIndex(KEY_DETAIL_IMAGE);
			int index_sound = cursor.getColumnIndex(KEY_DETAIL_SOUND);
			int index_clip = cursor.getColumnIndex(KEY_DETAIL_CLIP);
			int index_category = cursor.getColumnIndex(KEY_DETAIL_CATEGORY);
						
			Detail detail;
			do {
				detail = new Detail(
								cursor.getInt(index_id),
								cursor.getString(index_name),
								cursor.getString(index_desc),
								cursor.getString(index_image),
								cursor.getString(index_sound),
								cursor.getString(index_clip), 
								cursor.getInt(index_category));
				details.add(detail);

			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return details;
	}
	
	/**
	 * Returns the nearest detail in the same category: with next true, the row with the smallest
	 * _id above id; otherwise, the largest _id below id. It returns null when no such row exists.
	 * Example: with ids 3, 5 and 9 in category 2 and id 5, next gives 9 and previous gives 3,
	 * while id 9 with next gives null. Ids need not be consecutive.
	 */
	public Detail getAnotherRecord(int id, int category_id, boolean next) {
		Detail detail = null;	
		Cursor cursor;
		// Ascending order with > puts the closest higher id first, and descending order with <
		// puts the closest lower id first; only that first row is read below.
		if (next) {
			cursor = myDataBase.query(
					DETAIL_TABLE_NAME,
					null,
					KEY_DETAIL_ID + " > ? AND " + KEY_DETAIL_CATEGORY + " = ?",
					new String[] {String.valueOf(id), String.valueOf(category_id)},
					null,
					null,
					KEY_DETAIL_ID);
		} else {
			cursor = myDataBase.query(
					DETAIL_TABLE_NAME,
					null,
					KEY_DETAIL_ID + " < ? AND " + KEY_DETAIL_CATEGORY + " = ?",
					new String[] {String.valueOf(id), String.valueOf(category_id)},
					null,
					null,
					KEY_DETAIL_ID + " DESC");
		}

		if (cursor != null && cursor.moveToFirst()) {
			int index_id = cursor.getColumnIndex(KEY_DETAIL_ID);
			int index_name = cursor.getColumnIndex(KEY_DETAIL_NAME);
			int index_desc = cursor.getColumnIndex(KEY_DETAIL_DESC);
			int index_image = cursor.getColumnIndex(KEY_DETAIL_IMAGE);
			int index_sound = cursor.getColumnIndex(KEY_DETAIL_SOUND);
			int index_clip = cursor.getColumnIndex(KEY_DETAIL_CLIP);
			int index_category = cursor.getColumnIndex(KEY_DETAIL_CATEGORY);

			detail = new Detail(
					cursor.getInt(index_id),
					cursor.getString(index_name),
					cursor.getString(index_desc),
					cursor.getString(index_image),
					cursor.getString(index_sound),
					cursor.getString(index_clip), 
					cursor.getInt(index_category));
		}
		cursor.close();

		return detail;
	}

}
