/*
 * Inflates view_aboutus into itself and makes the imgFacebook image open a fixed web address in
 * whichever app handles ACTION_VIEW. Inflation must finish before _initObject runs, because the
 * image is looked up inside the inflated root_layout.
 */
package com.ralsalor.handwrite.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsalor.handwrite.R;

public class AboutUsView extends LinearLayout {
	protected View customView;
	protected LayoutInflater mInflater;
	protected LinearLayout layout;
	
	private Context mContext;
	private ImageView imgFacebook;
	
	public AboutUsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mInflater = LayoutInflater.from(context);
		// Inflating with this as the root attaches the layout as children of this LinearLayout and
		// returns this view itself.
		customView = mInflater.inflate(R.layout.view_aboutus, this);
		layout = customView.findViewById(R.id.root_layout);
		
		this.mContext = context;
		
		_initObject();
	}
	
	private void _initObject() {
		imgFacebook = layout.findViewById(R.id.imgFacebook);

		imgFacebook.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent viewIntent = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://social.example/appmaker"));
				mContext.startActivity(viewIntent);
			}
		});

	}
}
