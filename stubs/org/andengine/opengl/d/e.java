// Stands in for AndEngine's VertexBufferObjectManager (obfuscated name).
package org.andengine.opengl.d;

public class e extends org.andengine.opengl.vbo.VertexBufferObjectManager {
}
