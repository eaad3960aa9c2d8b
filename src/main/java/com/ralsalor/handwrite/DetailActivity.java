/*
 * Displays the detail records of one category. onCreate reads the category id and screen title
 * from the launching intent's extras, then loads the matching rows through the detail database
 * helper. Only after that does it render them into the list view, because _render uses the list
 * that _initObject fills. Once rendering is done, an ad banner request is started.
 */
package com.ralsalor.handwrite;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.ralsalor.handwrite.helper.DetailDBHelper;
import com.ralsalor.handwrite.model.Detail;
import com.ralsalor.handwrite.view.DetailListView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class DetailActivity extends Activity {
	private DetailListView detailListView;
	private List<Detail> mDetails;
	private int mCategory;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		
		_initObject();
		_render();
		
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);
		
	}
	
	
	public void back(View v) {
		this.finish();
	}
	private void _initObject(){
		detailListView = findViewById(R.id.detailView);
		
		Bundle bundle = getIntent().getExtras();
		
		mCategory= bundle.getInt("category");
		
		DetailDBHelper db =new DetailDBHelper(this);
		
		db.openDataBase();
		
		// The database is opened just before this single query and closed right after it, and the
		// returned list is kept in a field for _render.
		mDetails = db.getAllByCategory(mCategory);
		
		setTitle(bundle.getString("name"));
		db.close();
	}
	
	private void _render(){
		detailListView.render(mDetails);
	}
}
