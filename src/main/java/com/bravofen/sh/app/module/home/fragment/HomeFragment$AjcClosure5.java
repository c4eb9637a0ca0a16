/*
 * AspectJ around-closure for goToMyOrder: run takes the fragment and join point from state and
 * calls goToMyOrder_aroundBody4, so the check-login advice can invoke that body.
 */
package com.bravofen.sh.app.module.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment$AjcClosure5 extends AroundClosure {
  public HomeFragment$AjcClosure5(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    HomeFragment.goToMyOrder_aroundBody4((HomeFragment)state[0], (JoinPoint)state[1]);
    return null;
  }
}
