// Stands in for AndEngine's MenuScene (entity.scene.menu): a Scene.
package org.andengine.c.c.b;

public class a_2 extends org.andengine.c.c.e {
}
