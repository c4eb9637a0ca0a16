/*
 * AspectJ around-closure for onViewClicked: run ignores its argument and passes the captured
 * fragment, view and join point, in that slot order, to onViewClicked_aroundBody2.
 */
package com.bravofen.sh.app.module.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineFragment$AjcClosure3 extends AroundClosure {
    public MineFragment$AjcClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] array) {
        Object[] state = this.state;
        MineFragment.onViewClicked_aroundBody2((MineFragment) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
