package com.android.kuaipintuan.model.group;

/**
 * Parsed by CrowdFundingTasteCallback. No fields, so Gson discards every key.
 */
public class CrowdFundingTaste {
}
