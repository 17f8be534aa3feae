// Stand-in for the Megvii ID-card SDK's result types (not in the tree): the outcome of one scan.
package com.megvii.faceidiol.sdk.result;

public class IdCardResult {
    private int resultCode;
    private String resultMessage;
    private String bizNo;
    private IdCardDetail detail;

    public IdCardResult() {
    }

    public IdCardResult(int resultCode, String resultMessage, String bizNo) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
        this.bizNo = bizNo;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public String getBizNo() {
        return bizNo;
    }

    public void setBizNo(String bizNo) {
        this.bizNo = bizNo;
    }

    public IdCardDetail getDetail() {
        return detail;
    }

    public void setDetail(IdCardDetail detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "IdCardResult{resultCode=" + resultCode + ", resultMessage=" + resultMessage + ", bizNo=" + bizNo
                + ", detail=" + detail + "}";
    }
}
