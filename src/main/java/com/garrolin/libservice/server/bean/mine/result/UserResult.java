/*
 * Groups a banner string, an Action, a User and a MemberInfo into one mutable holder. Each field
 * starts null and is set on its own; getters return exactly the references the setters stored,
 * with no checks or copies.
 */
package com.garrolin.libservice.server.bean.mine.result;

import com.garrolin.libservice.server.bean.mine.Action;
import com.garrolin.libservice.server.bean.mine.MemberInfo;
import com.garrolin.libservice.server.bean.mine.User;

public class UserResult {
    private String banner;
    private Action action;
    private User cmUser;
    private MemberInfo member;

    public Action getAction() {
        return action;
    }

    public String getBanner() {
        return banner;
    }

    public User getCmUser() {
        return cmUser;
    }

    public MemberInfo getMember() {
        return member;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setCmUser(User cmUser) {
        this.cmUser = cmUser;
    }

    public void setMember(MemberInfo member) {
        this.member = member;
    }
}
