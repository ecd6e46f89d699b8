/*
 * Builds a camera-sized overlay with a background entity and two sprite buttons, and registers
 * both buttons as touch areas on the passed game scene. The start button clears the levels
 * preferences, sets the game scene as current and asks SceneLoader to load the level select scene.
 * The back button, in a Runnable given to game.engine.a, detaches this overlay, unregisters its
 * children's touch areas and calls c(0.0F) on parentScene. On the other touch branch, each button
 * plays clickSound when it is loaded.
 */
package super_.adventure.world.jungle.menu;

import super_.adventure.world.jungle.GameActivity;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;

public final class LevelSelectScene extends org.andengine.c.b.b
{

	private String currentLevel = "0";
	private float halfWidth;
	private float halfHeight;
	private org.andengine.c.a_2 parentScene;

	public LevelSelectScene(org.andengine.opengl.d.e VBO, org.andengine.c.c.e gameScene, org.andengine.c.a_2 parentScene)
	{
		super(0.0F, 0.0F, GameManager.getInstance().cameraWidth, GameManager.getInstance().cameraHeight, VBO);

		a(org.andengine.g.a.c.a_2.i);

		final GameManager game = GameManager.getInstance();

		float CX = game.cameraWidth;
		float CY = game.cameraHeight;

		halfWidth = CX / 2.0F;
		halfHeight = CY / 2.0F;
		
		// Copied into a final local so the anonymous button classes can capture it.
		final org.andengine.c.c.e scene = gameScene;

		final org.andengine.opengl.d.e vbo = game.vbom;

		org.andengine.c.b.b bg = new org.andengine.c.b.b(B() / 2, D() / 2, CX, CY, VBO);

		bg.a(org.andengine.g.a.c.a_2.b_3);
		bg.h(0.5f);
		c(bg);

		this.parentScene = parentScene;

		// Placed 120 to the right of the horizontal centre, mirroring the back button at 120 to
		// the left, with both offset 400 from the vertical centre.
		org.andengine.c.e.c startButton = new org.andengine.c.e.c(halfWidth + 120, halfHeight - 400, game.startButtonRegion, vbo)
		{
			boolean touched = false;

			@Override
			public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float X, float Y)
			{
				super.a(pSceneTouchEvent, X, Y);

				if (pSceneTouchEvent.f())
				{	
					//reset levels
					GameActivity activity = GameManager.getInstance().activity;
					// commit writes synchronously, so the levels file is already empty when the
					// level select scene is loaded next.
					activity.getSharedPreferences("levels", 0).edit().clear().commit();
					
					GameManager.getInstance().setScene(scene);
					SceneLoader.getInstance().loadLevelSelectScene(game.engine);
				}
				else if (pSceneTouchEvent.e())
				{
					if(GameManager.getInstance().clickSound!=null)
						GameManager.getInstance().clickSound.e();
				}
				return true;
			}
		};
	
		
		org.andengine.c.e.c backButton = new org.andengine.c.e.c(halfWidth - 120, halfHeight - 400, game.backButtonRegion, vbo)
		{
			@Override
			public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float X, float Y)
			{
				super.a(pSceneTouchEvent, X, Y);
				if (pSceneTouchEvent.f())
				{
					game.engine.a(new Runnable()
					{
						@Override
						public final void run()
						{
							
							scene.d(LevelSelectScene.this);
							// Each child of this overlay is unregistered from scene, which covers
							// both buttons registered at the end of the constructor.
							for (int i = 0; i < LevelSelectScene.this.getChildCount(); i++)
							{
								scene.unregisterTouchArea(LevelSelectScene.this.getChildByIndex(i));
							}
							parentScene.c(0.0F);
						}
					});

				}
				else if (pSceneTouchEvent.e())
				{
					if(GameManager.getInstance().clickSound!=null)
						GameManager.getInstance().clickSound.e();
				}
				return true;
			}
		};

		c(startButton);
		c(backButton);
	    
		
		// The touch areas go on the passed game scene, not on this overlay; the back button's
		// Runnable removes them again.
		scene.a((org.andengine.c.c.d) startButton);
		scene.a((org.andengine.c.c.d) backButton);
	}

}
