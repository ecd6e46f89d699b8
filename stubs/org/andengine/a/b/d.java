// Stands in for AndEngine's MusicManager.
package org.andengine.a.b;

public class d extends org.andengine.a.f {
}
