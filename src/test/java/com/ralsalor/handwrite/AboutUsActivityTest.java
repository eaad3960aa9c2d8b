/*
 * Checks the about flow: the home grid's third cell must start AboutUsActivity, and clicking its
 * image must start a view intent for the fixed link.
 */
package com.ralsalor.handwrite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

	@Test
	public void aboutEntryOpensAboutScreenWhoseImageOpensTheLink() {
		MainActivity home = Screens.home();
		// Position 2 is the about entry, id 1001, in the order MainActivityTest asserts.
		Screens.tapCell(home, 2);
		AboutUsActivity about = Screens.next(home, AboutUsActivity.class);

		about.findViewById(R.id.imgFacebook).performClick();
		Intent link = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("https://social.example/appmaker", link.getDataString());
	}
}
