/*
 * Carries an int jumpType, an int TotalTestEvaPersonal and two flags.
 */
package com.caldevia.JapanVillage.events;

public class WebViewJumpEvent {
    public int jumpType;
    public boolean IsAppointment;
    public int TotalTestEvaPersonal;
    public boolean isAssesReport;//是否是测评报告

    /**
     * The argument order (jumpType, isAssesReport, totalTestEvaPersonal, IsAppointment) differs
     * from the field order, so match arguments by name when constructing.
     */
    public WebViewJumpEvent(int jumpType, boolean isAssesReport, int totalTestEvaPersonal, boolean IsAppointment) {
        this.jumpType = jumpType;
        this.isAssesReport = isAssesReport;
        TotalTestEvaPersonal = totalTestEvaPersonal;
        this.IsAppointment = IsAppointment;
    }
}
