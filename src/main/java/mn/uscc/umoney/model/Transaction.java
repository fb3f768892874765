/*
 * Gson-mapped record of one transaction from a server list. Each JSON key is bound by
 * @SerializedName and read only through plain accessors. Amounts and the passenger count arrive as
 * long and the two status codes as int; all dates, times and codes stay unparsed strings. The one
 * unexposed field, expanded, is local view state that Gson never reads or writes when unexposed
 * fields are excluded, so it starts false on each parsed instance.
 */
package mn.uscc.umoney.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Transaction {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("tranAmt")
    private long tranAmt;
    @Expose
    @SerializedName("getOnoffCd")
    private String getOnoffCd;
    @Expose
    @SerializedName("cardAftBalAmt")
    private long cardAftBalAmt;
    @Expose
    @SerializedName("tranOccrDt")
    private String tranOccrDt;
    @Expose
    @SerializedName("tranOccrTm")
    private String tranOccrTm;
    @Expose
    @SerializedName("payCardDivCd")
    private String payCardDivCd;
    @Expose
    @SerializedName("stationName")
    private String stationName;
    @Expose
    @SerializedName("lineName")
    private String lineName;
    @Expose
    @SerializedName("ebrmtApproveDt")
    private String ebrmtApproveDt;
    @Expose
    @SerializedName("lineStart")
    private String lineStart;
    @Expose
    @SerializedName("lineEnd")
    private String lineEnd;
    @Expose
    @SerializedName("PsngrCnt")
    private long psngrCnt;
    @Expose
    @SerializedName("ebarimtStatus")
    private int ebarimtStatus;
    @Expose
    @SerializedName("grgNo")
    private String grgNo;
    @Expose
    @SerializedName("ebrmtSendDt")
    private String ebrmtSendDt;
    @Expose
    @SerializedName("afterAmountType")
    private int afterAmountType;
    @Expose
    @SerializedName("tranUnqNo")
    private String tranUnqNo;

    /**
     * Not exposed, so Gson never serializes it back and a freshly parsed list starts with every
     * item collapsed.
     */
    private boolean expanded;

    public String getTranUnqNo() {
        return tranUnqNo;
    }

    public void setTranUnqNo(String tranUnqNo) {
        this.tranUnqNo = tranUnqNo;
    }

    public long getTranAmt() {
        return tranAmt;
    }

    public void setTranAmt(long tranAmt) {
        this.tranAmt = tranAmt;
    }

    public String getTranOccrDt() {
        return tranOccrDt;
    }

    public void setTranOccrDt(String tranOccrDt) {
        this.tranOccrDt = tranOccrDt;
    }

    public String getTranOccrTm() {
        return tranOccrTm;
    }

    public void setTranOccrTm(String tranOccrTm) {
        this.tranOccrTm = tranOccrTm;
    }

    public long getPsngrCnt() {
        return psngrCnt;
    }

    public void setPsngrCnt(long psngrCnt) {
        this.psngrCnt = psngrCnt;
    }

    public long getCardAftBalAmt() {
        return cardAftBalAmt;
    }

    public void setCardAftBalAmt(long cardAftBalAmt) {
        this.cardAftBalAmt = cardAftBalAmt;
    }

    public String getGetOnoffCd() {
        return getOnoffCd;
    }

    public void setGetOnoffCd(String getOnoffCd) {
        this.getOnoffCd = getOnoffCd;
    }

    public String getGrgNo() {
        return grgNo;
    }

    public void setGrgNo(String grgNo) {
        this.grgNo = grgNo;
    }

    public String getEbrmtSendDt() {
        return ebrmtSendDt;
    }

    public void setEbrmtSendDt(String ebrmtSendDt) {
        this.ebrmtSendDt = ebrmtSendDt;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Changes only this object's in-memory state; nothing here sends the change to the server.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
    public boolean isExpanded() {
        return expanded;
    }

    public String getPayCardDivCd() {
        return payCardDivCd;
    }

    public void setPayCardDivCd(String payCardDivCd) {
        this.payCardDivCd = payCardDivCd;
    }

    public String getEbrmtApproveDt() {
        return ebrmtApproveDt;
    }

    public void setEbrmtApproveDt(String ebrmtApproveDt) {
        this.ebrmtApproveDt = ebrmtApproveDt;
    }

    public String getLineStart() {
        return lineStart;
    }

    public void setLineStart(String lineStart) {
        this.lineStart = lineStart;
    }

    public String getLineEnd() {
        return lineEnd;
    }

    public void setLineEnd(String lineEnd) {
        this.lineEnd = lineEnd;
    }

    public int getEbarimtStatus() {
        return ebarimtStatus;
    }

    public void setEbarimtStatus(int ebarimtStatus) {
        this.ebarimtStatus = ebarimtStatus;
    }

    public int getAfterAmountType() {
        return afterAmountType;
    }

    public void setAfterAmountType(int afterAmountType) {
        this.afterAmountType = afterAmountType;
    }
}
