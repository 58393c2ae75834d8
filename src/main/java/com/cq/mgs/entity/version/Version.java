/*
 * Holds a version record as plain string fields, each with a getter and a setter. The class does
 * no parsing or checking, so every value, including the dates, the publish flag and the update
 * count, stays exactly as it was set. Any field that was never set reads as null.
 */
package com.cq.mgs.entity.version;

public class Version {

    private String app_id;
    private String app_name;
    /**
     * Dates are kept as text, and no format is enforced here.
     */
    private String create_date;
    private String create_user;
    private String id;
    /**
     * The publish flag is a String rather than a boolean, so callers must compare its text
     * themselves.
     */
    private String is_cur_publish;
    private String message;
    /**
     * The count is stored as text, and nothing here converts it to a number.
     */
    private String pre_update_num;
    private String update_date;
    private String update_user;
    private String version;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_cur_publish() {
        return is_cur_publish;
    }

    public void setIs_cur_publish(String is_cur_publish) {
        this.is_cur_publish = is_cur_publish;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPre_update_num() {
        return pre_update_num;
    }

    public void setPre_update_num(String pre_update_num) {
        this.pre_update_num = pre_update_num;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getUpdate_user() {
        return update_user;
    }

    public void setUpdate_user(String update_user) {
        this.update_user = update_user;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
