/*
 * AspectJ around-closure for onClickLink: run ignores its argument, calls onClickLink_aroundBody0
 * with the captured state, and unboxes slot 2 back to the boolean, so the slot order must match
 * MineFragment.onClickLink.
 */
package com.bravofen.sh.app.module.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MineFragment$AjcClosure1 extends AroundClosure {
    public MineFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] array) {
        Object[] state = this.state;
        MineFragment.onClickLink_aroundBody0((MineFragment) state[0], (View) state[1], Conversions.booleanValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
