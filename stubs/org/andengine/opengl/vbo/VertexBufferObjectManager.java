// Stands in for AndEngine's VertexBufferObjectManager (plain name); nothing is drawn, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
