/*
 * Holds one billing account as Gson maps it from JSON, each field bound to the snake_case key in
 * its @SerializedName. Gson sets the fields by reflection, so parsed values skip the constructor,
 * which is for building an account in code. Every value is read through a getter, and only the
 * default flag can change after creation.
 */
package com.welvotec.allmyfans.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A billing (bank) account. isDefault is 1 for the default account, 0 otherwise; callers read it
 * both as isDefault() and as the property isDefault.
 */
public class BankDetailsModel {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("bank_name")
    private String bankName;
    @SerializedName("account_holder_name")
    private String accountHolderName;
    @SerializedName("account_number")
    private String accountNumber;
    @SerializedName("ifsc_code")
    private String ifscCode;
    @SerializedName("swift_code")
    private String swiftCode;
    /**
     * An int rather than a boolean, so callers compare it with 1 instead of testing it directly.
     */
    @SerializedName("is_default")
    private int isDefault;
    @SerializedName("iban_number")
    private String ibanNumber;
    @SerializedName("route_number")
    private String routeNumber;
    @SerializedName("user_billing_account_id")
    private String billingId;
    @SerializedName("user_billing_account_unique_id")
    private String billingUniqueId;

    /**
     * Eleven of the twelve parameters are Strings taken by position, so passing two of them in
     * swapped order still compiles; keep the order the same as the field order.
     */
    public BankDetailsModel(String userId, String nickname, String bankName, String accountHolderName,
                            String accountNumber, String ifscCode, String swiftCode, int isDefault,
                            String ibanNumber, String routeNumber, String billingId, String billingUniqueId) {
        this.userId = userId;
        this.nickname = nickname;
        this.bankName = bankName;
        this.accountHolderName = accountHolderName;
        this.accountNumber = accountNumber;
        this.ifscCode = ifscCode;
        this.swiftCode = swiftCode;
        this.isDefault = isDefault;
        this.ibanNumber = ibanNumber;
        this.routeNumber = routeNumber;
        this.billingId = billingId;
        this.billingUniqueId = billingUniqueId;
    }

    public String getUserId() { return userId; }
    public String getNickname() { return nickname; }
    public String getBankName() { return bankName; }
    public String getAccountHolderName() { return accountHolderName; }
    public String getAccountNumber() { return accountNumber; }
    public String getIfscCode() { return ifscCode; }
    public String getSwiftCode() { return swiftCode; }
    public int isDefault() { return isDefault; }
    /**
     * This changes only this object; nothing here sends the new value to the server.
     */
    public void setDefault(int isDefault) { this.isDefault = isDefault; }
    public String getIbanNumber() { return ibanNumber; }
    public String getRouteNumber() { return routeNumber; }
    public String getBillingId() { return billingId; }
    public String getBillingUniqueId() { return billingUniqueId; }
}
