/*
 * Builds the level select screen from two layers: a root layer with back and start buttons, and a
 * level layer holding one 1200-wide page per section of up to 20 tiles, linked by arrows. Lock
 * state and stars come from the "levels" preference points<section>, a ';'-separated list whose
 * entries carry the rating as their second ','-separated field, plus world_unlocked<section>
 * flags. The level layer is then shifted to the requested page, or else to the one after the last
 * full page. The scene stores itself in game.levelSelectScene for the buttons that later release
 * it.
 */
package super_.adventure.world.jungle.scene;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.google.android.gms.games.Games;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.R;
import super_.adventure.world.jungle.base.BaseScene;
import super_.adventure.world.jungle.billing.BillingMenu;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;

public final class LevelSelectScene extends BaseScene {
	/**
	 * Static and set by StartButton; while it is true, the back key does nothing on any instance.
	 */
	public static boolean started = false;
	public org.andengine.c.e.c[] sections;
	boolean initial = true;
	public android.content.SharedPreferences prefs;
	    private BillingMenu billingHelper;
	@Override
	public final void onRelease() {
		if(!started) {
				if(game.clickSound != null) game.clickSound.e();
			    GameManager.getInstance().unloadLevelSelectResources();

				SceneLoader.getInstance().loadMenuScene(engine);

    	}
    }

