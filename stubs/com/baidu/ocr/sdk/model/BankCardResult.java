// Stand-in for Baidu OCR's sdk.model.BankCardResult (com.baidu.ocr, not served by any registry).
package com.baidu.ocr.sdk.model;

/** A bank card recognition answer. */
public class BankCardResult extends OcrResponseResult {

    /** The kind of card. */
    public enum BankCardType {
        Unknown, Debit, Credit
    }

    protected String bankCardNumber;
    protected BankCardType bankCardType;
    protected String bankName;

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public BankCardType getBankCardType() {
        return bankCardType;
    }

    public String getBankName() {
        return bankName;
    }
}
