// Stands in for AndEngine's SoundManager.
package org.andengine.a.c;

public class d extends org.andengine.a.f {
}
