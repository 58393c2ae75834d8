/*
 * Plain holder of a member's head image, nickname, user name and point balance. Every field starts
 * as null or 0 and changes only through setters, which accept any value including null.
 */
package com.cq.mgs.entity.points;

public class PointMemberInfo {
    private String HeadImg;
    private String NickName;
    private int Points;
    private String UserName;

    public String getHeadImg() {
        return this.HeadImg;
    }

    public String getNickName() {
        return this.NickName;
    }

    public int getPoints() {
        return this.Points;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setHeadImg(String str) {
        this.HeadImg = str;
    }

    public void setNickName(String str) {
        this.NickName = str;
    }

    public void setPoints(int points) {
        this.Points = points;
    }

    public void setUserName(String str) {
        this.UserName = str;
    }
}
