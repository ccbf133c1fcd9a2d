/*
 * Holds the fragment, view and join point from AppointmentFragment.onClick. When the aspect
 * proceeds it, run calls onClickBody with them and returns null.
 */
package com.caldevia.JapanVillage.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppointmentFragment.onClickBody(( AppointmentFragment) state[0], ( View) state[1], ( JoinPoint) state[2]);
        return null;
    }
}
