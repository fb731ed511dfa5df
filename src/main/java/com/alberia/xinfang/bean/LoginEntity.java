/*
 * Keeps one Jwt string behind a getter and setter; it is null until set.
 */
package com.alberia.xinfang.bean;

public class LoginEntity {

    private String Jwt;

    public String getJwt() {
        return Jwt;
    }

    public void setJwt(String jwt) {
        Jwt = jwt;
    }
}
