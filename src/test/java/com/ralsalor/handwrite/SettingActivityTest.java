/*
 * Checks that settings chosen on SettingActivity reach the tracing screen: the size seek bar sets
 * the character size in sp, OK in the line colour picker sets the stroke colour, and Cancel in the
 * character colour picker changes nothing. The picker is the stubbed AmbilWarna dialog.
 */
package com.ralsalor.handwrite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralsalor.handwrite.view.DrawView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

	/** Opens the colour picker from a button and sets its red, green and blue seek bars. */
	private static AlertDialog pick(SettingActivity setting, int button, int red, int green, int blue) {
		setting.findViewById(button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Child 0 of the picker layout is the colour swatch and children 1 to 3 are the red, green
		// and blue seek bars, as the stub builds them.
		LinearLayout picker = (LinearLayout) shadowOf(dialog).getView();
		((SeekBar) picker.getChildAt(1)).setProgress(red);
		((SeekBar) picker.getChildAt(2)).setProgress(green);
		((SeekBar) picker.getChildAt(3)).setProgress(blue);
		return dialog;
	}

	/** Presses a dialog button; the dialog hands the press on through the main looper. */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void savedSizeAndLineColourReachTheTracingScreenAndCancelSavesNothing() {
		MainActivity home = Screens.home();
		Screens.tapCell(home, 3);
		SettingActivity setting = Screens.next(home, SettingActivity.class);
		SeekBar size = setting.findViewById(R.id.seekBar);
		// Values before any change; the later 120 sp check then proves the new size was saved
		// rather than left at 300.
		assertEquals(300, size.getProgress());
		assertEquals(12, ((SeekBar) setting.findViewById(R.id.seekBarLineThickness)).getProgress());
		size.setProgress(120);

		press(pick(setting, R.id.btnChangeColor, 0x11, 0x22, 0x33), DialogInterface.BUTTON_POSITIVE);
		// OK gives full alpha: 0x11, 0x22, 0x33 become 0xff112233.
		assertEquals(0xff112233, ((ColorDrawable) setting.findViewById(R.id.pencilColor).getBackground()).getColor());

		press(pick(setting, R.id.btnChangeColorChar, 200, 0, 0), DialogInterface.BUTTON_NEGATIVE);
		// Cancel keeps the earlier colour 0xffaaaaaa although red was set to 200.
		assertEquals(0xffaaaaaa, ((ColorDrawable) setting.findViewById(R.id.charColor).getBackground()).getColor());

		// A new home and category are started within the same test, so the tracing screen must
		// read the settings saved above, since none travel by intent.
		DetailActivity detail = Screens.consonants();
		Screens.tapCell(detail, 0);
		HandWriteActivity write = Screens.next(detail, HandWriteActivity.class);
		TextView character = write.findViewById(R.id.txtChar);
		// The seek bar value 120 is expected as 120 sp, converted with the screen's display
		// metrics.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 120, write.getResources().getDisplayMetrics());
		assertEquals(px, character.getTextSize(), 0.01);
		assertEquals(0xffaaaaaa, character.getCurrentTextColor());
		DrawView drawView = Screens.drawView(write);
		Screens.trace(drawView);
		assertEquals(0xff112233, Screens.drawn(drawView).getDrawnLine(0).paint.getColor());
	}
}
