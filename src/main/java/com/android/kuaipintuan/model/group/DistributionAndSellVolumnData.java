package com.android.kuaipintuan.model.group;

/**
 * Parsed by DistributionAndSellVolumnCallback. No fields, so Gson discards every key.
 */
public class DistributionAndSellVolumnData {
}
