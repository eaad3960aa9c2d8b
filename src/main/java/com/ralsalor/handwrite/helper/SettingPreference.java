/*
 * Keeps two drawing colours and two sizes in a private SharedPreferences file, reading them once
 * when the object is constructed. The getters return those cached fields, while SavePreferences
 * writes straight to storage and commits synchronously. A save is therefore not seen by the
 * getters of an existing instance, only by an instance constructed afterwards.
 */
package com.ralsalor.handwrite.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class SettingPreference {

	private static final String APP_SHARED_PREFS = "com.ralsalor.handwrite";
	/**
	 * These keys are read back with getInt, so they must be saved through the int overload; a
	 * string stored under one of them makes getInt throw ClassCastException on the next load.
	 */
	public static final String KEY_CURRENT_FONT_COLOR = "currentFontColor";
	public static final String KEY_CURRENT_LINE_COLOR = "currentLineColor";
	public static final String KEY_CURRENT_FONT_SIZE = "currentFontSize";
	public static final String KEY_CURRENT_LINE_SIZE = "currentLineSize";
	
	/**
	 * The field names don't match the keys: currentCharColor holds the font colour, currentColor
	 * the line colour, currentSize the line size and currentFontSize the font size.
	 */
	private int currentCharColor;
	private int currentColor;
	private int currentSize;
	private int currentFontSize;
	
	private Context mContext;
	private SharedPreferences appSharedPrefs;
	private SharedPreferences.Editor prefsEditor;

	public SettingPreference(Context context) {
		this.mContext = context;
		this.LoadPreferences();
	}
	
	public void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
	    editor.commit();
	}
	
	/**
	 * The value is committed before returning, but the cached field is not updated, so this
	 * instance keeps returning the old value.
	 */
	public void SavePreferences(String key, int value) {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
	    editor.commit();
	}
	
	private void LoadPreferences() {
		SharedPreferences sharedPreferences = mContext.getSharedPreferences(APP_SHARED_PREFS, Context.MODE_PRIVATE);
		// Each getInt falls back to its literal default when the key has never been saved, so a
		// first run yields these values without any earlier save.
		currentCharColor = sharedPreferences.getInt(KEY_CURRENT_FONT_COLOR, 0xffaaaaaa);
		currentColor = sharedPreferences.getInt(KEY_CURRENT_LINE_COLOR, Color.BLACK);
		currentFontSize = sharedPreferences.getInt(KEY_CURRENT_FONT_SIZE, 300);
		currentSize = sharedPreferences.getInt(KEY_CURRENT_LINE_SIZE, 12);
	}

	public int getCurrentColor() {
		return currentColor;
	}

	public int getCurrentSize() {
		return currentSize;
	}
	
	public int getCurrentFontSize() {
		return currentFontSize;
	}

	public int getCurrentCharColor() {
		return currentCharColor;
	}

}
