/*
 * Serializable event with an integer code, for which WITH_CHECK is the only constant, and a vaule
 * string left null until assigned.
 */
package com.Free.Drama.common.ss;

import java.io.Serializable;

public class WithCheckMessageEvent implements Serializable {

    public static final int WITH_CHECK=1;

    public String vaule;

    public int messageCode;

    public WithCheckMessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }
}
