/*
 * Presenter for the invoice request screen, bound to ITakeTicketView, with no members beyond
 * BaseMvpPresenter.
 */
package com.caldevia.JapanVillage.activity.ticket;

import com.caldevia.fifty.tone.base.BaseMvpPresenter;

public class FtTakeTicketPresenter extends BaseMvpPresenter<ITakeTicketView> {
}
