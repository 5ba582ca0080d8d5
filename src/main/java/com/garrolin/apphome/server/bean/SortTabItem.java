/*
 * Holds one ranking tab as mutable fields with getters and setters: its rank id, code and name, an
 * ordering number, creation and update fields kept as Strings, a list of SortValueItem entries and
 * a click-state flag.
 */
package com.garrolin.apphome.server.bean;

import java.util.List;

/**
 * 排行榜标签
 *
 */
public class SortTabItem {
    /**
     * rankId and sortNum are ints and default to 0 when never set.
     */
    private int rankId;
    private String rankCode;
    private String rankName;
    private int sortNum;
    private String remark;
    private String countType;
    private String createBy;
    /**
     * createTime and updateTime are plain Strings; nothing in this class parses or formats them.
     */
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String createUserId;
    private String updateUserId;
    private String enableStatus;
    /**
     * enableStatus and isDelete are raw String codes with no boolean helpers here, so callers must
     * compare the codes themselves.
     */
    private String isDelete;
    /**
     * Null until setCountTypeList is called; the list is stored by reference, so later changes the
     * caller makes to it are visible through getCountTypeList.
     */
    private List<SortValueItem> countTypeList;
    /**
     * Defaults to false; read through isClickState() and written through setClickState().
     */
    private boolean isClickState;

    /**
     * Sets only rankName; the other reference fields stay null, and rankId and sortNum stay 0.
     */
    public SortTabItem(String rankName) {
        this.rankName = rankName;
    }

    public String getCountType() {
        return countType;
    }

    public List<SortValueItem> getCountTypeList() {
        return countTypeList;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public String getEnableStatus() {
        return enableStatus;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public String getRankCode() {
        return rankCode;
    }

    public int getRankId() {
        return rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public String getRemark() {
        return remark;
    }

    public int getSortNum() {
        return sortNum;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public boolean isClickState() {
        return isClickState;
    }

    public void setClickState(boolean clickState) {
        isClickState = clickState;
    }

    public void setCountType(String countType) {
        this.countType = countType;
    }

    public void setCountTypeList(List<SortValueItem> countTypeList) {
        this.countTypeList = countTypeList;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setEnableStatus(String enableStatus) {
        this.enableStatus = enableStatus;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setRankCode(String rankCode) {
        this.rankCode = rankCode;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }
}
