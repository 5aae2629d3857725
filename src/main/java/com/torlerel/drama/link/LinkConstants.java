/*
 * Key strings that TxBindInfoBean.get and set use to read and write the field of the same name.
 * channel, sub_channel and show_channel also match keys used in FreeDramaChannelInfo.
 */
package com.torlerel.drama.link;

public final class LinkConstants {
    public static final String FIELD_ACCOUNT = "account";
    public static final String FIELD_BANK = "bank";
    public static final String FIELD_CHANNEL = "channel";
    public static final String FIELD_SUB_CHANNEL = "sub_channel";
    public static final String FIELD_SHOW_CHANNEL= "show_channel";
    public static final String FIELD_CPF = "cpf";
    public static final String FIELD_EMAIL = "email";
    public static final String FIELD_ID_NUM = "id_num";
    public static final String FIELD_KIND = "kind";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PAYEE_NAME = "payee_name";
    public static final String FIELD_PHONE = "phone";
    public static final String FIELD_USER_ID = "user_id";
}
