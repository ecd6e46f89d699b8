/*
 * One tile of the level select grid, tagged with its section, column and row. ACTION_DOWN plays
 * the click sound, if loaded, and sets selected. ACTION_UP, only once selected, clears and
 * releases the level select scene, stores the level number in game.currentLevel and loads that
 * level. Any other action returns false.
 */
package super_.adventure.world.jungle.scene;

import super_.adventure.world.jungle.levelload.SceneLoader;

final class LevelButton extends org.andengine.c.e.c {
	/**
	 * Never cleared in this class, so once it is set, any later ACTION_UP on this tile loads the
	 * level.
	 */
	boolean selected = false;
	final int section;
	final int column;
	final int row;
	final LevelSelectScene levelSelectScene;

	LevelButton(final LevelSelectScene scene, final float pX, final float pY, final org.andengine.opengl.c.c.c textureRegion, final org.andengine.opengl.d.e vbom, final int section, final int column, final int row) {
		super(pX, pY, textureRegion, vbom);
		this.levelSelectScene = scene;
		this.section = section;
		this.column = column;
		this.row = row;
	}

	@Override
	public final boolean a(org.andengine.e.b.a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

        switch(pSceneTouchEvent.d()) {
        // touch down
                case org.andengine.e.b.a_2.ACTION_DOWN:
        				if(levelSelectScene.game.clickSound != null) levelSelectScene.game.clickSound.e();

        				selected = true;
                		return true;
        // touch up
                case org.andengine.e.b.a_2.ACTION_UP:
                		if(selected) {
        				levelSelectScene.game.levelSelectScene = null;
        				levelSelectScene.game.releaseScene(levelSelectScene);
        				// Twenty levels per section and five per row, with a 0-based column:
        				// section 1, column 2, row 3 gives 20 + 3 + 15 = 38.
        				levelSelectScene.game.currentLevel = section*20 + (column+1) + row*5;
			    SceneLoader.getInstance().loadLevelScene(levelSelectScene.engine, levelSelectScene.game.currentLevel);
                		}
				return true;
				default:
					return false;
				}
	}

}
