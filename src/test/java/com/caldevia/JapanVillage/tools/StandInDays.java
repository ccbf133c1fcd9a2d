package com.caldevia.JapanVillage.tools;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/** The stand-in's data dates as it answers them today: it moves them by the days from its BASE_DAY to today. */
public final class StandInDays {
    private StandInDays() {}

    /** A date written in the data (yyyy-MM-dd, or a date-time starting with one), moved to today. */
    public static String day(String written) {
        long days = ChronoUnit.DAYS.between(server.StandInServer.BASE_DAY, LocalDate.now());
        return LocalDate.parse(written.substring(0, 10)).plusDays(days) + written.substring(10);
    }
}
