/*
 * Hosts the demo screen for the ImoTracking SDK. onCreate initializes the SDK, shows the top
 * chart, inflates the layout, registers this activity as click listener on three buttons, and
 * initializes the banner and interstitial singletons. Clicks are routed by view id to the
 * interstitial or to showing and hiding the banner, and onResume reports a screen hit. The static
 * helpers drive the same singletons from outside the activity through the static ct captured in
 * onCreate, so they need an instance to have been created first.
 */
package com.pelvedex.imotrackingapp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.pelvedex.imotracking.ImoTrackingSdk;
import com.pelvedex.imotracking.ad.ImoBannerAd;
import com.pelvedex.imotracking.ad.ImoInterstitialAd;
import com.pelvedex.imotracking.listener.InterstitialAdListener;
import com.pelvedex.imotracking.model.SingleAd;

public class MainActivity extends Activity  implements View.OnClickListener
{
	/**
	 * Set to the latest instance in onCreate and read by every static helper below; it stays null
	 * until the first onCreate.
	 */
	static Context ct;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		ct=this;
		//init ImoTrackingSdk
		ImoTrackingSdk.init(this);
		
		ImoTrackingSdk.showTopChart(this,1500);
		setContentView(R.layout.activity_main);
		Button btnShowInterstitialAd = (Button) findViewById(R.id.button2);
		btnShowInterstitialAd.setOnClickListener(this);
		//add code for show ad with banner
		Button showButton = (Button) findViewById(R.id.show);
		showButton.setOnClickListener(this);
		Button hideButton = (Button) findViewById(R.id.hide);
		hideButton.setOnClickListener(this);
		
		ImoBannerAd.getInstance().init(this, "YOUR_BANNER_AD_UNIT_ID",9
				,32);
		ImoInterstitialAd.getInstance().init(this, "YOUR_INTERSTITIAL_AD_UNIT_ID",0);
		
	}
	
	@Override
	public void onClick(View v) 
	{
		int vid=v.getId();
		// button2 opens the interstitial, show and hide toggle the banner, and any other id falls
		// through both branches and does nothing.
		if(vid==R.id.button2)
		{
			ImoInterstitialAd.getInstance().showAd(this, new InterstitialAdListener() {
				
				@Override
				public void onAdUnavailable() {
					//it's called when Ad unavailable 
				}
				
				@Override
				public void onAdAvailable(SingleAd ad) {
					//it's called when Ad available
				}
			});
		}
		else
		{
			if(vid==R.id.show)
			{
				
				ImoBannerAd.getInstance().show();
			}
			else if(vid==R.id.hide)
			{
				ImoBannerAd.getInstance().hide();
				
			}
		}
		
	}
	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume, so each return to this screen reports another hit.
		ImoTrackingSdk.hitScreen("MainScreen");
	}
	public static void showTopChart()
	{
		ImoTrackingSdk.showTopChart(ct,0);
	}
	public static void showAds()
	{
		ImoBannerAd.getInstance().show();
	}
	public static void hideAds()
	{
		
		ImoBannerAd.getInstance().hide();
	}
	
	public static void setAdSize()
	{
		ImoBannerAd.getInstance().setAdSize(4);
	}
	public static void ChangePosExample()
	{
		ChangePositionAds(9);
	}
	
	/**
	 * Any value other than 9 goes to setAdSize, not to a position call; only 9 reaches
	 * changePosition, which is the path ChangePosExample takes.
	 */
	public static void ChangePositionAds(int pos)
	{
		if(pos!=9)
			ImoBannerAd.getInstance().setAdSize(pos);
		else
			ImoBannerAd.getInstance().changePosition(9);
	
	}
	/**
	 * Casts ct to Activity and posts to its UI thread, so callers on other threads can use it;
	 * this holds only while ct is the activity stored in onCreate.
	 */
	public static void showInterstitial()
	{
		((Activity) ct).runOnUiThread( new Runnable ()
		{
			@Override
			public void run() 
			{
				ImoInterstitialAd.getInstance().showAd(((Activity) ct), new InterstitialAdListener() {
					
					@Override
					public void onAdUnavailable() {
						//it's called when Ad unavailable 
					}
					
					@Override
					public void onAdAvailable(SingleAd ad) {
						//it's called when Ad available
					}
				});
			
				
			}});
	}
	
}
