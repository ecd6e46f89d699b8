// Stands in for AndEngine's VertexBufferObjectManager under the short name the game's code uses.
package org.andengine.opengl.d;

public class e extends org.andengine.opengl.vbo.VertexBufferObjectManager {
}
