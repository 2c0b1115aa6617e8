package com.android.kuaipintuan.model.detail;

/**
 * Parsed by wchatpaydoneCallback2. No fields, so Gson discards every key.
 */
public class wchatpaydone2 {
}
