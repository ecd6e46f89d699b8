/*
 * Builds an options overlay: a full-camera background carrying two slider tracks with knobs for
 * sound effects and music, a back button and two text rows. Knob positions come from fractions
 * stored in the private "sound" preferences file. Dragging a knob turns its position into a ratio
 * that goes to engine.c() for effects and engine.d() for music, and other touch events write that
 * ratio back under "sound_effects" or "sound_music". Both slider handlers share sliderMin,
 * sliderMax and prefs, so these must be set before any touch arrives.
 */
package super_.adventure.world.jungle.menu;

import android.content.Context;
import android.content.SharedPreferences;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.scene.MainMenuScene;

public final class OptionsScene extends org.andengine.c.c.e {

	// ********** Class Variables ***********/
	private org.andengine.c.c.b.a_2 returnScene;

	private org.andengine.c.b.b background;
	private org.andengine.c.e.c backButton;
	private org.andengine.c.e.c effectsSlider;
	private org.andengine.c.e.c musicSlider;
	private b_2 musicLabel;
	private b_2 soundLabel;
	private String valueText = "0";
	private float sliderWidth = 400f;
	private float centerX;
	SharedPreferences prefs;
	/**
	 * Bounds shared by both slider handlers for clamping and for the ratio, valid only after the
	 * recomputation once centerX is known.
	 */
	int sliderMin;
	int sliderMax;

	// ************* Constructor ****************/
	public OptionsScene(org.andengine.opengl.d.e pVBO, org.andengine.c.c.e pScene,
			org.andengine.c.c.b.a_2 pReturnScene) {
		// Defaults
		sliderMin = (int) (this.centerX - (sliderWidth / 2f));
		// centerX is still 0 here, so these first hold -200 and 200 until they are recomputed
		// further down.
		sliderMax = (int) (this.centerX + (sliderWidth / 2f));
		aL = false;

		returnScene = pReturnScene;
		prefs = GameManager.getInstance().activity.getSharedPreferences("sound", Context.MODE_PRIVATE);
		

		aM = true;

		float cameraWidth = GameManager.getInstance().cameraWidth;
		float cameraHeight = GameManager.getInstance().cameraHeight;
		// Every horizontal position below, including the recomputed bounds, derives from centerX,
		// so it must be set before the tracks and knobs are built.
		this.centerX = cameraWidth / 2f;

		// create and attach background
		background = new org.andengine.c.b.b(0, 0, cameraWidth, cameraHeight, pVBO);
		background.a(org.andengine.g.a.c.a_2.b_3);
		background.h(0.5f);
		c(background);

		// Create the slider backgrounds and attach to background
		org.andengine.c.e.e effectsTrack = new org.andengine.c.e.e(centerX, sliderWidth + 280,
				GameManager.getInstance().sliderTrackRegion, pVBO);
		// Vertical positions reuse sliderWidth as a base: with 400 the effects row is at 680 and
		// the music row at 515, so changing sliderWidth also moves the rows.
		org.andengine.c.e.e musicTrack = new org.andengine.c.e.e(centerX, sliderWidth + 115,
				GameManager.getInstance().sliderTrackRegion, pVBO);
		background.c(effectsTrack);
		background.c(musicTrack);

		// CLOSE BUTTON
		final GameManager game = GameManager.getInstance();
		// The reset of MainMenuScene.optionsOpen and the switch to returnScene run inside the
		// Runnable given to game.engine.a, not directly in this handler.
		backButton = new org.andengine.c.e.c(centerX, sliderWidth - 130, game.backButtonRegion, game.vbom) {
			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

				if (pSceneTouchEvent.f()) {
					game.engine.a(new Runnable() {
						@Override
						public void run() {
							MainMenuScene.optionsOpen = false;
							pScene.a(returnScene);
						}
					});
				} else if (pSceneTouchEvent.e()) {
					// The null check means a missing click sound just skips playback on e()
					// events.
					if (GameManager.getInstance().clickSound != null)
						GameManager.getInstance().clickSound.e();
				}

				// Returns true for every event kind, after the base handler has run.
				return true;
			}
		};
		// Recomputed now that centerX is set: a camera width of 800 gives centerX 400, sliderMin
		// 200 and sliderMax 600.
		sliderMin = (int) (this.centerX - (sliderWidth / 2f));
		sliderMax = (int) (this.centerX + (sliderWidth / 2f));

