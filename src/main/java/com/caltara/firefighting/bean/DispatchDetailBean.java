/*
 * Carries one dispatch operation record read from JSON, with a JSONField key on each of its eight
 * scalar fields that matches the field name. It can also carry a nested list of
 * DispatchDetailChildBean entries. All accessors are plain reads and writes with no defaults or
 * checks.
 */
package com.caltara.firefighting.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class DispatchDetailBean {
    /**
     * Primitive int and long fields stay 0 when their key is absent, so a 0 here cannot be told
     * apart from a missing value.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "disasterId")
    private int disasterId;
    @JSONField(name = "operationUserId")
    private String operationUserId;
    @JSONField(name = "operationTime")
    private long operationTime;
    @JSONField(name = "operationModule")
    private int operationModule;
    @JSONField(name = "operationType")
    private int operationType;
    @JSONField(name = "operationContent")
    private String operationContent;
    @JSONField(name = "operation")
    private String operation;

    /**
     * This field has no JSONField annotation and package-private access, so any JSON mapping
     * reaches it through the public getter and setter by the name childList; it stays null when no
     * list arrives.
     */
    List<DispatchDetailChildBean> childList;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show up in this
     * bean.
     */
    public List<DispatchDetailChildBean> getChildList() {
        return childList;
    }

    public void setChildList(List<DispatchDetailChildBean> childList) {
        this.childList = childList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDisasterId() {
        return disasterId;
    }

    public void setDisasterId(int disasterId) {
        this.disasterId = disasterId;
    }

    public String getOperationUserId() {
        return operationUserId;
    }

    public void setOperationUserId(String operationUserId) {
        this.operationUserId = operationUserId;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public int getOperationModule() {
        return operationModule;
    }

    public void setOperationModule(int operationModule) {
        this.operationModule = operationModule;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getOperationContent() {
        return operationContent;
    }

    public void setOperationContent(String operationContent) {
        this.operationContent = operationContent;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
