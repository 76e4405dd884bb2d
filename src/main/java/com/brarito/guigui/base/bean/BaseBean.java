/*
 * Response wrapper holding a status code, a payload and a timestamp, where code 0 means success.
 */
package com.brarito.guigui.base.bean;

/**
 * @desc: 数据的基类
 */
public class BaseBean<T> {

    public int code;

    public T dataInfo;

    public long timestamp;

    public boolean requestSuccess() {
        return code == 0;
    }
}