		// A stored fraction f maps to sliderMin + 400f: with centerX 400 and f 0.5 the knob starts
		// at 400, and the default 1.0 puts it at sliderMax.
		float effectsX = centerX - (sliderWidth / 2f) + (sliderWidth * prefs.getFloat("sound_effects", 1.0f));
		effectsSlider = new org.andengine.c.e.c(effectsX, sliderWidth + 280, GameManager.getInstance().sliderKnobRegion, GameManager.getInstance().vbom) {
			// Per-knob flag set by e() events; g() events move the knob only while it is set, and
			// any other event clears it.
			boolean pressed = false;

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.e()) {
					pressed = true;
				} else if (pSceneTouchEvent.g()) {
					if (pressed) {
						// Drags are ignored while z() lies outside [sliderMin, sliderMax].
						if (z() >= sliderMin && z() <= sliderMax) {
							// The touch coordinate less 300 is clamped to the bounds: with 200 and
							// 600, a touch at 1000 gives 700 and becomes 600, while one at 700
							// gives 400 and is used as is.
							if (pSceneTouchEvent.a() - 300f < sliderMin) {
								b(sliderMin);
							} else if (pSceneTouchEvent.a() - 300f > sliderMax) {
								b(sliderMax);
							} else {
								b(pSceneTouchEvent.a() - 300f);
							}
							// The divisor is the literal 400 rather than sliderWidth, so the ratio
							// spans 0 to 1 only while sliderWidth is 400; z() at 400 with
							// sliderMin 200 gives 0.5.
							GameManager.getInstance().engine.c().a((z() - sliderMin) / 400f);
						}
					}

				} else {
					// If not pressed, reset boolean and save the slider value
					pressed = false;
					// Any event other than e() or g() saves the ratio with commit, which writes
					// synchronously, so the next options scene reads this value.
					prefs.edit().putFloat("sound_effects", (z() - sliderMin) / 400f).commit();
				}
				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		
		float musicX = centerX - (sliderWidth / 2f)
				+ (sliderWidth * prefs.getFloat("sound_music", 1.0f));
		musicSlider = new org.andengine.c.e.c(musicX, sliderWidth + 115, GameManager.getInstance().sliderKnobRegion,
				GameManager.getInstance().vbom) {
			boolean pressed = false;

			@Override
			public boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Same press, clamp and save steps as the effects knob, sent through engine.d()
				// and stored under "sound_music".
				if (pSceneTouchEvent.e()) {
					pressed = true;
				} else if (pSceneTouchEvent.g()) {
					if (pressed) {
						if (z() >= sliderMin && z() <= sliderMax) {
							if (pSceneTouchEvent.a() - 300f < sliderMin) {
								b(sliderMin);
							} else if (pSceneTouchEvent.a() - 300f > sliderMax) {
								b(sliderMax);
							} else {
								b(pSceneTouchEvent.a() - 300f);
							}

							// apply the slider value as music volume
							GameManager.getInstance().engine.d().a((z() - sliderMin) / 400f);
						}

					}

				} else {
					// If not pressed, reset boolean and save the slider value
					pressed = false;
					prefs.edit().putFloat("sound_music", (z() - sliderMin) / 400f).commit();
				}

				return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		

		// add Element to the scene
		background.c(effectsSlider);
		background.c(musicSlider);
		a((org.andengine.c.c.d) effectsSlider);
		a((org.andengine.c.c.d) musicSlider);
		background.c(backButton);
		a((org.andengine.c.c.d) backButton);

		// reset camera values if changed
		org.andengine.b.a.b pCamera = GameManager.getInstance().camera;
		returnScene = pReturnScene;

		// Overrides the placement made when each knob was created; the music fallback here is 0.3,
		// so with nothing stored and centerX 400 the knob sits at 320, not at sliderMax.
		musicSlider.b(centerX - (sliderWidth / 2f) + (sliderWidth * prefs.getFloat("sound_music", 0.3f)));
		effectsSlider.b(centerX - (sliderWidth / 2f) + (sliderWidth * prefs.getFloat("sound_effects", 1.0f)));
		pScene.aM = true;
		pCamera.a((org.andengine.b.a.a.a_2) null);
		pCamera.p = null;

		musicLabel = new b_2(centerX - 160, sliderWidth + 172, GameManager.getInstance().font, "Music",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameManager.getInstance().vbom);
		musicLabel.g(0.55f);
		background.c(musicLabel);

		soundLabel = new b_2(centerX - 160, sliderWidth + 336, GameManager.getInstance().font, "Sound",
				new org.andengine.c.f.c(org.andengine.g.a.a.a_2.LEFT),
				GameManager.getInstance().vbom);
		soundLabel.g(0.55f);
		background.c(soundLabel);

		// position the scene at the camera center
		b(pCamera.m(), pCamera.n() + 20);
	}
}
