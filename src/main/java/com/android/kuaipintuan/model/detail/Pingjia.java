package com.android.kuaipintuan.model.detail;

/**
 * Parsed by PingjiaCallback. No fields, so Gson discards every key.
 */
public class Pingjia {
}
