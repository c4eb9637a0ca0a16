/*
 * AspectJ around-closure for goToAddCar: run takes the fragment and join point from state and
 * calls goToAddCar_aroundBody2, so the check-login advice can invoke it.
 */
package com.bravofen.sh.app.module.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeFragment$AjcClosure3 extends AroundClosure {
  public HomeFragment$AjcClosure3(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    HomeFragment.goToAddCar_aroundBody2((HomeFragment)state[0], (JoinPoint)state[1]);
    return null;
  }
}
