/*
 * Shows one JobModel taken from the starting intent's "model" extra. Its title, posted date and
 * short description go into three text views, and its detail link loads into a WebView below them.
 * Everything happens in onCreate: setContentView must come first so the views can be found, and
 * the intent must carry a JobModel, because the model is read straight away.
 */
package com.dalrolia;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.daltalia.model.JobModel;

/**
 * One job, passed under "model": its title, posted date and short description, with its
 * detail_link loaded below them.
 */
public class ShowSarkariJobActivity extends AppCompatActivity {

	private TextView title,date,description;
	private WebView web_view;

	/**
	 * The lint suppression covers the window bar colour calls, which need API 21 and are guarded
	 * by the SDK check below.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_job);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#285EC1")));

		// setStatusBarColor and setNavigationBarColor exist only from Lollipop on, so older
		// devices keep their default bars.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
		        getWindow().setStatusBarColor(Color.parseColor("#285EC1"));
		        getWindow().setNavigationBarColor(Color.parseColor("#166ABD"));
		}

		// The extra must have been put as a Serializable JobModel; getSerializableExtra returns it
		// as Serializable, hence the cast.
		JobModel model=(JobModel) getIntent().getSerializableExtra("model");
		title=(TextView) findViewById(R.id.title);
		date=(TextView) findViewById(R.id.date);
		description=(TextView) findViewById(R.id.description);
		web_view=(WebView) findViewById(R.id.web_view);

		title.setText(model.getJob_title());
		date.setText(model.getPosted_date());
		description.setText(model.getShort_des());
		// Links open inside this screen, not in a browser.
		web_view.setWebViewClient(new WebViewClient());
		web_view.loadUrl(model.getDetail_link());
	}
}
