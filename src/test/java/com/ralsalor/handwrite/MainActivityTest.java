/*
 * Checks the home grid: database categories in id order, then the about and setting entries, each
 * with an image that loads, and that tapped cells start the right screens with the right extras.
 */
package com.ralsalor.handwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.ralsalor.handwrite.model.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void homeGridListsCategoriesInIdOrderThenSettingAndOpensThem() {
		MainActivity home = Screens.home();
		GridView grid = home.findViewById(R.id.gridView);
		ListAdapter adapter = grid.getAdapter();

		// Ids 1001 and 1000 follow the table rows, so the grid is not sorted by id; the last name
		// comes from a string resource.
		int[] ids = {1, 2, 1001, 1000};
		String[] names = {"พยัญชนะ", "เลขไทย", "เกี่ยวกับ", home.getString(R.string.setting)};
		assertEquals(ids.length, adapter.getCount());
		for (int i = 0; i < ids.length; i++) {
			Category category = (Category) adapter.getItem(i);
			assertEquals(ids[i], category.getId());
			assertEquals(names[i], category.getName());
			ImageView image = adapter.getView(i, null, grid).findViewById(R.id.imgCategory);
			// The image path is the failure message, so a missing asset is named in the report.
			assertNotNull(category.getImage(), image.getDrawable());
		}

		Screens.tapCell(home, 1);
		DetailActivity detail = Screens.next(home, DetailActivity.class);
		assertEquals(2, detail.getIntent().getIntExtra("category", -1));
		assertEquals("เลขไทย", detail.getIntent().getStringExtra("name"));

		Screens.tapCell(home, 3);
		Screens.next(home, SettingActivity.class);
	}
}
