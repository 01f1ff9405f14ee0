/*
 * Describes one wallet currency as a flat, Serializable bean. Most values are held as strings,
 * including amounts, fees and flag-like fields, and this class never parses or checks them. A
 * nested CurrencyExtDataVOBean holds extra visibility settings and withdrawal data. Both classes
 * declare no serialVersionUID, so the serialization ID is computed from the class shape, and
 * adding, removing or retyping a field makes earlier serialized forms unreadable.
 */
package com.cyvobex.sparkhub.model.wallet;

import java.io.Serializable;

/**
 * ClassName: WalletCurrencyItem
 *
 */
public class WalletCurrencyItem implements Serializable {

    /**
     * The two int fields, id and status, default to 0 when never set, so 0 cannot be told apart
     * from a missing value; every other field defaults to null.
     */
    private int id;
    private String name;
    private String fullName;
    private String logo;
    private String linkEn;
    private String linkCn;
    private int status;
    private String remark;
    /**
     * The flag-like fields pauseTransfer, pauseDeposit, isDel, isFrozen and supportAccountMining
     * are plain strings. Any comparison against expected values happens in the callers.
     */
    private String pauseTransfer;
    private String pauseDeposit;
    private String isDel;
    private String gmtCreate;
    private String gmtModify;
    /**
     * The amount and fee fields are strings, so callers must parse them before doing arithmetic
     * and must handle null or non-numeric text themselves.
     */
    private String extractAmount;
    private String bigMinerExtractAmount;
    private String minExtractAmount;
    private String extractFee;
    /**
     * The notice texts come in Zh and En pairs, and the class does nothing to pick between them.
     */
    private String transferNoticeZh;
    private String transferNoticeEn;
    private String depositNoticeZh;
    private String depositNoticeEn;
    private String supportAccountMining;
    /**
     * This field is serialized along with the outer object, which is why the nested class must
     * also implement Serializable; a non-serializable value here would make serialization fail
     * with NotSerializableException.
     */
    private CurrencyExtDataVOBean currencyExtDataVO;
    private String validator;

    /**
     * These accessors come before the isFrozen field they use. Java allows members in any order,
     * so this placement has no effect.
     */
    public String getIsFrozen() {
        return isFrozen;
    }

    public void setIsFrozen(String isFrozen) {
        this.isFrozen = isFrozen;
    }

    private String isFrozen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLinkEn() {
        return linkEn;
    }

    public void setLinkEn(String linkEn) {
        this.linkEn = linkEn;
    }

    public String getLinkCn() {
        return linkCn;
    }

