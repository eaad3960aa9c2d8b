/*
 * Home screen. It loads every category row from the category database, then adds an extra Setting
 * entry tagged with MENU_SETTING, hands the list to MainView to render, and starts an ad banner
 * request.
 */
package com.ralsalor.handwrite;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.ralsalor.handwrite.helper.CategoryDBHelper;
import com.ralsalor.handwrite.model.Category;
import com.ralsalor.handwrite.view.MainView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class MainActivity extends Activity {
	/**
	 * MENU_SETTING is the id given to the appended settings entry, which lets it be told apart
	 * from the database category rows.
	 */
	public static final int MENU_SETTING  = 1000;
	public static final int MENU_RECOMMEND  = 1001;

	private MainView mainView;
	private List<Category> mCategories;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		_initObject();
		_render();
		
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		
	}
	
	private void _initObject(){
		mainView = findViewById(R.id.mainView);
		
		CategoryDBHelper db = new CategoryDBHelper(this);
		db.openDataBase();
		
		mCategories =db.getAll();
		// The settings entry is appended after the database rows, so it always shows last.
		// getAll() must return a list that accepts add.
		Category category = new Category(MENU_SETTING, getString(R.string.setting),"setting.png");
		mCategories.add(category);
		db.close();
	}
	
	private void _render() {
		mainView.render(mCategories);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
