/*
 * Each time a(float) runs, checks which section levelLayer.z() puts in view and offers that
 * section for sale while it is locked. offered holds the section on show and decides both the
 * label and whether the button acts. A tap goes through buy to GameActivity's billingHelper with
 * purchaseListener. The next a(float) that finds the offered section unlocked stores it in
 * requestedSection and reloads level select.
 */
package super_.adventure.world.jungle.billing;

import android.content.SharedPreferences;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.GameActivity;
import super_.adventure.world.jungle.R;
import super_.adventure.world.jungle.levelload.GameManager;
import super_.adventure.world.jungle.levelload.SceneLoader;
import super_.adventure.world.jungle.scene.LevelSelectScene;

/**
 * Unlock offer shown over the section in view while that section is locked. A tap asks the store for
 * the section's product, as the shop's unlock cards do; once the section is bought, level select
 * opens again on it.
 */
public final class BillingMenu extends org.andengine.c.a_2 {
    /**
     * Indexed by section, so index 0 is null: locked rejects section 0, and buy is reached only
     * with offered > 0.
     */
    static final String[] PRODUCTS = {null, "unlock_world_2", "unlock_level_41", "unlock_world_4"};
    static final String[] PRICES = {null, "3$", "6$", "9$"};
    final LevelSelectScene scene;
    final GameManager game;
    final b_2 label;
    final org.andengine.c.e.c button;
    /**
     * -1 when nothing is on offer, otherwise the section from 1 to 3 whose offer is showing.
     */
    int offered = -1;

    public BillingMenu(org.andengine.opengl.d.e vbom, LevelSelectScene scene, org.andengine.c.a_2 rootLayer) {
        super(600.0f, 365.0f);
        this.scene = scene;
        this.game = GameManager.getInstance();
        this.label = new b_2(0.0f, 70.0f, game.font, "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXX", vbom);
        this.label.g(0.75f);
        c(label);
        this.button = new org.andengine.c.e.c(0.0f, 0.0f, game.buttonRegion, vbom) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float x, float y) {
                super.a(event, x, y);
                // A purchase starts only while an offer is showing, and the touch counts as
                // handled only then.
                if (event.f() && offered > 0) {
                    buy(offered);
                } else if (event.e() && game.clickSound != null) {
                    game.clickSound.e();
                }
                return offered > 0;
            }
        };
        c(button);
        scene.a((org.andengine.c.c.d) button);
        b(false);
        rootLayer.c(this);
    }

    /**
     * For example, section 2 is locked only if neither the levels prefs nor scene.prefs hold
     * world_unlocked2 as true and arc2k is not "true"; sections 0 and 4 never are.
     */
    final boolean locked(int section) {
        GameActivity activity = game.activity;
        return section > 0 && section < PRODUCTS.length
                && !activity.getSharedPreferences("levels", 0).getBoolean("world_unlocked" + section, false)
                && !scene.prefs.getBoolean("world_unlocked" + section, false)
                && !activity.getString(R.string.arc2k).equals("true");
    }

    final void buy(int section) {
        GameActivity activity = game.activity;
        SharedPreferences levels = activity.getSharedPreferences("levels", 0);
        // Only the levels prefs are checked here, not scene.prefs.
        if (!levels.getBoolean("world_unlocked" + section, false)) {
            activity.billingHelper.a(activity, PRODUCTS[section], activity.purchaseListener);
        } else {
            activity.onAlreadyUnlocked();
        }
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);
        if (scene.levelLayer == null) {
            return;
        }
        // Checked before the scroll position, so once the purchase lands, level select reloads on
        // the bought section even if the view has moved.
        if (offered > 0 && !locked(offered)) {
            game.requestedSection = offered;
            offered = -1;
            SceneLoader.getInstance().loadLevelSelectScene(game.engine);
            return;
        }
        // Sections lie 1200 units apart: a z() of -2400 gives section 2, and -1700 gives 1.42,
        // which rounds to 1.
        int section = Math.round(-scene.levelLayer.z() / 1200.0f);
        int shown = locked(section) ? section : -1;
        // The label and visibility change only when the offered section changes, not on every
        // call.
        if (shown != offered) {
            offered = shown;
            b(shown > 0);
            if (shown > 0) {
                label.a(game.activity.getString(shown == 1 ? R.string.shop_item_level_block : shown == 2 ? R.string.shop_item_world : R.string.shop_item_levels) + " " + PRICES[shown]);
            }
        }
    }
}
