// Stands in for AndEngine's PhysicsWorld under the short name the game's code uses.
package org.andengine.d.a.a;

import com.badlogic.gdx.math.Vector2;

public class e extends org.andengine.extension.physics.box2d.PhysicsWorld {
    public e(Vector2 gravity, boolean allowSleep) {
        super(gravity, allowSleep);
    }
}
