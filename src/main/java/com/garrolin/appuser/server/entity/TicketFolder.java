package com.garrolin.appuser.server.entity;

/** Monthly and recommend tickets (ticket/getTicketFolder); already of total is this month's subscription progress, need the coins still to spend. */
public class TicketFolder {
    private int already;
    private int total;
    private int monthCount;
    private int dayCount;
    private int need;

    public int getAlready() {
        return already;
    }

    public int getTotal() {
        return total;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getNeed() {
        return need;
    }

}
