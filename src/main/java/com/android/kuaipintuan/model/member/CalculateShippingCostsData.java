package com.android.kuaipintuan.model.member;

/**
 * Parsed by ajaxCalculateShippingCostsCallback. No fields, so Gson discards every key.
 */
public class CalculateShippingCostsData {
}
