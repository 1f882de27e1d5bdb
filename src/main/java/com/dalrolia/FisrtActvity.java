/*
 * Shows a fullscreen start screen with two buttons, requests an interstitial ad while the screen
 * is built, and shows that ad as soon as it loads. onCreate sets the window flags, then builds the
 * layout, then starts the ad load, then wires both buttons to one shared click listener. That
 * listener opens the job feed or the professional category screen, depending on which button was
 * tapped.
 */
package com.dalrolia;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FisrtActvity extends Activity {
	private Button sakari_naikri,professional_jobs;
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	private AdRequest adRequest;
	

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The no-title feature has to be requested before setContentView adds content, so this
		// must stay ahead of both super.onCreate and the layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.actvity_first);
		// The ad request is asynchronous, so the buttons below are usable while it loads.
		addmob();
		
		sakari_naikri=(Button) findViewById(R.id.sakari_naikri);
		professional_jobs=(Button) findViewById(R.id.professional_jobs);
		
		sakari_naikri.setOnClickListener(listener);
		professional_jobs.setOnClickListener(listener);
	}
	/********* 
	 * This method is use to create ad mob ads ************/
	
	private void addmob() {
		
		// The emulator is registered as a test device, so runs on an emulator get test ads.
		adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .build();
		
		 mInterstitialAd = new InterstitialAd(this);
	     mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");	     
	     mInterstitialAd.loadAd(adRequest);
	     mInterstitialAd.setAdListener(new AdListener() {
	         
	 	    @Override
	 	    public void onAdLoaded() {
	 	        // The interstitial is shown over this screen the moment loading succeeds.
	 	        if (mInterstitialAd.isLoaded()) {
	 	            mInterstitialAd.show();
	 	        }
	 	        super.onAdLoaded();
	 	    }
	 	    
	 	     @Override
	 	    		public void onAdFailedToLoad(int errorCode) {
	 	    			super.onAdFailedToLoad(errorCode);
	 	    			// A failed load is only logged with its error code; the screen works the
	 	    			// same without an ad.
	 	    			Log.e("this is error", ""+errorCode);
	 	    		}
	 	    
	     });
	}
	/************** This method implement click functionality of view ***************/

	private View.OnClickListener listener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			// Both buttons share this listener, so the view id decides which screen opens; any
			// other id does nothing.
			switch(v.getId())
			{
			case R.id.sakari_naikri:
				startActivity(new Intent(FisrtActvity.this,MainActivity.class));
				break;
			case R.id.professional_jobs:
				startActivity(new Intent(FisrtActvity.this,ProfessionalActivity.class));
				break;
			}
		}
	};
}
