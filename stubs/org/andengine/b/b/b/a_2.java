// Stands in for AndEngine's ITimerCallback (engine.handler.timer) under the short name the game's code uses: a = onTimePassed.
package org.andengine.b.b.b;

public interface a_2 {
    void a(b pTimerHandler);
}
