// Stands in for AndEngine's TimerHandler (plain name); its superclass org.andengine.b.b.b.b does the timing.
package org.andengine.engine.handler.timer;

public class TimerHandler extends org.andengine.b.b.b.b {
    public TimerHandler(float pSeconds, ITimerCallback pCallback) {
        this(pSeconds, false, pCallback);
    }

    public TimerHandler(float pSeconds, boolean pAutoReset, ITimerCallback pCallback) {
        super(pSeconds, pAutoReset, t -> pCallback.onTimePassed((TimerHandler) t));
    }
}
