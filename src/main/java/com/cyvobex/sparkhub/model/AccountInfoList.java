/*
 * Holds one account payload: three lists of account entries, each with its own element type, plus
 * a default account and a default miner. Gson fills the private fields by name, so renaming a
 * field changes which JSON key it reads.
 */
package com.cyvobex.sparkhub.model;

import java.util.List;

public class AccountInfoList {

    /**
     * This list and the two below stay null when their key is missing from the response, so
     * callers must check before iterating.
     */
    private List<MineMinerAccountInfo> accountList;
    private List<AttentionMinerAccountInfo> observerList;
    private List<AnonymousAttentionAccountInfo> followList;
    private DefaultAccountInfo defaultAccount;
    private MinerBean defaultMiner;

    public List<MineMinerAccountInfo> getAccountList() {
        return accountList;
    }

    public void setAccountList(List<MineMinerAccountInfo> accountList) {
        this.accountList = accountList;
    }

    public List<AttentionMinerAccountInfo> getObserverList() {
        return observerList;
    }

    public void setObserverList(List<AttentionMinerAccountInfo> observerList) {
        this.observerList = observerList;
    }

    public List<AnonymousAttentionAccountInfo> getFollowList() {
        return followList;
    }

    public void setFollowList(List<AnonymousAttentionAccountInfo> followList) {
        this.followList = followList;
    }

    public DefaultAccountInfo getDefaultAccount() {
        return defaultAccount;
    }

    public void setDefaultAccount(DefaultAccountInfo defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    public MinerBean getDefaultMiner() {
        return defaultMiner;
    }

    public void setDefaultMiner(MinerBean defaultMiner) {
        this.defaultMiner = defaultMiner;
    }

    @Override
    public String toString() {
        // Each list prints through its elements' own toString. MinerBean has no override, so
        // defaultMiner shows only a class name and hash.
        return "AccountInfoList{" +
                "accountList=" + accountList +
                ", observerList=" + observerList +
                ", followList=" + followList +
                ", defaultAccount=" + defaultAccount +
                ", defaultMiner=" + defaultMiner +
                '}';
    }
}
