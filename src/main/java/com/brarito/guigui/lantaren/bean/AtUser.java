/*
 * Mention record holding a user id plus a position and a length; equality and hashing depend only
 * on userId.
 */
package com.brarito.guigui.lantaren.bean;

public class AtUser {
    public int userId;
    public int position;
    public int length;

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof AtUser) && obj.hashCode() == hashCode();
    }

    @Override
    public int hashCode() {
        return userId;
    }
}
