/*
 * Carries an integer message code with two optional payloads, a vaule string and a ChoiceSkitsDTO;
 * the constructor sets only the code, leaving both payloads null until assigned.
 */
package com.Free.Drama.common.ss;

import com.Free.Drama.page_ui.home.entry.ItemImageBean;

import java.io.Serializable;

public class GuideMessageEvent implements Serializable {

    public static final int SHOW_SUCAI_GUIDE = 1;

    public String vaule;

    public int messageCode;

    public ItemImageBean.DataDTO.ChoiceSkitsDTO choiceSkitsDTO;

    public GuideMessageEvent(int messageCode) {
        this.messageCode = messageCode;
    }
}
