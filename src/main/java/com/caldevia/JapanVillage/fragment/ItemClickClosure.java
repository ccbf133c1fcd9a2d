/*
 * Carries the state array built in AppointmentFragment.itemClickInterfaces. When the aspect
 * proceeds it, run unboxes position and type and calls itemClickInterfacesBody; it ignores its own
 * argument array and returns null.
 */
package com.caldevia.JapanVillage.fragment;

import com.chad.library.adapter.base.BaseViewHolder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AppointmentFragment.itemClickInterfacesBody(( AppointmentFragment) state[0], Conversions.intValue(state[1]), Conversions.intValue(state[2]), ( BaseViewHolder) state[3], ( JoinPoint) state[4]);
        return null;
    }
}