    public void setLinkCn(String linkCn) {
        this.linkCn = linkCn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPauseTransfer() {
        return pauseTransfer;
    }

    public void setPauseTransfer(String pauseTransfer) {
        this.pauseTransfer = pauseTransfer;
    }

    public String getPauseDeposit() {
        return pauseDeposit;
    }

    public void setPauseDeposit(String pauseDeposit) {
        this.pauseDeposit = pauseDeposit;
    }

    public String getIsDel() {
        return isDel;
    }

    public void setIsDel(String isDel) {
        this.isDel = isDel;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getGmtModify() {
        return gmtModify;
    }

    public void setGmtModify(String gmtModify) {
        this.gmtModify = gmtModify;
    }

    public String getExtractAmount() {
        return extractAmount;
    }

    public void setExtractAmount(String extractAmount) {
        this.extractAmount = extractAmount;
    }

    public String getBigMinerExtractAmount() {
        return bigMinerExtractAmount;
    }

    public void setBigMinerExtractAmount(String bigMinerExtractAmount) {
        this.bigMinerExtractAmount = bigMinerExtractAmount;
    }

    public String getMinExtractAmount() {
        return minExtractAmount;
    }

    public void setMinExtractAmount(String minExtractAmount) {
        this.minExtractAmount = minExtractAmount;
    }

    public String getExtractFee() {
        return extractFee;
    }

    public void setExtractFee(String extractFee) {
        this.extractFee = extractFee;
    }

    public String getTransferNoticeZh() {
        return transferNoticeZh;
    }

    public void setTransferNoticeZh(String transferNoticeZh) {
        this.transferNoticeZh = transferNoticeZh;
    }

    public String getTransferNoticeEn() {
        return transferNoticeEn;
    }

    public void setTransferNoticeEn(String transferNoticeEn) {
        this.transferNoticeEn = transferNoticeEn;
    }

    public String getDepositNoticeZh() {
        return depositNoticeZh;
    }

    public void setDepositNoticeZh(String depositNoticeZh) {
        this.depositNoticeZh = depositNoticeZh;
    }

    public String getDepositNoticeEn() {
        return depositNoticeEn;
    }

    public void setDepositNoticeEn(String depositNoticeEn) {
        this.depositNoticeEn = depositNoticeEn;
    }

    public String getSupportAccountMining() {
        return supportAccountMining;
    }

    public void setSupportAccountMining(String supportAccountMining) {
        this.supportAccountMining = supportAccountMining;
    }

    public CurrencyExtDataVOBean getCurrencyExtDataVO() {
        return currencyExtDataVO;
    }

    public void setCurrencyExtDataVO(CurrencyExtDataVOBean currencyExtDataVO) {
        this.currencyExtDataVO = currencyExtDataVO;
    }

    public String getValidator() {
        return validator;
    }

    public void setValidator(String validator) {
        this.validator = validator;
    }

    @Override
    public String toString() {
        // Prints isFrozen first and then the other fields. The amount, fee, nested-object and
        // validator values have no quotes around them, so a null shows as null and an empty string
        // shows as nothing.
        return "WalletCurrencyItem{" +
                "isFrozen='" + isFrozen + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", fullName='" + fullName + '\'' +
                ", logo='" + logo + '\'' +
                ", linkEn='" + linkEn + '\'' +
                ", linkCn='" + linkCn + '\'' +
                ", status=" + status +
                ", remark='" + remark + '\'' +
                ", pauseTransfer='" + pauseTransfer + '\'' +
                ", pauseDeposit='" + pauseDeposit + '\'' +
                ", isDel='" + isDel + '\'' +
                ", gmtCreate='" + gmtCreate + '\'' +
                ", gmtModify='" + gmtModify + '\'' +
                ", extractAmount=" + extractAmount +
                ", bigMinerExtractAmount=" + bigMinerExtractAmount +
                ", minExtractAmount=" + minExtractAmount +
                ", extractFee=" + extractFee +
                ", transferNoticeZh='" + transferNoticeZh + '\'' +
                ", transferNoticeEn='" + transferNoticeEn + '\'' +
                ", depositNoticeZh='" + depositNoticeZh + '\'' +
                ", depositNoticeEn='" + depositNoticeEn + '\'' +
                ", supportAccountMining='" + supportAccountMining + '\'' +
                ", currencyExtDataVO=" + currencyExtDataVO +
                ", validator=" + validator +
                '}';
    }

    /**
     * Holds extra per-currency settings: four visibility strings, a free withdrawal count and a
     * large amount string. It is Serializable so that the outer bean can be serialized with it.
     */
    public static class CurrencyExtDataVOBean implements Serializable {

        private String walletVisible;
        private String websiteVisible;
        private String demandIncomeVisible;
        private String exchangeUsdtVisible;
        /**
         * Defaults to 0 when not set, so a missing count reads the same as zero free withdrawals.
         */
        private int freeWithdrawalTimes;

        public String getWalletVisible() {
            return walletVisible;
        }

        public void setWalletVisible(String walletVisible) {
            this.walletVisible = walletVisible;
        }

        public String getWebsiteVisible() {
            return websiteVisible;
        }

        public void setWebsiteVisible(String websiteVisible) {
            this.websiteVisible = websiteVisible;
        }

        public String getDemandIncomeVisible() {
            return demandIncomeVisible;
        }

        public void setDemandIncomeVisible(String demandIncomeVisible) {
            this.demandIncomeVisible = demandIncomeVisible;
        }

        public String getExchangeUsdtVisible() {
            return exchangeUsdtVisible;
        }

        public void setExchangeUsdtVisible(String exchangeUsdtVisible) {
            this.exchangeUsdtVisible = exchangeUsdtVisible;
        }

        @Override
        public String toString() {
            // Includes only the four visibility strings, so freeWithdrawalTimes and largeAmount do
            // not appear in logged output.
            return "CurrencyExtDataVOBean{" +
                    "walletVisible='" + walletVisible + '\'' +
                    ", websiteVisible='" + websiteVisible + '\'' +
                    ", demandIncomeVisible='" + demandIncomeVisible + '\'' +
                    ", exchangeUsdtVisible='" + exchangeUsdtVisible + '\'' +
                    '}';
        }

        public int getFreeWithdrawalTimes() {
            return freeWithdrawalTimes;
        }

        public void setFreeWithdrawalTimes(int freeWithdrawalTimes) {
            this.freeWithdrawalTimes = freeWithdrawalTimes;
        }

        /**
         * Declared below the methods that come before it, which does not change behavior. Like the
         * other amount fields, it is text that callers must parse.
         */
        private String largeAmount;

        public String getLargeAmount() {
            return largeAmount;
        }

        public void setLargeAmount(String largeAmount) {
            this.largeAmount = largeAmount;
        }
    }
}
