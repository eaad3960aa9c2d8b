/*
 * Lets the user change four preferences: the character font size and colour, and the pencil line
 * width and colour. It previews each one live. The values are read from SettingPreference in
 * onCreate. Each seek bar change or colour-dialog OK updates the field, saves it at once under its
 * key, and calls regenerateTextSample or regeneratePaintLine. Those methods refresh the sample
 * character or the DrawView paint, the colour swatch and the seek bar position. One click listener
 * serves both colour buttons and one seek bar listener serves both seek bars, each branching on
 * which view fired.
 */
package com.ralsalor.handwrite;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralsalor.handwrite.helper.SettingPreference;
import com.ralsalor.handwrite.view.DrawView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import yuku.ambilwarna.AmbilWarnaDialog;

public class SettingActivity extends Activity {
	/**
	 * A single Paint is reused: regeneratePaintLine changes it in place and passes it to drawView
	 * again each time.
	 */
	Paint paintLine = new Paint();
	private LinearLayout layoutDraw;
	private DrawView drawView;
	private TextView txtView;
	private TextView lblSize;
	private SeekBar seekBar;
	private SeekBar seekBarLineThickness;
	private View pencilColor;
	private View charColor;
	private Button btnChangeColor;
	private Button btnChangeColorChar;
	protected SettingPreference appPrefs;
	private int currentFontSize;
	private int currentColor;
	private int currentSize;
	private int currentCharColor;
	
	private View.OnClickListener _changeColor = new View.OnClickListener() {
		
		@Override
		public void onClick(final View v) {
			// White is used only if this listener is attached to a view other than the two colour
			// buttons.
			int colorDefault=Color.WHITE;
			
			if(v==btnChangeColor){
				colorDefault = currentColor;
			}
			else if(v==btnChangeColorChar){
				colorDefault = currentCharColor;
			}
			
			// The dialog opens on the current colour of the setting that was clicked, and because
			// v is final the OK callback can tell which setting to update.
			AmbilWarnaDialog dialog = new AmbilWarnaDialog(SettingActivity.this, colorDefault, new AmbilWarnaDialog.OnAmbilWarnaListener() {
		        @Override
		        public void onCancel(AmbilWarnaDialog dialog) {
		                // cancel was selected by the user
		        }
		 
		        @Override
		        public void onOk(AmbilWarnaDialog dialog, int color) {
		        	// The new colour is saved immediately, so nothing has to be written when the
		        	// screen closes.
		        	if(v==btnChangeColor){
		        		currentColor = color;
		        		appPrefs.SavePreferences(SettingPreference.KEY_CURRENT_LINE_COLOR, currentColor);
		        		regeneratePaintLine();
		        	}
		        	else if(v==btnChangeColorChar){
		        		currentCharColor = color;
		        		appPrefs.SavePreferences(SettingPreference.KEY_CURRENT_FONT_COLOR, currentCharColor);
		        		regenerateTextSample();
		        	}
		                 
		        }
			});
		 
			dialog.show();
		}
	};
	
	private SeekBar.OnSeekBarChangeListener _seekbarListener = new SeekBar.OnSeekBarChangeListener() {
		
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			
		}
		
		@Override
		public void onProgressChanged(SeekBar sBar, int progress, boolean fromUser) {
			// The progress value is stored as is, so moving the font bar to 30 sets a text size of
			// 30 and moving the thickness bar to 30 sets a stroke width of 30. The regenerate
			// methods call setProgress with the value just stored; the bar already holds it, so no
			// further change is reported and the loop ends.
			if(sBar==seekBar){
				currentFontSize = progress;
				appPrefs.SavePreferences(SettingPreference.KEY_CURRENT_FONT_SIZE, currentFontSize);
				regenerateTextSample();
			}
			else if(sBar==seekBarLineThickness){
				currentSize = progress;
				appPrefs.SavePreferences(SettingPreference.KEY_CURRENT_LINE_SIZE, currentSize);
				regeneratePaintLine();
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		
		appPrefs = new SettingPreference(getApplicationContext());
		currentFontSize = appPrefs.getCurrentFontSize();
		currentColor = appPrefs.getCurrentColor();
		currentSize = appPrefs.getCurrentSize();
		currentCharColor = appPrefs.getCurrentCharColor();
		
		txtView = findViewById(R.id.txtView);
		txtView.setText("ก");
		
		seekBar = findViewById(R.id.seekBar);
		seekBar.setOnSeekBarChangeListener(_seekbarListener);
		
		seekBarLineThickness = findViewById(R.id.seekBarLineThickness);
		seekBarLineThickness.setOnSeekBarChangeListener(_seekbarListener);
		
		pencilColor = findViewById(R.id.pencilColor);
		
		charColor = findViewById(R.id.charColor);
		
		btnChangeColor = findViewById(R.id.btnChangeColor);
		btnChangeColor.setOnClickListener(_changeColor);
		
		btnChangeColorChar =findViewById(R.id.btnChangeColorChar);
		btnChangeColorChar.setOnClickListener(_changeColor);
		
		layoutDraw = findViewById(R.id.layoutDraw);
		// The preview surface must exist before regeneratePaintLine runs, because that method
		// hands it the paint.
		drawView = new DrawView(this,true);
		layoutDraw.addView(drawView);
		drawView.requestFocus();
		
		// Both refreshes run only after all the views are found, because they touch the seek bars,
		// the swatches and drawView. They also move each seek bar to its saved value.
		regeneratePaintLine();
		regenerateTextSample();
		
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		
	}

	public void back(View v){
		finish();
	}
	/**
	 * Rebuilds the sample character from the current size and colour and syncs the colour swatch
	 * and font seek bar with them; the typeface is loaded from assets again on every call.
	 */
	private void regenerateTextSample(){
		Typeface typeFace=Typeface.createFromAsset(getAssets(),"fonts/Layiji_kutlaimuu2_02.ttf");
		txtView.setTypeface(typeFace);
		txtView.setTextSize(currentFontSize);
		txtView.setTextColor(currentCharColor);
		charColor.setBackgroundColor(currentCharColor);
		seekBar.setProgress(currentFontSize);
	}
	
	/**
	 * Applies the current line colour and width to the shared paint and syncs the pencil swatch
	 * and thickness seek bar with them.
	 */
	private void regeneratePaintLine(){
		paintLine.setColor(currentColor);
		paintLine.setStrokeWidth(currentSize);
		paintLine.setAntiAlias(true);
		drawView.changePaint(paintLine);
		pencilColor.setBackgroundColor(currentColor);
		seekBarLineThickness.setProgress(currentSize);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
