package com.android.kuaipintuan.model.member;

/**
 * Parsed by AboutUsCallback. No fields, so Gson discards every key.
 */
public class AboutUs {
}
