/*
 * Holder for one public, mutable message string; it has no behavior.
 */
package com.alberia.xinfang.bean;

public class ImgEntity {
    public String message;
}
