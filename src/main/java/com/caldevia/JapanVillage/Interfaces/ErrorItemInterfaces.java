package com.caldevia.JapanVillage.Interfaces;

import java.util.Map;

/**
 * Hands the error-correction entries with their checked state to the popup.
 */
public interface ErrorItemInterfaces {
    void selectedEntries(Map<String, Boolean> selectedEntries);
}
