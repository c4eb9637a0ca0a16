/*
 * AspectJ around-closure for onItemClick: run reads the six captured slots in the order
 * MineFragment.onItemClick fills them, unboxing position to int and id to long, then calls
 * onItemClick_aroundBody4 and returns null.
 */
package com.bravofen.sh.app.module.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MineFragment$AjcClosure5 extends AroundClosure {
    public MineFragment$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] array) {
        Object[] state = this.state;
        MineFragment.onItemClick_aroundBody4((MineFragment) state[0], (android.widget.AdapterView<?>) state[1], (android.view.View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}
