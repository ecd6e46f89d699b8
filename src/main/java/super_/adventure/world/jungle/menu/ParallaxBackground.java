/*
 * Draws a stack of layers that repeat along one axis and shift with a scroll value scaled by each
 * layer's factor. The per-frame update adds speed times elapsed seconds to autoScroll and, when
 * following a camera, adds a smoothed share of each change in camera size to followScroll. Drawing
 * walks the layers in insertion order. Each layer saves the model matrix, steps back by whole
 * tiles from its offset, then draws its sprite repeatedly across the segment length before
 * restoring the matrix.
 */
package super_.adventure.world.jungle.menu;

import android.annotation.SuppressLint;

import java.util.ArrayList;

@SuppressLint("WrongCall")
public final class ParallaxBackground extends org.andengine.c.a_2 {
	// ===========================================================
	// Fields
	// ===========================================================

	private final ArrayList<ParallaxLayer> layers = new ArrayList<ParallaxLayer>();
	/**
	 * Tracks layers.size(); only addLayer appends, and drawing iterates up to this count.
	 */
	private int count;
	private float delta;
	private float lastSize;

	protected float speed;

	protected float autoScroll;

	protected float followScroll;

	protected float smoothing = 0.2f;
	private org.andengine.b.a.b camera;
	private float segmentLength = 0.0f;
	private boolean followCamera = false;

	/**
	 * Static, so it is shared by every instance and is also read by the ParallaxLayer constructor
	 * when choosing tileSize.
	 */
	private static boolean isLandscape = true;

	// ===========================================================
	// Constructors
	// ===========================================================


	public ParallaxBackground() {

	}
	
	public ParallaxBackground(org.andengine.b.a.b cam, int segmentDistance) {
		camera = cam;
		followCamera = true;
		segmentLength = segmentDistance;
		isLandscape = true;

		lastSize = camera.m();
	}


	public void addLayer(ParallaxLayer layer) {
		layers.add(layer);
		count++;
	}

	@SuppressLint("WrongCall")
	@Override
	public void a_(final org.andengine.opengl.util.c gl, final org.andengine.b.a.b camera) {
		super.b(gl, camera);

		ArrayList<ParallaxLayer> layers = this.layers;
		for (int i = 0; i < count; i++) {
			// ParallaxLayer's only constructor sets this final field to true, so every layer is
			// drawn with followScroll.
			if (layers.get(i).repeatHorizontal) {
				layers.get(i).draw(gl, camera, followScroll, segmentLength, isLandscape);
			} else {
				layers.get(i).draw(gl, camera, autoScroll, segmentLength, isLandscape);
			}
		}
	}

	/**
	 * Scrolls the layers by the speed and follows the camera movement.
	 */
	@Override
	protected void a(float pSecondsElapsed) {
		float size;
		// The no-arg constructor leaves camera null and followCamera false, so this branch keeps
		// size at lastSize and camera is never read.
		if (!followCamera) {
			size = lastSize;
		} else if (isLandscape) {
			size = camera.m();
		} else {
			size = camera.n();
		}
		// If size drops from 400 to 380, delta is 20 and followScroll rises by 20 * 0.2 = 4.
		if (followCamera && lastSize != size) {
			delta = lastSize - size;
			lastSize = size;
			followScroll += delta * smoothing;
			delta = 0;
		}

		
		// Grows by speed per second: speed 30 over 0.5 s adds 15.
		autoScroll += speed * pSecondsElapsed;
		super.a(pSecondsElapsed);
	}

	static public class ParallaxLayer {

		final org.andengine.c.d.a_2 sprite;
		final float parallaxFactor;
		final boolean repeatHorizontal;
		final float tileSize;

		public ParallaxLayer(float parallaxFactor, org.andengine.c.d.a_2 sprite) {
			this.parallaxFactor = parallaxFactor;
			this.sprite = sprite;
			repeatHorizontal = true;
			
			if (isLandscape) {
				tileSize = (sprite.C()*1); 
			} else {
				tileSize = (sprite.E() * 1);
			}
		}



		public void draw(final org.andengine.opengl.util.c gl, final org.andengine.b.a.b camera, final float scroll,
				float segmentLength, boolean isLandscape) {
			// store the current model matrix
			
			gl.v.b();
			
			// Zero means no segment length was given, so the camera supplies one for this call
			// only.
			if (segmentLength == 0.0f) {
				if (isLandscape) {
					segmentLength = camera.i();
				} else {
					segmentLength = camera.j();
				}
			}
			
			final float offset;
			
			
			// Java's % keeps the dividend's sign, so offset lies strictly between -tileSize and
			// tileSize: scroll 250, factor 0.5 and tileSize 100 give 25.
			offset = (scroll * parallaxFactor) % tileSize;

			// Move the start position back by whole tiles.
			float n;
			// Steps n down to the first value at or below 0, so the first tile covers the start of
			// the segment: 25 becomes -75.
			for (n = offset; n > 0; n -= tileSize) {
			}
			if (isLandscape) {
				gl.a(n, 0);
			} else {
				gl.a(0, n);
			}

			// Draws at least once, then repeats while n < segmentLength: from -75 with tileSize
			// 100 and length 800 it draws nine tiles. Each shift is tileSize - 1, while n advances
			// by a full tileSize.
			do {

				// draw the layer sprite
				sprite.a(gl, camera);

				if (isLandscape) {
					gl.a((tileSize - 1), 0);
				} else {
					gl.a(0, tileSize - 1);
				}
				
				n += tileSize;

				

			} while (n < segmentLength);

			// restore the model matrix
			gl.v.c();
		}
	}
}
