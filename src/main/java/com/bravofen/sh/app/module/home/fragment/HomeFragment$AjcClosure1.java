/*
 * AspectJ around-closure for appointCarPark: run takes the fragment and join point from state and
 * calls appointCarPark_aroundBody0, so the check-login advice can invoke that body.
 */
package com.bravofen.sh.app.module.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment$AjcClosure1 extends AroundClosure {
  public HomeFragment$AjcClosure1(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    HomeFragment.appointCarPark_aroundBody0((HomeFragment)state[0], (JoinPoint)state[1]);
    return null;
  }
}
