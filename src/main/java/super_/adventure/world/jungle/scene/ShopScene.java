/*
 * Runs the in-game shop: a full-screen background, a sideways-scrolling row of item cards, a coin
 * total and a close button. The coin balance lives in the "play_games" preferences under
 * coinsCollectedGP. Both coin purchases and the invite reward write it back there. Parallel arrays
 * share one index per item: itemLabels, itemSubtitles, itemKeys, itemTypes, itemCosts and
 * itemUnlockFlags. The constructor makes one card for each index that passes the filterItems and
 * tutorialMode test. On a quick tap, a card with a null key is bought with coins. A card with a
 * key either opens the invite dialog or goes to the activity's billingHelper. The closeButton
 * hands control back to parentScene and clears gameScene.shopOpen and shopScreen.
 */
package super_.adventure.world.jungle.scene;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.facebook.share.model.AppInviteContent;

import org.andengine.c.f.b_2;

import super_.adventure.world.jungle.GameActivity;
import super_.adventure.world.jungle.R;
import super_.adventure.world.jungle.levelload.GameManager;

public final class ShopScene extends org.andengine.c.c.e {
    /**
     * Holds event.a() from the last press. It is reset to 0 on release, and the drag code treats 0
     * as no drag in progress.
     */
    private float dragStartX = 0.0f;
    private int itemCount = 12;
    /**
     * Only indexes 0 to 3 have non-zero costs. These are also the only indexes whose itemKeys
     * entry is null, and the coin branch runs only for a null key.
     */
    int[] itemCosts = new int[]{200, 300, 250, 300, 0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * The working balance. It is loaded from prefs in the constructor, lowered by each coin
     * purchase and reloaded by refreshCoins().
     */
    int coins;
    /**
     * Set true on each press and set back to false by a 0.3 second timer. A release counts as a
     * tap only while it is still true.
     */
    boolean ready = true;
    boolean returnToLevel;
    org.andengine.b.a.a_2 camera;
    private float scrollStart;
    /**
     * The itemsLayer's z() value when the layer is first built. Drags can never move the layer
     * past it.
     */
    private float maxScroll;
    /**
     * Recomputed for every card built, so the value from the last card is the one kept.
     */
    private float minScroll;
    GameManager gameScene;
    Activity activity;
    SharedPreferences prefs;
    private org.andengine.c.a_2 itemsLayer;
    /**
     * For indexes 0 to 3, holds the boolean key that a coin purchase sets to true in
     * "in_app_billing_prefs". The rest are null and are never used, because those items have keys.
     */
    String[] itemUnlockFlags;
    org.andengine.a.b.a_2 onCloseListener;
    org.andengine.c.c.e parentScene;
    b_2 coinsText;
    private boolean filterItems;
    private org.andengine.opengl.d.e bufferManager;
    private org.andengine.b.a_2 hudBar;
    private String[] itemLabels;
    private String[] itemSubtitles;
    private int[] itemTypes;
    String[] itemKeys;
    private float scrollPos;
    private int worldIndex;

    /**
     * Each array below has 12 entries, and entry i of one array belongs with entry i of the
     * others.
     */
    public ShopScene(org.andengine.b.a.a_2 camera, GameManager scene, org.andengine.opengl.d.e bufferManager,
                     org.andengine.c.c.e parentScene, org.andengine.b.a_2 hudBar, boolean returnToLevel, int worldIndex,
                     org.andengine.a.b.a_2 onCloseListener, boolean filterItems) {
        this.activity = GameManager.getInstance().activity;
        this.itemLabels = new String[]{this.activity.getString(R.string.shop_item_up), this.activity.getString(R.string.shop_item_mushroom), this.activity.getString(R.string.shop_item_flower), this.activity.getString(R.string.shop_item_star), this.activity.getString(R.string.invite_friends), this.activity.getString(R.string.shop_item_coins), this.activity.getString(R.string.shop_item_mushroom_iap), this.activity.getString(R.string.shop_item_flower_iap), this.activity.getString(R.string.shop_item_star_iap), this.activity.getString(R.string.shop_item_level_block), this.activity.getString(R.string.shop_item_world), this.activity.getString(R.string.shop_item_levels)};
        this.itemSubtitles = new String[]{this.activity.getString(R.string.shop_item_up_sub), this.activity.getString(R.string.shop_item_mush_sub), this.activity.getString(R.string.shop_item_flower_sub), this.activity.getString(R.string.shop_item_mush_sub), this.activity.getString(R.string.invite_friends_sub), "1$", "3$", "9$", "13$", "3$", "6$", "9$"};
        this.itemKeys = new String[]{null, null, null, null, "INVITE_FRIENDS", "buy_200_coins", "mushroom", "flower", "star", "unlock_world_2", "unlock_level_41", "unlock_world_4"};
        // Copied onto each card's icon as aM.
        this.itemTypes = new int[]{1, 2, 3, 4, 8, 8, 8, 8, 8, 5, 6, 7};
        this.itemUnlockFlags = new String[]{"mushroom", "flower", "star", "hidden_block", null, null, null, null, null, null, null, null};
        this.returnToLevel = returnToLevel;
        this.camera = camera;
        this.gameScene = scene;
        this.bufferManager = bufferManager;
        this.parentScene = parentScene;
        this.hudBar = hudBar;
        this.worldIndex = worldIndex;
        this.onCloseListener = onCloseListener;
        // Cleared again by closeButton.
        scene.shopOpen = true;
        // Mode 0 is Context.MODE_PRIVATE. A missing coinsCollectedGP entry gives a balance of 0.
        this.prefs = GameManager.getInstance().activity.getSharedPreferences("play_games", 0);
        this.coins = this.prefs.getInt("coinsCollectedGP", 0);
        this.filterItems = filterItems;
        // Kept as a local variable. The anonymous item buttons capture it and write unlock flags
        // through it.
        SharedPreferences billingPrefs = this.gameScene.activity.getSharedPreferences("in_app_billing_prefs", 0);
        this.itemsLayer = new org.andengine.c.a_2(z(), A());
        this.maxScroll = this.itemsLayer.z();
        // The offsets are the camera's m() and n() minus 600 and 352, which are half the 1200 by
        // 704 background built next.
        b((camera.m() - 600.0f) - 0.0f, (camera.n() - 352.0f) - 0.0f);
        aL = false;
        org.andengine.c.e.e background = new org.andengine.c.e.e(600.0f, 352.0f, 1200.0f, 704.0f, scene.shopBackground, bufferManager) {
            @Override
            protected final void b(org.andengine.opengl.util.c pGLState, org.andengine.b.a.b pCamera) {
                super.b(pGLState, pCamera);
                pGLState.c();
            }
        };
        c(background);
        c(this.itemsLayer);
        // Created with a long placeholder so the text has room for larger values, then set to the real count
        this.coinsText = new b_2(600.0f, 650.0f, scene.smallFont, scene.activity.getString(R.string.coins) + " XXXXXXXXXXXXXXXXX" + String.valueOf(this.coins), scene.vbom);
        this.coinsText.a(scene.activity.getString(R.string.coins) + " " + String.valueOf(this.coins));
        c(this.coinsText);
        // Card number k is placed at x = (k - 1) * 260 + startOffsetX. With the default 150 this
        // gives 150, 410, 670 and so on. In tutorial mode it gives 210, 470, and so on.
        int startOffsetX = 150;
        if (scene.tutorialMode) {
            startOffsetX = 210;
        }
        int k = 0;
        for (int i = 0; i < this.itemKeys.length; i++) {
            // With filterItems set, only cards keyed INVITE_FRIENDS, buy_200_coins, mushroom,
            // flower or star are kept (indexes 4 to 8). In tutorialMode, only cards with a null
            // key are kept (indexes 0 to 3). With both set, no card passes. k counts only the
            // cards that pass, so the spacing has no gaps.
            if ((!this.filterItems || (this.filterItems && this.itemKeys[i] != null && (this.itemKeys[i].equals("INVITE_FRIENDS") || this.itemKeys[i].equals("buy_200_coins") || this.itemKeys[i].equals("mushroom") || this.itemKeys[i].equals("flower") || this.itemKeys[i].equals("star")))) && ((scene.tutorialMode && this.itemKeys[i] == null) || !scene.tutorialMode)) {
                k++;
                // Cards are 220 wide with a 260 step, leaving a 40 gap between neighbours.
                org.andengine.c.b.b itemSprite = new org.andengine.c.b.b((float) ((k - 1) * 260) + ((float) startOffsetX), 400.0f, 220.0f, 400.0f, bufferManager);
                itemSprite.a(org.andengine.g.a.c.a_2.b_3);
                itemSprite.h(0.5f);
                this.itemsLayer.c(itemSprite);
                // The children sit at fractions of the card's B() and D(). The icon is at 4/6, the
                // label at 7/8, the subtitle or price at 3/8 and the button at 1/8.
                org.andengine.c.e.f itemIcon = new org.andengine.c.e.f(itemSprite.B() / 2.0f, (itemSprite.D() / 6.0f) * 4.0f, scene.itemIconRegion, bufferManager);
                itemIcon.aM = this.itemTypes[i];
                itemIcon.g(1.4f);
                itemSprite.c(itemIcon);
                b_2 label = new b_2(itemSprite.B() / 2.0f, (itemSprite.D() / 8.0f) * 7.0f, scene.smallFont, this.itemLabels[i], new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), bufferManager);
                label.g(0.7f);
                itemSprite.c(label);
                b_2 priceLabel = new b_2(itemSprite.B() / 2.0f, (itemSprite.D() / 8.0f) * 3.0f, scene.smallFont, this.itemSubtitles[i], new org.andengine.c.f.c(org.andengine.g.a.a.a_2.CENTER), bufferManager);
                priceLabel.g(0.7f);
                itemSprite.c(priceLabel);
                // A final copy of i, so each anonymous button keeps its own item index.
                final int j = i;
                org.andengine.c.e.c itemButton = new org.andengine.c.e.c(itemSprite.B() / 2.0f, (itemSprite.D() / 8.0f) * 1.0f, scene.buttonRegion, bufferManager) {
                    boolean pressed = false;

                    @Override
                    public final boolean a(org.andengine.e.b.a_2 event, float pX, float pY) {
                        if (event.e()) {
                            this.pressed = true;
                            ShopScene.this.ready = true;
                            // A press only counts as a tap if released within 0.3 seconds
                            a(new org.andengine.b.b.b.b(0.3f, new org.andengine.b.b.b.a_2() {
                                @Override
                                public final void a(org.andengine.b.b.b.b handler) {
                                    ShopScene.this.ready = false;
                                }
                            }));
                        } else if (event.f() && this.pressed && ShopScene.this.ready) {
                            if (ShopScene.this.gameScene.clickSound != null) {
                                ShopScene.this.gameScene.clickSound.e();
                            }
                            // A non-null key means an invite or a billing item. A null key means a
                            // coin purchase priced from itemCosts.
                            if (ShopScene.this.itemKeys[j] != null) {
                                if (ShopScene.this.itemKeys[j].equals("INVITE_FRIENDS")) {
                                    // When c() returns false, the tap only plays the click sound.
                                    if (com.facebook.share.a.a_2.c()) {
                                        AppInviteContent.a_2 builder = new AppInviteContent.a_2();
                                        builder.a = "https://fb.me/APP_LINK_ID";
                                        AppInviteContent content = new AppInviteContent(builder, (byte) 0);
                                        com.facebook.share.a.a_2 dialog = new com.facebook.share.a.a_2(ShopScene.this.gameScene.activity);
                                        com.facebook.e cm = ShopScene.this.gameScene.activity.callbackManager;
                                        com.facebook.g cb = new com.facebook.g<com.facebook.share.a.a_2.b>() {
                                            @Override
                                            public final void a() {
                                                // On success, 50 is added to the stored balance and
                                                // refreshCoins() copies it into coins and the text.
                                                // For example, 120 becomes 170.
                                                ShopScene.this.prefs.edit().putInt("coinsCollectedGP", ShopScene.this.prefs.getInt("coinsCollectedGP", 0) + 50).commit();
                                                ShopScene.this.refreshCoins();
                                            }

                                            @Override
                                            public final void b() {
                                                // b() and c() both show the same short error toast,
                                                // posted to the UI thread.
                                                ShopScene.this.gameScene.activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        Toast.makeText(ShopScene.this.gameScene.activity, "Error while inviting friend", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }

                                            @Override
                                            public final void c() {
                                                ShopScene.this.gameScene.activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public final void run() {
                                                        Toast.makeText(ShopScene.this.gameScene.activity, "Error while inviting friend", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                        };
                                        // The dialog is set up only for a callbackManager of type
                                        // com.facebook.b.f. Any other type throws com.facebook.i
                                        // from inside this touch handler.
                                        if (cm instanceof com.facebook.b.f) {
                                            dialog.a((com.facebook.b.f) cm, cb);
                                            dialog.a(content);
                                        } else {
                                            throw new com.facebook.i("Unexpected CallbackManager, please use the provided Factory.");
                                        }
                                    }
                                } else {
                                    GameActivity gameActivity = GameManager.getInstance().activity;
                                    GameActivity currentActivity = GameManager.getInstance().activity;
                                    SharedPreferences sharedPreferences = gameActivity.getSharedPreferences("levels", 0);
                                    // Each unlock key checks its own flag in the "levels"
                                    // preferences: unlock_world_2 checks world_unlocked1,
                                    // unlock_level_41 checks world_unlocked2, and unlock_world_4
                                    // checks world_unlocked3. If the flag is already true,
                                    // onAlreadyUnlocked() runs and no purchase starts.
                                    if (ShopScene.this.itemKeys[j].equals("unlock_world_2")) {
                                        if (!sharedPreferences.getBoolean("world_unlocked1", false)) {
                                            ShopScene.this.gameScene.activity.billingHelper.a(ShopScene.this.gameScene.activity, ShopScene.this.itemKeys[j], ShopScene.this.gameScene.activity.purchaseListener);
                                        } else {
                                            ShopScene.this.gameScene.activity.onAlreadyUnlocked();
                                        }
                                    } else if (ShopScene.this.itemKeys[j].equals("unlock_level_41")) {
                                        if (!sharedPreferences.getBoolean("world_unlocked2", false)) {
                                            ShopScene.this.gameScene.activity.billingHelper.a(ShopScene.this.gameScene.activity, ShopScene.this.itemKeys[j], ShopScene.this.gameScene.activity.purchaseListener);
                                        } else {
                                            ShopScene.this.gameScene.activity.onAlreadyUnlocked();
                                        }
                                    } else if (ShopScene.this.itemKeys[j].equals("unlock_world_4")) {
                                        if (!sharedPreferences.getBoolean("world_unlocked3", false)) {
                                            ShopScene.this.gameScene.activity.billingHelper.a(ShopScene.this.gameScene.activity, ShopScene.this.itemKeys[j], ShopScene.this.gameScene.activity.purchaseListener);
                                        } else {
                                            ShopScene.this.gameScene.activity.onAlreadyUnlocked();
                                        }
                                    } else {
                                        // buy_200_coins, mushroom, flower and star go straight to
                                        // billingHelper with the key as the product id.
                                        ShopScene.this.gameScene.activity.billingHelper.a(ShopScene.this.gameScene.activity, ShopScene.this.itemKeys[j], ShopScene.this.gameScene.activity.purchaseListener);
                                    }
                                }
                            } else if (ShopScene.this.coins >= ShopScene.this.itemCosts[j]) {
                                ShopScene.this.coins -= ShopScene.this.itemCosts[j];
                                // commit() writes synchronously, so the stored balance matches
                                // coins before the flag is set and the toast is posted.
                                ShopScene.this.prefs.edit().putInt("coinsCollectedGP", ShopScene.this.coins).commit();
                                ShopScene.this.coinsText.a(ShopScene.this.gameScene.activity.getString(R.string.coins) + " " + String.valueOf(ShopScene.this.coins));
                                billingPrefs.edit().putBoolean(ShopScene.this.itemUnlockFlags[j], true).commit();
                                ShopScene.this.gameScene.activity.runOnUiThread(new ToastRunnable(ShopScene.this, ShopScene.this.gameScene.activity.getString(R.string.purchase_successful)));
                            } else {
                                ShopScene.this.gameScene.activity.runOnUiThread(new ToastRunnable(ShopScene.this, ShopScene.this.gameScene.activity.getString(R.string.insufficient_funds)));
                            }
                        } else if (event.i()) {
                            this.pressed = false;
                        } else if (event.h()) {
                            this.pressed = false;
                        }
                        return super.a(event, pX, pY);
                    }
                };
                a((org.andengine.c.c.d) itemButton);
                itemSprite.c(itemButton);
                // For example, for a card whose z() is 1970, minScroll becomes -(1970 - 1200 +
                // 150) = -920.
                this.minScroll = -(itemSprite.z() - 1200.0f + 150.0f);
            }
        }
        org.andengine.c.e.c closeButton = new org.andengine.c.e.c(600.0f, 85.0f, scene.closeRegion, bufferManager) {
            @Override
            public final boolean a(org.andengine.e.b.a_2 event, float touchareax, float touchareay) {
                super.a(event, touchareax, touchareay);
                if (event.f()) {
                    // The steps run in this order: clear the flags, call o() on parentScene, then
                    // the listener, then the stats save, then the camera step, then the ad.
                    LevelSelectScene.started = false;
                    ShopScene.this.parentScene.o();
                    ShopScene.this.gameScene.shopOpen = false;
                    if (ShopScene.this.gameScene.clickSound != null) {
                        ShopScene.this.gameScene.clickSound.e();
                    }
                    ShopScene.this.gameScene.shopScreen = null;
                    if (ShopScene.this.onCloseListener != null) {
                        ShopScene.this.onCloseListener.g();
                    }
                    // Skipped while busy is true, which PauseMenuScene's levelSelectButton sets.
                    // coinsCollected takes this.coins, which each purchase and refreshCoins keep
                    // in step with prefs.
                    if (GameManager.getInstance().stats != null && !GameManager.getInstance().busy) {
                        GameManager.getInstance().stats.coinsCollected = ShopScene.this.coins;
                        GameManager.getInstance().stats.save();
                        GameManager.getInstance().stats.flush();
                    }
                    // Only a shop opened with returnToLevel true calls camera.o.c(0.0f).
                    // PauseMenuScene opens it with false.
                    if (ShopScene.this.returnToLevel) {
                        ShopScene.this.camera.o.c(0.0f);
                    }
                    if (ShopScene.this.gameScene.adReady) {
                        try {
                            ShopScene.this.gameScene.ads.showAd();
                        } catch (Exception e) {
                        }
                    }
                }
                // Returns true for every event, without calling super.a for the return value.
                return true;
            }
        };
        closeButton.g(0.7f);
        a((org.andengine.c.c.d) closeButton);
        c(closeButton);
        // Set when construction ends. closeButton sets it back to null.
        scene.shopScreen = this;
        this.aM = true;
    }

    // Drags the item row sideways, clamped between minScroll and its starting position
    @Override
    public final boolean a(org.andengine.e.b.a_2 event) {
        // A dragStartX of 0 means no drag is in progress, so a drag whose first a() is 0 or less
        // never moves the layer.
        if (event.e()) {
            this.dragStartX = event.a();
            this.scrollStart = this.itemsLayer.z();
        } else if (event.f()) {
            this.dragStartX = 0.0f;
        } else if (event.g() && this.dragStartX > 0.0f) {
            // The layer follows the finger from where it was when pressed. For example, with
            // scrollStart 0, dragStartX 700 and event.a() now 500, scrollPos is 0 - 200 = -200.
            this.scrollPos = this.scrollStart - (this.dragStartX - event.a());
            // A rightward drag is capped at maxScroll. A leftward drag is allowed down to
            // minScroll and then pinned there.
            if (this.scrollPos >= this.scrollStart) {
                if (this.scrollPos > this.maxScroll) {
                    this.itemsLayer.b(this.maxScroll);
                } else {
                    this.itemsLayer.b(this.scrollPos);
                }
            } else if (this.scrollPos >= this.minScroll) {
                this.itemsLayer.b(this.scrollPos);
            } else {
                this.itemsLayer.b(this.minScroll);
            }
        }
        return super.a(event);
    }

    /**
     * Reads the balance back from prefs rather than trusting coins. The invite callback uses it
     * after writing to prefs directly.
     */
    public final void refreshCoins() {
        this.coins = this.prefs.getInt("coinsCollectedGP", 0);
        this.coinsText.a(this.gameScene.activity.getString(R.string.coins) + " " + String.valueOf(this.coins));
    }
}
