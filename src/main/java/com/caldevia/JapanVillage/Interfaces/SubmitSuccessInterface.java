package com.caldevia.JapanVillage.Interfaces;

/**
 * Result of submitting an evaluation.
 */
public interface SubmitSuccessInterface {
    void onSuccess(Boolean b);
}
