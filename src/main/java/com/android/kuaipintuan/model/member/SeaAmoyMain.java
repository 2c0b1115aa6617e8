package com.android.kuaipintuan.model.member;

/**
 * Parsed by SeaAmoyMainCallback. No fields, so Gson discards every key.
 */
public class SeaAmoyMain {
}
