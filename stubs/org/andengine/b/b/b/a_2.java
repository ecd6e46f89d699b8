// Stands in for AndEngine's ITimerCallback (engine.handler.timer), obfuscated form: a = onTimePassed.
package org.andengine.b.b.b;

public interface a_2 {
    void a(b pTimerHandler);
}
