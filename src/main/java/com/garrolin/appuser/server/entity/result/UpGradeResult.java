/*
 * Holds a single UpGrade value and exposes it read-only through getVipUser.
 */
package com.garrolin.appuser.server.entity.result;

import com.garrolin.appuser.server.entity.UpGrade;

public class UpGradeResult {
    private UpGrade vipUser;

    public UpGrade getVipUser() {
        return vipUser;
    }
}
