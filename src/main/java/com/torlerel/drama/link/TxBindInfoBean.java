/*
 * Serializable bean with thirteen String fields and an int status, each with a plain getter and
 * setter. The get and set pair also reaches the thirteen String fields by their LinkConstants key.
 * This lets code read or fill fields from a key string held at run time, without naming the
 * setter. Field names equal their key strings, so the named accessors and the keyed accessors
 * touch the same storage. status has no key, so get and set never reach it.
 */
package com.torlerel.drama.link;

import java.io.Serializable;

public class TxBindInfoBean implements Serializable {

    private String user_id;

    private String channel;

    private String account;

    private String bank;

    private String phone;

    private String email;

    private String kind;

    private String name;

    private String id_num;

    private String payee_name;

    private String cpf;

    private String sub_channel;

    private String show_channel;

    /**
     * Defaults to 0 and is reachable only through getStatus and setStatus.
     */
    private int status;


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId_num() {
        return id_num;
    }

    public void setId_num(String id_num) {
        this.id_num = id_num;
    }

    public String getPayee_name() {
        return payee_name;
    }

    public void setPayee_name(String payee_name) {
        this.payee_name = payee_name;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getSub_channel() {
        return sub_channel;
    }

    public void setSub_channel(String sub_channel) {
        this.sub_channel = sub_channel;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getShow_channel() {
        return show_channel;
    }

    public void setShow_channel(String show_channel) {
        this.show_channel = show_channel;
    }

    /**
     * Returns the field for a known key, or null if that field is unset. For any other input it
     * returns the key itself, so get("foo") returns "foo" and get(null) returns null. A caller
     * cannot tell an unknown key from a field whose value equals that key's text.
     */
    public String get(String v) {
        if (LinkConstants.FIELD_USER_ID.equals(v)) {
            return user_id;
        }
        if (LinkConstants.FIELD_CHANNEL.equals(v)) {
            return channel;
        }
        if (LinkConstants.FIELD_ACCOUNT.equals(v)) {
            return account;
        }
        if (LinkConstants.FIELD_BANK.equals(v)) {
            return bank;
        }
        if (LinkConstants.FIELD_PHONE.equals(v)) {
            return phone;
        }
        if (LinkConstants.FIELD_EMAIL.equals(v)) {
            return email;
        }
        if (LinkConstants.FIELD_KIND.equals(v)) {
            return kind;
        }
        if (LinkConstants.FIELD_NAME.equals(v)) {
            return name;
        }
        if (LinkConstants.FIELD_ID_NUM.equals(v)) {
            return id_num;
        }
        if (LinkConstants.FIELD_PAYEE_NAME.equals(v)) {
            return payee_name;
        }
        if (LinkConstants.FIELD_CPF.equals(v)) {
            return cpf;
        }
        if (LinkConstants.FIELD_SUB_CHANNEL.equals(v)) {
            return sub_channel;
        }
        if (LinkConstants.FIELD_SHOW_CHANNEL.equals(v)) {
            return show_channel;
        }
        return v;
    }

    /**
     * k is compared with every key without else; the keys are distinct, so at most one field
     * changes. An unknown or null key changes nothing and reports nothing. v is stored as given,
     * null included, so set("cpf", "123") makes get("cpf") return "123".
     */
    public void set(String k, String v) {
        if (LinkConstants.FIELD_USER_ID.equals(k)) {
            user_id = v;
        }
        if (LinkConstants.FIELD_CHANNEL.equals(k)) {
            channel = v;
        }
        if (LinkConstants.FIELD_ACCOUNT.equals(k)) {
            account = v;
        }
        if (LinkConstants.FIELD_BANK.equals(k)) {
            bank = v;
        }
        if (LinkConstants.FIELD_PHONE.equals(k)) {
            phone = v;
        }
        if (LinkConstants.FIELD_EMAIL.equals(k)) {
            email = v;
        }
        if (LinkConstants.FIELD_KIND.equals(k)) {
            kind = v;
        }
        if (LinkConstants.FIELD_NAME.equals(k)) {
            name = v;
        }
        if (LinkConstants.FIELD_ID_NUM.equals(k)) {
            id_num = v;
        }
        if (LinkConstants.FIELD_PAYEE_NAME.equals(k)) {
            payee_name = v;
        }
        if (LinkConstants.FIELD_CPF.equals(k)) {
            cpf = v;
        }
        if (LinkConstants.FIELD_SUB_CHANNEL.equals(k)) {
            sub_channel = v;
        }
        if (LinkConstants.FIELD_SHOW_CHANNEL.equals(k)) {
            show_channel = v;
        }
    }
}
