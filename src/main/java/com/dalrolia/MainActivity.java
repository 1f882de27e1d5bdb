/*
 * Shows a paged list of job posts fetched from the url_sarkari resource URL. onCreate starts a
 * GetDataAsynk task for page 1 under a blocking dialog. Scrolling to the last row starts a task
 * for page_value+1, and the refresh menu item asks for page 1 again. Each task fetches the body on
 * a background thread. Back on the UI thread it parses the JSON "result" array into the shared
 * list, rebuilds the adapter and selects show_item. flag blocks a second scroll request while one
 * is pending, and load_complete, set by a parse failure, stops further scroll paging. Tapping a
 * row hands its JobModel to the detail screen.
 */
package com.dalrolia;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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

public class MainActivity extends AppCompatActivity {
	
	/**
	 * Shared by every task and every adapter built from it; the row click indexes into it by
	 * position.
	 */
	private List<JobModel> list;
	private ListView list_view;
	/**
	 * Last page loaded, starting at 1.
	 */
	int page_value;
	/**
	 * flag is true when no scroll-started page request is pending. load_complete turns true after
	 * a parse error and blocks scroll paging until a page 1 load succeeds.
	 */
	private Boolean flag,load_complete;
	private String url;
	private ProgressBar progess_br;
	private ProgressDialog dialog;
	/**
	 * Row index selected after the adapter is rebuilt, so the list reopens near where the user
	 * stopped instead of at the top.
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
		// Base feed URL; the task appends "?page_value=N" to it for each page.
		url=getResources().getString(R.string.url_sarkari);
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
				
				Intent intent=new Intent(MainActivity.this,ShowSarkariJobActivity.class);
				// The detail screen reads the JobModel, a Serializable, under "model".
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
				// True only when the last row is on screen. Example: first visible 5, 5 visible,
				// 10 in total gives 5+5 == 10. The totalItemCount > 0 test keeps an empty list
				// from firing a request.
				if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0 && flag && !load_complete){
					
					
					// Example: with 10 rows, show_item becomes 9, so after the new page is
					// appended, row 9 is selected.
					show_item=totalItemCount-1;
					flag=false;
					// The task asks for the next page. page_value moves on to it only when a body
					// comes back, so a failed request leaves that page to be asked for again.
					progess_br.setVisibility(View.VISIBLE);
					new GetDataAsynk(MainActivity.this,page_value+1).execute(MainActivity.this.url);
				
				}
				
			}
		});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		
	switch(item.getItemId())
		{
		
		case R.id.more_app:
			try {
			    // Any failure to open the store page, such as no app handling the link, is only
			    // logged.
			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDev")));
			} catch (Exception e) {
			    e.printStackTrace();
			    
			}
			return true;
			
		case R.id.share_app:
			Intent sendIntent = new Intent();
			sendIntent.setType("text/plain");
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Try this great app to get update of Sarkari Naukri Easily.\nhttp://play.google.com/store/apps/details?id="+getPackageName());
			startActivity(sendIntent);
			return true;
			
		case R.id.rate_app:
			// The market: link is tried first; if no app can handle it, the web store page is
			// opened instead.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
			}
			return true;
		case R.id.refresh:
			// Loads the feed again from page 1, whose rows onPostExecute puts in place of the list's.
			new GetDataAsynk(this,1).execute(url);
			return true;
		
		}
	
		return super.onOptionsItemSelected(item);
	}
	
	/******************** This is asynk class use to get data from server********************/

	public class GetDataAsynk extends AsyncTask<String, Void, String>
	{
		/**
		 * Rebuilt on every run from the base URL and this task's page number.
		 */
		private String url=null;
		
		private String response=null;
		private Context context;
		private SarkariNaukriAdapter adapter;
		/**
		 * The page this task loads. It shadows the activity's page_value, which gets this value
		 * only after a body arrives.
		 */
		private int page_value;
		public GetDataAsynk(Context context,int page_value)
		{
			this.context=context;
			this.page_value=page_value;
		}
	
		@Override
		protected void onPreExecute() {
			
			// Only page 1 gets the blocking dialog; later pages use the small progress bar shown
			// by the scroll listener.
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
					// Example: base "u" and page 3 give "u?page_value=3".
					url=url+"?page_value="+page_value;
					response=GetResponseFromServer.getResponseFromServer(this.url);

				} catch (Exception e) {
					// The exception is swallowed, so response stays null, and onPostExecute treats
					// that as a failed load.
					e.getStackTrace();
				}

			return response;
		}
		
		/************setJsonData is use to set object from josn string********/
		
		private void setJsonData(String string) {
			
			JSONObject jsonObject;
			JSONArray resultArray;
			
			try {

				// Each element needs all four keys, because a missing key makes getString throw.
				// Rows parsed before the bad element stay in the list.
				jsonObject =new JSONObject(string);
				resultArray=jsonObject.getJSONArray("result");
				
				for(int i=0;i<resultArray.length();i++)
				{
					JSONObject jsonObject2=resultArray.getJSONObject(i);
					
					JobModel jobModel=new JobModel();
					jobModel.setJob_title(jsonObject2.getString("job_title"));
					jobModel.setPosted_date(jsonObject2.getString("posted_date"));
					jobModel.setShort_des(jsonObject2.getString("short_des"));
					jobModel.setDetail_link(jsonObject2.getString("detail_link"));
					
					
				
						list.add(jobModel);
					
				}
				
				

			} catch (Exception e) {
				Log.e("this is exception in parsing json", ""+ e.getMessage());
				// Any parse failure, including a body that is not JSON or has no "result" array,
				// stops scroll paging.
				load_complete=true;
			}
		}


		@Override
		protected void onPostExecute(String result) 
		{
			// On a null response the list, its position and load_complete stay as they were, so the
			// user's next scroll to the end tries again.
			if(result!=null)
			{
				// Page 1 starts the list over, so a refresh replaces the rows instead of repeating them.
				if(page_value==1)
				{
					list.clear();
					load_complete=false;
					show_item=0;
				}
				MainActivity.this.page_value=page_value;
				setJsonData(result);
				// A fresh adapter is built over the same list on every load. Setting it moves the
				// list back to the top, so setSelection restores the position afterward.
				adapter=new SarkariNaukriAdapter(context, list);
				list_view.setAdapter(adapter);
				list_view.setSelection(show_item);
			}
			
			// The page_value test runs first, so dialog is only read by a page 1 task, whose
			// onPreExecute created it.
			if(page_value==1 && dialog.isShowing())
			{
				dialog.dismiss();
			}
			progess_br.setVisibility(View.GONE);
			// Paging is re-enabled whether the load succeeded or not.
			flag=true;
			super.onPostExecute(result);
		}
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
}
