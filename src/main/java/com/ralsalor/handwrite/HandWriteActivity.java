/*
 * Shows one character to trace over. The character's id, name, description, category and sound
 * file arrive as intent extras; the character is drawn in the saved font colour and size, above a
 * DrawView whose stroke uses the saved line colour and width. _render asks the database for the
 * neighbouring records in the same category, enables the next and previous buttons only when a
 * neighbour exists, and prepares a MediaPlayer from the sound asset. Next and previous start a new
 * instance of this activity with the neighbour's fields as extras and finish the current one, and
 * onDestroy releases the player.
 */
package com.ralsalor.handwrite;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsalor.handwrite.helper.DetailDBHelper;
import com.ralsalor.handwrite.helper.SettingPreference;
import com.ralsalor.handwrite.model.Detail;
import com.ralsalor.handwrite.view.DrawView;

public class HandWriteActivity extends Activity {
	private DrawView drawView;
	protected SettingPreference appPrefs;
	private ImageButton btnNext;
	private ImageButton btnPrev;
	private ImageButton btnEraser;
	private ImageButton btnSound;
	private TextView txtChar;
	private TextView txtTitle;
	private Detail mDetail;
	private Detail mNextDetail;
	private Detail mPrevDetail;
	private DetailDBHelper db;
	private int currentColor;
	private int currentCharColor;
	private int currentFontSize;
	private int currentSize;
	
	/**
	 * Assigned in _render and left null when the sound asset cannot be opened, so every use checks
	 * for null first.
	 */
	MediaPlayer mediaPlayer;
	
