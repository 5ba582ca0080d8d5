/*
 * Wraps the reading-history list. The field has no default, so it stays null unless filled.
 */
package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.ReadHistory;

import java.util.ArrayList;

public class ReadHistoryResult {
    private ArrayList<ReadHistory> readRecordList;

    public ArrayList<ReadHistory> getReadRecordList() {
        return readRecordList;
    }
}
