// Stands in for AndEngine's PhysicsConnector under the short name the game's code uses.
package org.andengine.d.a.a;

import com.badlogic.gdx.physics.box2d.Body;

public class b extends org.andengine.extension.physics.box2d.PhysicsConnector {
    public b(org.andengine.c.b_2 entity, Body body) {
        super(entity, body);
    }

    public b(org.andengine.c.b_2 entity, Body body, boolean updatePosition, boolean updateRotation) {
        super(entity, body, updatePosition, updateRotation);
    }
}
