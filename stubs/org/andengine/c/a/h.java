// Stands in for AndEngine's IEntityModifier (entity.modifier) and its nested IEntityModifierListener a_2 (a(item) started, a(modifier, item) finished).
package org.andengine.c.a;

public interface h extends org.andengine.g.g.g {
    float onUpdate(float pSecondsElapsed, org.andengine.c.a_2 pEntity);

    interface a_2 {
        void a(Object pItem);

        void a(org.andengine.g.g.g pModifier, Object pItem);
    }
}
