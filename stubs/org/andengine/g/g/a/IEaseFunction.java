// Stands in for AndEngine's IEaseFunction (util.modifier.ease).
package org.andengine.g.g.a;

public interface IEaseFunction {
    float getPercentage(float pSecondsElapsed, float pDuration);
}