	private View.OnClickListener _eraser = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			drawView.eraseAll();
		}
	};
	
	/**
	 * Reads mNextDetail without a check; this relies on _render disabling the button when no next
	 * record was found.
	 */
	private View.OnClickListener _next = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The extra keys must match the ones _initObject reads, or the new instance shows
			// empty or zero fields.
			Intent i = new Intent(HandWriteActivity.this,HandWriteActivity.class);
			i.putExtra("id",mNextDetail.getId());
			i.putExtra("name",mNextDetail.getName());
			i.putExtra("desc",mNextDetail.getDesc());
			i.putExtra("category",mNextDetail.getCategory());
			i.putExtra("sound",mNextDetail.getSound());
			
			startActivity(i);
			
			drawView.eraseAll();
			
			if(mediaPlayer!=null)
				mediaPlayer.stop();
			
			finish();
		}
	};
	
	/**
	 * Reads mPrevDetail without a check; this relies on _render disabling the button when no
	 * previous record was found.
	 */
	private View.OnClickListener _prev = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent i = new Intent(HandWriteActivity.this,HandWriteActivity.class);
			i.putExtra("id",mPrevDetail.getId());
			i.putExtra("name",mPrevDetail.getName());
			i.putExtra("desc",mPrevDetail.getDesc());
			i.putExtra("category",mPrevDetail.getCategory());
			i.putExtra("sound",mPrevDetail.getSound());
			
			startActivity(i);
			
			if(mediaPlayer!=null)
				mediaPlayer.stop();
			
			drawView.eraseAll();
			
			finish();
		}
	};
	
	private View.OnClickListener _sound = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// the player stays null when the sound asset could not be opened
			if(mediaPlayer!=null)
				mediaPlayer.start();
		}
	};
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_handwrite);
		
		
		_initObject();
		_render();
	}

	private void _initObject(){
		appPrefs = new SettingPreference(getApplicationContext());
		// Preferences are loaded before the views are set up because the text colour, font size
		// and paint below read the current* fields.
		LoadPreferences();
		
		LinearLayout layout = findViewById(R.id.layout);
		btnEraser = findViewById(R.id.btnEraser);
		btnEraser.setOnClickListener(_eraser);
		
		btnNext = findViewById(R.id.btnNext);
		btnNext.setOnClickListener(_next);
		
		btnPrev = findViewById(R.id.btnPrev);
		btnPrev.setOnClickListener(_prev);
		
		btnSound = findViewById(R.id.btnSound);
		btnSound.setOnClickListener(_sound);
		
		txtChar = findViewById(R.id.txtChar);
		txtChar.setTextColor(currentCharColor);
		txtChar.setTextSize(currentFontSize);
		
		txtTitle = findViewById(R.id.txtTitle);
		
		// The drawing surface is created in code and added to the layout container instead of
		// being declared in the layout.
		drawView = new DrawView(this);
		layout.addView(drawView);
		drawView.requestFocus();
		
		
		Paint paint = new Paint();
		paint.setColor(currentColor);
		paint.setStrokeWidth(currentSize);
		paint.setAntiAlias(true);
		drawView.changePaint(paint);
		
		// The intent must carry all five extras that _next and _prev put in, because getExtras is
		// used directly here.
		Bundle bundle = getIntent().getExtras();
		
		mDetail = new Detail();
		mDetail.setId(bundle.getInt("id"));
		mDetail.setName(bundle.getString("name"));
		mDetail.setDesc(bundle.getString("desc"));
		mDetail.setCategory(bundle.getInt("category"));
		mDetail.setSound(bundle.getString("sound"));
		
	}
	
	private void _render(){
		Typeface typeFace=Typeface.createFromAsset(getAssets(),"fonts/Layiji_kutlaimuu2_02.ttf");
		txtChar.setTypeface(typeFace);
		
		txtChar.setText(mDetail.getName());
		txtTitle.setText(mDetail.getName() + " (" + mDetail.getDesc() + ") ");
		
		// db is kept in a field so getNextChar and getPrevChar can query it; it is opened before
		// both lookups and closed after them.
		db = new DetailDBHelper(this);
		db.openDataBase();
		
		getNextChar();
		getPrevChar();
		
		db.close();
		
		// A null neighbour means the current record is the first or last in its category, so that
		// direction's button is disabled.
		if(mNextDetail==null){
			btnNext.setEnabled(false);
		}
		else {
			btnNext.setEnabled(true);
		}
		
		if(mPrevDetail==null){
			btnPrev.setEnabled(false);
		}
		else {
			btnPrev.setEnabled(true);
		}
		
		try {
			
			
			// The file is looked up under audio/ in the assets, so a sound value of a.mp3 opens
			// audio/a.mp3. If openFd fails, the player is never created and the exception is only
			// printed, so the screen still works without sound.
			AssetFileDescriptor afd = getAssets().openFd("audio/"+mDetail.getSound());
			mediaPlayer=new MediaPlayer();
			mediaPlayer.setDataSource(afd.getFileDescriptor(),afd.getStartOffset(),afd.getLength());
			// Preparing synchronously here lets the sound button call start() straight away.
			mediaPlayer.prepare();
			afd.close();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		
	}
	
	private void getNextChar(){
		// The boolean picks the direction: true asks for the record after the current id in the
		// same category, and false asks for the one before it.
		mNextDetail =  db.getAnotherRecord(mDetail.getId(), mDetail.getCategory(),true);
	}
	
	private void getPrevChar(){
		mPrevDetail = db.getAnotherRecord(mDetail.getId(), mDetail.getCategory(),false);
	}
	
	@Override
	protected void onDestroy() {
		// Releases the player's native resources; stopping it in _next or _prev alone does not do
		// this.
		if(mediaPlayer!=null)
			mediaPlayer.release();
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * The four values are read once per instance, so changes made on the settings screen appear in
	 * the next instance that is created.
	 */
	private void LoadPreferences(){
		 currentCharColor = appPrefs.getCurrentCharColor();
		 currentColor = appPrefs.getCurrentColor();
		 currentFontSize = appPrefs.getCurrentFontSize();
		 currentSize = appPrefs.getCurrentSize();
	}
}
