// Stands in for AndEngine's PhysicsFactory under the short name the game's code uses (the statics are inherited).
package org.andengine.d.a.a;

public class d extends org.andengine.extension.physics.box2d.PhysicsFactory {
}
