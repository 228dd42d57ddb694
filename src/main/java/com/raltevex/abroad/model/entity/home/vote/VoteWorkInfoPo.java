/*
 * Describes a vote entry and the reply to a vote: id, name, head image, a number, vote count,
 * weight and a status code. Fields are set only through the setters, and no field depends on
 * another here.
 */
package com.raltevex.abroad.model.entity.home.vote;

import com.raltevex.abroad.views.base.BaseBean;

/**
 * Vote entry and its result (/app/vote/result, /app/vote/vote).
 */
public class VoteWorkInfoPo extends BaseBean {

    private String Id;
    private String Name;
    private String HeadImgStr;
    /**
     * Num is text, while Vote, Weight and Status are ints that read 0 until a setter assigns them.
     */
    private String Num;
    private int Vote;
    private int Weight;
    private int Status; // reply of a free vote: 0 counted now, 1 already voted today

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getHeadImgStr() {
        return HeadImgStr;
    }

    public void setHeadImgStr(String headImgStr) {
        HeadImgStr = headImgStr;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public int getVote() {
        return Vote;
    }

    public void setVote(int vote) {
        Vote = vote;
    }

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        Weight = weight;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
