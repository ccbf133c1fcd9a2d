/*
 * Wraps a pending click for the AspectJ around-advice: run ignores its argument and replays the
 * stored fragment, view and join point into onClickBody.
 */
package com.caldevia.JapanVillage.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

class ClickClosure extends AroundClosure {
   public ClickClosure(Object[] args) {
      super(args);
   }
   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      HomePageHotFragment.onClickBody((HomePageHotFragment) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