	public org.andengine.c.a_2 levelLayer;
	private org.andengine.c.e.e background;
	private org.andengine.c.a_2 rootLayer;
	@Override
	public final void init() {
				// Billing preferences; only their world_unlocked flags are read here, as a second
				// source next to the "levels" file.
				this.prefs = game.activity.getSharedPreferences("in_app_billing_prefs", Context.MODE_PRIVATE);
				currentSection = 0;

			    game.levelSelectOpened = true;

				this.rootLayer = new org.andengine.c.a_2();
				this.billingHelper = new BillingMenu(vertexBuffer, this, rootLayer);
				this.background = new LevelSelectBackground(this, game.backgroundTexture, vertexBuffer);
				c(background);

				levelLayer = new org.andengine.c.a_2();
				final BackButton backButton;
				rootLayer.c(backButton = new BackButton(this, game.backButtonTexture, vertexBuffer));
				a((org.andengine.c.c.d) backButton);

				final StartButton playButton;
				rootLayer.c(playButton = new StartButton(this, game.playButtonTexture, vertexBuffer));
				a((org.andengine.c.c.d) playButton);

				SharedPreferences preferences = GameManager.getInstance().activity.getSharedPreferences("levels", Context.MODE_PRIVATE);
				int levelCount =
				    	Integer.parseInt(game.activity
						.getString(R.string.level_final));
					// Sections are levelCount divided by 20, rounded up: 45 levels give 2, plus 1
					// for the remainder of 5, so 3 pages.
					int sectionCount = levelCount/20;
					 if((levelCount)%20 > 0) sectionCount++;
					sections = new org.andengine.c.e.c[sectionCount];
				final boolean arc2k = game.activity.getString(R.string.arc2k).equals("true");
				int preferredSection = 0;
				for(int i = 0; i < sectionCount; i++) {

					if(i > 0) {
						final ScrollLeftButton reverse;
						levelLayer.c(reverse = new ScrollLeftButton(this, i * 1200 + 80, game.arrowTexture, vertexBuffer));
						a((org.andengine.c.c.d) reverse);
					}
					if(i < sectionCount - 1) {
						final ScrollRightButton forward = new ScrollRightButton(this, i * 1200 + 1120, game.arrowTexture, vertexBuffer);
						forward.d(true);
						levelLayer.c(forward);
						a((org.andengine.c.c.d) forward);
					}
					b_2 label;
					(label = new b_2(i * 1200 + 385,
							640, game.font, i * 20 + 1 + " - " +(i * 20 + 20), vertexBuffer)).g(0.75f);
					levelLayer.c(label);
					// A missing or empty entry splits to one empty string of length 1, which the
					// checks below treat as nothing played.
					String[] pointssplit =
							preferences.getString("points"+i, "").split(";");
					// Later pages overwrite earlier ones, so the result is the page after the last
					// non-final page with 20 or more entries.
					if (i != sectionCount - 1 &&
							game.requestedSection < 0 &&
							(pointssplit.length >= 20)) {
						preferredSection = i + 1;
					}

				for(int k = 0; k < 4; k++) {
					for(int j = 0; j < 5; j++) {
                    // levelCount drops by one per tile, so the final page stops at the last level:
                    // with 45 levels, page 2 gets five tiles.
                    if(levelCount > 0) {
							final LevelButton levelBlock = new LevelButton(this, i * 1200 + 300 + j*150,
									590 - k * 150,
									game.levelButtonTexture, vertexBuffer, i, j, k);
							if(k == 0 && j == 0) sections[i] = levelBlock;
							levelLayer.c(levelBlock);
			            // When arc2k is false, tile n = i*20 + j+1 + k*5 is locked in three cases:
			            // the section has no entries and n is not its first level; n exceeds
			            // entries + i*20 + 1; or a page after the first lacks world_unlocked in
			            // both files. With 3 entries in section 0, levels 1 to 4 stay open.
			            if((i *20 + (j+1) + k*5 != i *20+1
			            				&& pointssplit.length == 1 && pointssplit[0].equals("")
			            				&& !arc2k
			            				&& i *20 + (j+1) + k*5 > 0)
			            		|| (pointssplit.length + i *20 + 1 < i *20 + (j+1) + k*5
			            				&& !arc2k
			            				&& i *20 + (j+1) + k*5 > 0)
			            		|| (i != 0 && !preferences.getBoolean("world_unlocked"+i, false)
			            				&& !prefs.getBoolean("world_unlocked"+i, false) && !arc2k)) {
							// Locked tiles get aM = 2 and skip the a(...) call, the number or
							// marker, and the stars.
							levelBlock.aM = 2;
						} else {
						a((org.andengine.c.c.d) levelBlock);
					// Levels with n % 20 of 0 or 10, such as 30 and 40, show levelMarkerTexture
					// instead of their number.
					if((i *20 + (j+1) + k*5)%20 != 0
							&& (i *20 + (j+1) + k*5)%20 != 10) {
						final b_2 text = new b_2(levelBlock.z(), levelBlock.A() - 5,
								game.font, String.valueOf(i *20 + (j+1) + k*5), vertexBuffer);
						text.g(0.75f);
						levelLayer.c(text);
					} else {
						final org.andengine.c.e.e backdrop = new org.andengine.c.e.e(
								levelBlock.z(),
								levelBlock.A(),
								game.levelMarkerTexture,
								vertexBuffer);
						levelLayer.c(backdrop);
					}
				// Stars appear when index k*5 + j lies inside pointssplit. Ratings "1" to "3" set
				// aM to 0 to 2, and any other value leaves it unchanged.
				if(((i *20) + (pointssplit.length) >=
						i *20 + (j+1) + k*5)
						&& !pointssplit[0].equals("")) {
				final org.andengine.c.e.f fant = new org.andengine.c.e.f(levelBlock.z(),
						levelBlock.A() - 50,
						game.starsTexture, vertexBuffer);
				String tempsplit = pointssplit[k*5 + j].split(",")[1];
				if(tempsplit.equals("1")) {
				fant.aM = 0;

				} else if(tempsplit.equals("2")) {
				fant.aM = 1;

				} else if(tempsplit.equals("3")) {
				fant.aM = 2;

				}
				levelLayer.c(fant);
					}
						}
					levelCount--;
					}
				}
			}
}
			// Each page moves the level layer 1200 to the left. requestedSection is then reset to
			// -1, so the next build falls back to preferredSection unless a caller sets it again.
			if(game.requestedSection < 0) {
				levelLayer.b(levelLayer.z() - preferredSection*1200);
				currentSection = preferredSection;
			} else if(game.requestedSection >= 0) {
				levelLayer.b(levelLayer.z() - (game.requestedSection)*1200);
				currentSection = game.requestedSection;
			}
			game.requestedSection = -1;
			rootLayer.c(levelLayer);
			c(rootLayer);
			aM = true;

			if (GameManager.getInstance().apiClient != null && GameManager.getInstance().apiClient.isConnected()) {
	        	Games.Achievements.unlock(GameManager.getInstance().apiClient, GameManager.getInstance().activity.getString(R.string.achievement_levelselect));
			}
			game.levelSelectScene = this;
	}

			  @Override
			  public final int getSceneId() {
			    return SceneLoader.SceneType.SCENE_LEVEL_SELECT;
			  }

			  @Override
			  public final void disposeScene() {
			  }
			  /**
			   * Page index, changed by the scroll buttons and passed to ShopScene by StartButton;
			   * nothing here bounds it.
			   */
			  int currentSection;
			@Override
			public final boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
			    if (pKeyCode == KeyEvent.KEYCODE_BACK) {
			        onRelease();
			        return true;
			    }
			    return false;

			  }

}
