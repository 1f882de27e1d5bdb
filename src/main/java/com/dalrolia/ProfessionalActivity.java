/*
 * Shows nine category tiles. Each tile opens OtherJobsActvity with a "category" extra, and that
 * extra is chosen by the tapped tile's view id. onCreate styles the action bar and system bars,
 * then calls findViews to bind the tiles and setListener to attach one shared click listener to
 * all of them. The field names follow the category each tile sends, not the view id it is bound
 * to.
 */
package com.dalrolia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.LinearLayout;

public class ProfessionalActivity extends ActionBarActivity {

	/**
	 * Each field is bound in findViews to the view id whose case in the listener sends the
	 * matching category. For example, bank_jobs is bound to off_campus.
	 */
	private LinearLayout bank_jobs,ssc_jobs,upsc_jobs,railway_jobs,police_paramilitary_jobs,teacher_jobs,state_psc_jobs,ugc_jobs,government_job;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_professional);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#285EC1")));
		getSupportActionBar().setTitle("Professional Jobs");
		
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		        getWindow().setStatusBarColor(Color.parseColor("#285EC1"));
		        getWindow().setNavigationBarColor(Color.parseColor("#166ABD"));
		}
		
		
		// findViews must run first, because setListener dereferences the fields that findViews
		// fills.
		findViews();
		setListener();
	}
	
	
	
	
	private void setListener() {
		bank_jobs.setOnClickListener(listener);
		ssc_jobs.setOnClickListener(listener);
		upsc_jobs.setOnClickListener(listener);
		railway_jobs.setOnClickListener(listener);
		police_paramilitary_jobs.setOnClickListener(listener);
		teacher_jobs.setOnClickListener(listener);
		state_psc_jobs.setOnClickListener(listener);
		ugc_jobs.setOnClickListener(listener);
		government_job.setOnClickListener(listener);
	}

	/**
	 * One listener serves all nine tiles, and the switch on the view id picks the category text.
	 */
	private View.OnClickListener listener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The intent is built before the switch and started after it, so each of the nine
			// registered tiles starts OtherJobsActvity with its own extra.
			Intent intent=new Intent(ProfessionalActivity.this,OtherJobsActvity.class);
			switch(v.getId())
			{
			case R.id.off_campus:
				// OtherJobsActvity appends this text to its other_jobs base URL to form the feed
				// address.
				intent.putExtra("category", "articles-bank-jobs-1301463150-1");
				break;
				
			case R.id.fresher_jobs:
				intent.putExtra("category", "articles-ssc-jobs-and-other-notifications-1357213777-1");
				break;
				
			case R.id.walk_ins:
				intent.putExtra("category", "articles-upsc-notification-1347438414-1");
				break;
				
			case R.id.government_jobs:
				intent.putExtra("category", "articles-railway-recruitment-1347444269-1");
				break;
				
			case R.id.profession_jobs:
				intent.putExtra("category", "articles-police-paramilitary-forces-1303378959-1");
				break;
				
			case R.id.hr_jobs:
				intent.putExtra("category", "articles-teacher-recruitment-1323861970-1");
				break;
				
			case R.id.bpo_jobs:
				intent.putExtra("category", "articles-state-public-service-commissions-1303223470-1");
				break;
				
			// Here rate_app and more_app are tiles in this layout, not menu items, and they map to
			// the last two categories.
			case R.id.rate_app:
				intent.putExtra("category", "articles-icarsletcsirugc-jobs-1357900332-1");
				break;
				
			case R.id.more_app:
				intent.putExtra("category", "articles-other-jobs-notification-1307703862-1");
				break;
			
			}
			startActivity(intent);	
		}
	};
	/**
	 * Must run after setContentView, or findViewById returns null for every tile.
	 */
	private void findViews()
	{
		bank_jobs=(LinearLayout) findViewById(R.id.off_campus);
		ssc_jobs=(LinearLayout)findViewById(R.id.fresher_jobs);
		upsc_jobs=(LinearLayout) findViewById(R.id.walk_ins);
		railway_jobs=(LinearLayout) findViewById(R.id.government_jobs);
		police_paramilitary_jobs=(LinearLayout) findViewById(R.id.profession_jobs);
		teacher_jobs=(LinearLayout) findViewById(R.id.hr_jobs);
		state_psc_jobs=(LinearLayout) findViewById(R.id.bpo_jobs);
		ugc_jobs=(LinearLayout)findViewById(R.id.rate_app);
		government_job=(LinearLayout)findViewById(R.id.more_app);
	}
}
