/*
 * Filled once at class load: slots HIT_BOTTOM - 1, HIT_TOP - 1 and HIT_SIDE - 1 get 1, 2 and 3,
 * and all others stay 0. Each store has its own try, so a NoSuchFieldError on one constant leaves
 * the others set.
 */
package super_.adventure.world.jungle.scene;

// Maps LevelScene.CollisionResult values to switch case indices.
final class StateMap {
    static final int[] ordinals;

    static {
        ordinals = new int[LevelScene.CollisionResult.values().length];
        try {
            ordinals[LevelScene.CollisionResult.HIT_BOTTOM - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LevelScene.CollisionResult.HIT_TOP - 1] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            ordinals[LevelScene.CollisionResult.HIT_SIDE - 1] = 3;
        } catch (NoSuchFieldError e3) {
        }
    }
}
