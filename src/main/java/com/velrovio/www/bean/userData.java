/*
 * Bean of user account fields: names, corporate names and type, a status flag, a login count and
 * an id, with plain getters and setters. It extends OkHttp's ResponseBody and is marked
 * Serializable, so an instance can be passed where a ResponseBody is expected.
 */
package com.velrovio.www.bean;

import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class userData extends ResponseBody implements Serializable {

    /**
     * logincount and id are ints, so they default to zero when unset.
     */
    private int logincount;
    private String type;
    private String statusflag;
    private String corpType;
    private String name;
    private String corpNamealias;
    private String corpName;
    private int id;
    private String username;

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCorpNamealias() {
        return corpNamealias;
    }

    public void setCorpNamealias(String corpNamealias) {
        this.corpNamealias = corpNamealias;
    }

    public String getCorpType() {
        return corpType;
    }

    public void setCorpType(String corpType) {
        this.corpType = corpType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLogincount() {
        return logincount;
    }

    public void setLogincount(int logincount) {
        this.logincount = logincount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatusflag() {
        return statusflag;
    }

    public void setStatusflag(String statusflag) {
        this.statusflag = statusflag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The three ResponseBody overrides carry no content: no media type, a length of zero and no
     * source.
     */
    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public long contentLength() {
        return 0;
    }

    @Override
    public BufferedSource source() {
        return null;
    }
}
