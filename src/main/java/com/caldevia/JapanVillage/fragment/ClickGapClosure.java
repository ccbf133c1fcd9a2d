/*
 * Lets the click-gap aspect run a held-back click: run takes the fragment, view and join point
 * stored at indexes 0, 1 and 2 and calls PersonalCenterFragment.handleClick.
 */
package com.caldevia.JapanVillage.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickGapClosure extends AroundClosure {

    public ClickGapClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = getState();
        PersonalCenterFragment.handleClick((PersonalCenterFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
