// Stands in for AndEngine's HorizontalAlign (util.adt.align).
package org.andengine.g.a.a;

public enum a_2 {
    LEFT, CENTER, RIGHT
}
