/*
 * Rotates interstitial display between two adapters in a fixed array: AdMobAdapter at index 0 and
 * FacebookAdapter at index 1. The constructor creates both, calls load on each and stores it in
 * adNetworks. showAd resets attemptCount and shows the adapter at currentIndex. An adapter that
 * cannot show calls advance, which steps currentIndex round-robin and shows the next entry while
 * attempts remain. currentIndex and attemptCount are outer-class fields shared by both adapters.
 */
package super_.adventure.world.jungle;

import android.app.Activity;

import com.facebook.ads.e;
import com.facebook.ads.f;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdsController
{
	private String tag = "AdsController";
	private AdNetwork[] networks;
	
	AdNetwork[] adNetworks;
	/**
	 * Sizes adNetworks and bounds both the fallback count and the modulo in advance; it must not
	 * exceed the two entries in networks, because the constructor loop indexes networks by
	 * adNetworks.length.
	 */
	int adLimit = 2;
	int currentIndex = 0;
	int attemptCount = 0;
	String adUnitId = "";
	String placementId = "";
	Activity activity;

	public AdsController(Activity activity)
	{

		this.activity = activity;
		adNetworks = new AdNetwork[adLimit];
		
		this.networks = new AdNetwork[2];
		networks[0] = new AdMobAdapter();
		networks[1] = new FacebookAdapter();
		
		for (int i = 0; i < adNetworks.length; i++) 
		{
			networks[i].load();
			adNetworks[i] = networks[i];
		}
	}
	
	public void showAd()
	{
		// Each request may fall back once more.
		attemptCount = 0;
		adNetworks[currentIndex].show();
	}

	private interface AdNetworkListener
	{
		public void onAdDismissed();
	}
	
	abstract class AdNetwork implements AdNetworkListener
	{
		public abstract void show();	
		public void load() {}
		
		// Moves on to the next ad network while attempts remain
		public final void advance() 
		{
			// showAd() resets attemptCount, so with adLimit 2 each request tries one fallback.
			attemptCount++;

			// Worked case: showAd sets attemptCount to 0, the first advance raises it to 1, which
			// is below 2, so currentIndex moves from 0 to 1 and that adapter is shown; a second
			// advance raises it to 2 and stops.
			if (attemptCount < adLimit) 
			{
				for (int i = 0; i < adNetworks.length; i++) {
					// Modulo adLimit wraps the index, and the loop skips null slots but gives up
					// after adNetworks.length steps.
					currentIndex = (currentIndex + 1) % adLimit;

					if (null != adNetworks[currentIndex]) {
						// Try now
						adNetworks[currentIndex].show();
						break;
					}
				}
			}

		}

	}


	/*
	 * 
	 * AdMob Adapter
	 * 
	 */
	final class AdMobAdapter extends AdNetwork
	{
		
		InterstitialAd interstitial;
		
		@Override
		public void load() 
		{
			super.load();
			
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId(adUnitId);
			interstitial.setAdListener(new AdListener() 
			{

				/**
				 * Called when an ad is dismissed.
				 */
				@Override
				public void onAdClosed()
				{
					// Requests a new ad after each dismissal, so the next show has one loading.
					loadAd();
				}

				/**
				 * Called when an ad request failed.
				 */
				@Override
				public void onAdFailedToLoad(int errorCode)
				{
					super.onAdFailedToLoad(errorCode);
				}

			});

			loadAd();

		}
		
		@Override
		public void show() 
		{
			// Delegates to GameActivity rather than the interstitial field here, and never calls
			// advance, so no fallback starts from this adapter.
			GameActivity.showInterstitial();
		}
		
		@Override
		public void onAdDismissed() 
		{
		}
		
		public void loadAd() 
		{
			//load next ad.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
		}
	}

	/*
	 * 
	 * FacebookAdapter
	 * 
	 */

	private final class FacebookAdapter extends AdNetwork 
	{

		e facebookAd;

		@Override
		public void load() 
		{
			super.load();

			facebookAd = new e(activity, placementId);

			facebookAd.b = new f() 
			{
				@Override
				public final void a() 
				{
					facebookAd.a();
				}
			};
		
			facebookAd.a();
		}

		@Override
		public final void show() {
			
			activity.runOnUiThread(new Runnable() 
			{
				@Override
				public final void run() 
				{
					// When facebookAd.a is true, currentIndex is stepped before showing, so the
					// next showAd starts at the other adapter; otherwise a() is called and advance
					// tries the next network.
					if (facebookAd.a) 
					{
						currentIndex = (currentIndex + 1) % adLimit;
						facebookAd.b();
					} 
					else 
					{
						facebookAd.a();
						advance();
					}
				}
			});
		}
		
		@Override
		public void onAdDismissed() 
		{
			// Uses the same branch as show, but leaves currentIndex and attemptCount untouched.
			activity.runOnUiThread(new Runnable() 
			{
				@Override
				public final void run() 
				{
					if (facebookAd.a) 
					{
						facebookAd.b();
					} 
					else 
					{
						facebookAd.a();
					}
				}
			});
		}
	}

}
