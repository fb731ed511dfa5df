/*
 * Holds a name and ID number; it has no accessors.
 */
package com.alberia.xinfang.bean;

public class FaceEntity {

    private String name;
    private String idNo;
}
