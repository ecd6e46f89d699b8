// Stands in for AndEngine's IUpdateHandler (engine.handler): a_ = onUpdate, b_ = reset.
package org.andengine.b.b;

public interface c {
    void a_(float pSecondsElapsed);

    void b_();
}
