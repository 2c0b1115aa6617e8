package com.android.kuaipintuan.enums;

/**
 * The places a home navigation entry can lead to inside MainActivity (MainActivity.JumptoSameCity).
 * Each one's regmatch is the pattern of the entry names that lead there.
 */
public enum EJumpStatus {
    /** "附近商家": the shops near the user. */
    ENearbyStore("附近商家"),
    /** "同城", "同城购", "同城商品", "同城新零售": the same-city goods. */
    EnumSameCity("同城.*");

    private final String regmatch;

    EJumpStatus(String regmatch) {
        this.regmatch = regmatch;
    }

    public String getRegmatch() {
        return regmatch;
    }
}
