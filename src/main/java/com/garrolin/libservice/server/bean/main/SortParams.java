/*
 * One category entry with an id, a name and a logo, plus a click-state flag that starts false and
 * is only changed through setClickState.
 */
package com.garrolin.libservice.server.bean.main;

public class SortParams {
    private String classifyId;
    private String classifyName;
    private boolean isClickState;
    private String logo;

    /**
     * The only constructor, so each instance starts with a name, while the id and logo stay null
     * until set.
     */
    public SortParams(String classifyName){
        this.classifyName = classifyName;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public String getLogo() {
        return logo;
    }
    public boolean isClickState() {
        return isClickState;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    /**
     * The setter's name drops the "is" prefix of the field it assigns.
     */
    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
