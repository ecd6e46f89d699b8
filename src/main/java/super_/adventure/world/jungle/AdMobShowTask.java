/*
 * Runnable that GameActivity.showInterstitial posts to the UI thread for the first ad network's
 * interstitial. It advances AdsController.currentIndex, which it shares with that controller, or
 * leaves reloading to the adapter.
 */
package super_.adventure.world.jungle;

final class AdMobShowTask
	implements Runnable
{

        final AdsController adsController;
		final AdsController.AdMobAdapter adMobAdapter; 
        AdMobShowTask(AdsController adsController, AdsController.AdMobAdapter adMobAdapter)
        {
	                this.adsController = adsController;
	                this.adMobAdapter = adMobAdapter;
        }

        @Override
        public final void run()
        {
	                // A loaded interstitial is shown and the index moves on; otherwise a new load
	                // starts and advance tries the other network.
	                if (adMobAdapter.interstitial.isLoaded())
	                {
		                adMobAdapter.interstitial.show();
		                // The modulo keeps the index in 0 to adLimit - 1; with adLimit 3, index 2
		                // wraps to 0.
		                adsController.currentIndex = (adsController.currentIndex + 1) % adsController.adLimit;
	                }
	                else
	                {
		                adMobAdapter.loadAd();
		                adMobAdapter.advance();
	                }
        }
}
