package com.bravofen.sh.app.module.home.fragment;

import g.a.b.a.a_2;

/**
 * Carries {fragment, joinPoint} to goToMyOrder_aroundBody4.
 */
public class HomeFragment$AjcClosure5 extends a_2 {
  public HomeFragment$AjcClosure5(Object[] args) {
    super(args);
  }
  
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Uses the captured state, in the order {fragment, joinPoint} built in goToMyOrder.
    HomeFragment.goToMyOrder_aroundBody4((HomeFragment)state[0], (g.a.a.a_2)state[1]);
    return null;
  }
}
