/*
 * Shows the paged job list for one category, with the same task, scroll paging and dialog handling
 * as MainActivity. The feed URL is the other_jobs resource plus the "category" extra from the
 * launching intent, and page numbers are joined to it with "&". Rows are read from the keys
 * job_des and des_link, rows titled "null" are skipped, and a tapped row opens
 * ShowOtherActvityDes. There is no refresh menu here, and a page 1 result is appended to the list
 * without clearing it.
 */
package com.dalrolia;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.eltato.adapter.SarkariNaukriAdapter;
import com.daltalia.model.JobModel;
import com.server.GetResponseFromServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtherJobsActvity extends ActionBarActivity {
	
	private List<JobModel> list;
	private ListView list_view;
	int page_value;
	/**
	 * flag is true when no page request is pending; load_complete turns true after a parse error
	 * and stops scroll paging for good on this screen.
	 */
	private Boolean flag,load_complete;
	private String url,category;
	private ProgressBar progess_br;
	private ProgressDialog dialog;
	/**
	 * Row index selected after each rebuild, so the user stays near the row where paging began.
	 */
	private int show_item;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		list=new ArrayList<JobModel>();
		page_value=1;
		flag=true;
		load_complete=false;
		url=getResources().getString(R.string.other_jobs);
		// If the extra is missing, getStringExtra returns null, and the concatenation below
		// appends the text "null".
		category=getIntent().getStringExtra("category");
		// Example: category "x" gives other_jobs + "x". The task then appends "&page_value=1".
		url=url+category;
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#285EC1")));
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		        getWindow().setStatusBarColor(Color.parseColor("#285EC1"));
		        getWindow().setNavigationBarColor(Color.parseColor("#166ABD"));
		}
		
		progess_br=(ProgressBar) findViewById(R.id.progess_br);
		
		list_view=(ListView) findViewById(R.id.list_view);
		list=new ArrayList<JobModel>();
		new GetDataAsynk(this,page_value).execute(url);
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				
				Intent intent=new Intent(OtherJobsActvity.this,ShowOtherActvityDes.class);
				// The row's JobModel is passed under "model" for the detail screen.
				intent.putExtra("model", list.get(pos));
				startActivity(intent);
				
			}
		});
		
		list_view.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				// Fires only when the last row is visible, the list is not empty, no request is
				// pending and parsing has not failed.
				if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0 && flag && !load_complete){
					
					// Example: with 20 rows, row 19 is selected once the next page is shown.
					show_item=totalItemCount-1;
					flag=false;
					// page_value moves on to the next page only when its body comes back.
					progess_br.setVisibility(View.VISIBLE);
					new GetDataAsynk(OtherJobsActvity.this,page_value+1).execute(url);
				
				}
				
			}
		});
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A page 1 load still running must not leave its dialog over a closed screen.
		if(dialog!=null && dialog.isShowing())
		{
			dialog.dismiss();
		}
	}
	
	/******************** This is asynk class use to get data from server********************/

	public class GetDataAsynk extends AsyncTask<String, Void, String>
	{
		private String url=null;
		
		private String response=null;
		private Context context;
		private SarkariNaukriAdapter adapter;
		private int page_value;
		public GetDataAsynk(Context context,int page_value)
		{
			this.context=context;
			this.page_value=page_value;
		}
	
		@Override
		protected void onPreExecute() {
			
			// Only page 1 shows the blocking dialog; later pages rely on the progress bar.
			if(page_value==1)
			{
				dialog=new ProgressDialog(context);
				dialog.setMessage("Please wait...");
				dialog.show();
			}
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... params) {
			
						
				try {
					
					url=params[0];
					url=url+"&page_value="+page_value;
					response=GetResponseFromServer.getResponseFromServer(this.url);

				} catch (Exception e) {
					// The exception is swallowed and response stays null, which onPostExecute
					// treats as a failed load that can be retried by scrolling.
					e.getStackTrace();
				}

			return response;
		}
		
		/************setJsonData is use to set object from josn string********/
		
		private void setJsonData(String string) {
			
			JSONObject jsonObject;
			JSONArray resultArray;
			
			try {

				jsonObject =new JSONObject(string);
				resultArray=jsonObject.getJSONArray("result");
				
				for(int i=0;i<resultArray.length();i++)
				{
					JSONObject jsonObject2=resultArray.getJSONObject(i);
					
					JobModel jobModel=new JobModel();
					jobModel.setJob_title(jsonObject2.getString("job_title"));
					jobModel.setPosted_date(jsonObject2.getString("posted_date"));
					// This feed uses job_des and des_link where MainActivity's feed uses short_des
					// and detail_link.
					jobModel.setShort_des(jsonObject2.getString("job_des"));
					jobModel.setDetail_link(jsonObject2.getString("des_link"));
					
					// A row whose title reads as the text "null" is parsed but not added, so it
					// never shows as a blank entry.
					if(!jsonObject2.getString("job_title").equals("null"))
					{
						list.add(jobModel);
					}	
				}
				
				

			} catch (Exception e) {
				Log.e("this is exception in parsing json", ""+ e.getMessage());
				// Any parse failure ends scroll paging on this screen.
				load_complete=true;
			}
		}


		@Override
		protected void onPostExecute(String result) 
		{
			if(result!=null)
			{
				// The page counter moves on only after a body arrives, so a failed page is asked
				// for again on the next scroll.
				OtherJobsActvity.this.page_value=page_value;
				setJsonData(result);
				// A new adapter is built over the same list; setSelection then undoes the jump to
				// the top that setAdapter causes.
				adapter=new SarkariNaukriAdapter(context, list);
				list_view.setAdapter(adapter);
				list_view.setSelection(show_item);
			}
			
			// dialog is only read when page_value is 1, the case where onPreExecute created it.
			if(page_value==1 && dialog.isShowing())
			{
				dialog.dismiss();
			}
			progess_br.setVisibility(View.GONE);
			// The next scroll to the end may start another request, whether or not this one
			// succeeded.
			flag=true;
			super.onPostExecute(result);
		}
	}
}
