/*
 * Drives the consonants category into the tracing screen and checks its text, paging, erasing,
 * sound and the release of its player, plus a DrawView built directly. Each test starts again from
 * Screens.home, and each new screen is built by replaying the intent the previous one started, not
 * by a real back stack. Drawing is checked through Robolectric's recording canvas: a stroke must
 * add lines, and after the eraser a fresh draw must record none.
 */
package com.ralsalor.handwrite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.ralsalor.handwrite.model.Detail;
import com.ralsalor.handwrite.view.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class HandWriteActivityTest {

	/**
	 * Expected characters in grid order; the count check below makes the grid hold exactly these
	 * five, so index 4 is the category's last character in the second test.
	 */
	private static final String[] CONSONANTS = {"ก", "ข", "ฃ", "ค", "ฅ"};

	@Test
	public void categoryListsItsCharactersAndTracingScreenPagesErasesAndSounds() {
		DetailActivity detail = Screens.consonants();
		assertEquals("พยัญชนะ", detail.getTitle().toString());
		GridView grid = detail.findViewById(R.id.gridView);
		ListAdapter adapter = grid.getAdapter();
		assertEquals(CONSONANTS.length, adapter.getCount());
		for (int i = 0; i < CONSONANTS.length; i++) {
			// Each item is a Detail of category 1, the id of the first home cell in
			// MainActivityTest.
			assertEquals(1, ((Detail) adapter.getItem(i)).getCategory());
			assertEquals(CONSONANTS[i], ((TextView) adapter.getView(i, null, grid)).getText().toString());
		}

		Screens.tapCell(detail, 0);
		HandWriteActivity write = Screens.next(detail, HandWriteActivity.class);
		Intent extras = write.getIntent();
		// Extras are read back with -1 as the default, so a missing key fails the assertion
		// instead of matching by chance.
		assertEquals(1, extras.getIntExtra("id", -1));
		assertEquals(1, extras.getIntExtra("category", -1));
		assertEquals("ko_kai.wav", extras.getStringExtra("sound"));
		// The title ends with a space after the bracketed word, so the expected text must keep it.
		assertEquals("ก (ไก่) ", ((TextView) write.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals("ก", ((TextView) write.findViewById(R.id.txtChar)).getText().toString());
		// On the first character of the category, previous is disabled and next is enabled.
		assertFalse(write.findViewById(R.id.btnPrev).isEnabled());
		assertTrue(write.findViewById(R.id.btnNext).isEnabled());

		// Screens.drawView takes the first child of R.id.layout, so a view added before the
		// DrawView would break this lookup.
		DrawView drawView = Screens.drawView(write);
		Screens.trace(drawView);
		assertTrue(Screens.drawn(drawView).getLinePaintHistoryCount() > 0);
		write.findViewById(R.id.btnEraser).performClick();
		assertEquals(0, Screens.drawn(drawView).getLinePaintHistoryCount());

		write.findViewById(R.id.btnSound).performClick();
		// Playing works because Screens.home gave every source a 300 ms media info; without it the
		// shadow player has no media info for the sound file.
		assertTrue(write.mediaPlayer.isPlaying());

		write.findViewById(R.id.btnNext).performClick();
		// Next finishes the current screen and starts a new one for the following row, whose
		// previous button is then enabled.
		assertTrue(write.isFinishing());
		HandWriteActivity following = Screens.next(write, HandWriteActivity.class);
		assertEquals("ข", ((TextView) following.findViewById(R.id.txtChar)).getText().toString());
		assertTrue(following.findViewById(R.id.btnPrev).isEnabled());
	}

	@Test
	public void lastCharacterOfCategoryStopsAtItsEndAndGoesBack() {
		DetailActivity detail = Screens.consonants();
		// Taps the last listed consonant and keeps the controller, so this screen can later be
		// driven through destroy.
		Screens.tapCell(detail, CONSONANTS.length - 1);
		ActivityController<HandWriteActivity> lastScreen = Screens.started(detail, HandWriteActivity.class);
		HandWriteActivity last = lastScreen.get();
		// The next row by id belongs to another category, so next is disabled.
		assertFalse(last.findViewById(R.id.btnNext).isEnabled());

		last.findViewById(R.id.btnPrev).performClick();
		HandWriteActivity previous = Screens.next(last, HandWriteActivity.class);
		// Previous also starts a fresh screen, here for the fourth consonant.
		assertEquals("ค", ((TextView) previous.findViewById(R.id.txtChar)).getText().toString());

		// The screen that was left frees its player once it is destroyed.
		MediaPlayer player = last.mediaPlayer;
		// END is the shadow player's state after release, so the destroy path must have released
		// the player.
		lastScreen.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	@Test
	public void fixedLineStartsAtItsOwnPointOnEveryDrawAfterAStroke() {
		// Built outside any activity with true as the second argument; the first recorded line
		// must then run from (10,10) to x 150.
		DrawView view = new DrawView(RuntimeEnvironment.getApplication(), true);
		Screens.trace(view);
		// The first draw is discarded so that the checked line comes from a repeated draw, not
		// only the first one after the stroke.
		Screens.drawn(view);
		ShadowCanvas.LinePaintHistoryEvent fixedLine = Screens.drawn(view).getDrawnLine(0);
		// Floats are compared exactly; (10,10) is also where Screens.trace touches down.
		assertEquals(10f, fixedLine.startX, 0f);
		assertEquals(10f, fixedLine.startY, 0f);
		assertEquals(150f, fixedLine.stopX, 0f);
	}
}
