// Stands in for AndEngine's IModifier (util.modifier).
package org.andengine.g.g;

/**
 * AndEngine's IModifier also declares duration, elapsed-time and listener methods; this stub keeps
 * only these two.
 */
public interface g {
    boolean isFinished();

    void reset();
}
