/*
 * Reads every row of the category table into Category objects ordered by _id, using the myDataBase
 * handle inherited from DataBaseHelper. getAll queries once and walks the cursor once. It closes
 * the cursor and returns a new list, which is empty when the table has no rows.
 */
package com.ralsalor.handwrite.helper;

import android.content.Context;
import android.database.Cursor;

import com.ralsalor.handwrite.model.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryDBHelper extends DataBaseHelper {
	protected static final String CATEGORY_TABLE_NAME = "category";

	protected static final String KEY_CATEGORY_ID = "_id";	
	protected static final String KEY_CATEGORY_NAME = "_name";
	protected static final String KEY_CATEGORY_IMAGE = "_image";
	
	public CategoryDBHelper(Context context) {
		super(context);		
	}

	public List<Category> getAll() {
		List<Category> categories  = new ArrayList<Category>();
		
		Cursor cursor = myDataBase.query(
				CATEGORY_TABLE_NAME,
				null,
				null,
				null,
				null,
				null,
				KEY_CATEGORY_ID);
		
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			int index_id = cursor.getColumnIndex(KEY_CATEGORY_ID);
			int index_name = cursor.getColumnIndex(KEY_CATEGORY_NAME);
			int index_image = cursor.getColumnIndex(KEY_CATEGORY_IMAGE);
			
			Category cat;
			// A do-while is needed because moveToFirst has already placed the cursor on the first
			// row; a plain while(moveToNext) loop would skip that row.
			do {
				cat = new Category(
								cursor.getInt(index_id),
								cursor.getString(index_name),
								cursor.getString(index_image));
				categories.add(cat);

			} while (cursor.moveToNext());
		}
		cursor.close();
		
		return categories;
	}

}
