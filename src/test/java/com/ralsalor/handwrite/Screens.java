package com.ralsalor.handwrite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ralsalor.handwrite.view.DrawView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Moves through the app as a person does: the launcher starts MainActivity, and each screen that
 * an activity asks for is started from the intent it gave.
 */
final class Screens {

	/** Starts the launcher activity; the host knows how to play the app's sounds. */
	static MainActivity home() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The home grid's first category, the consonants, opened from MainActivity's start. */
	static DetailActivity consonants() {
		MainActivity home = home();
		tapCell(home, 0);
		return next(home, DetailActivity.class);
	}

	static void tapCell(Activity activity, int position) {
		GridView grid = activity.findViewById(R.id.gridView);
		shadowOf(grid).performItemClick(position);
	}

	static <T extends Activity> T next(Activity from, Class<T> type) {
		return started(from, type).get();
	}

	/** Starts the activity that from asked for, keeping its controller to drive its lifecycle. */
	static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	static DrawView drawView(HandWriteActivity activity) {
		return (DrawView) ((LinearLayout) activity.findViewById(R.id.layout)).getChildAt(0);
	}

	/** A finger stroke from (10,10) to (60,60). */
	static void trace(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 60, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 60, 0));
	}

	/** Draws the view on a recording canvas and returns what was drawn. */
	static ShadowLegacyCanvas drawn(View view) {
		Canvas canvas = new Canvas();
		view.draw(canvas);
		return Shadow.extract(canvas);
	}

	private Screens() {
	}
}
