package com.android.kuaipintuan.model.group;

/**
 * Parsed by AdPictureDataCallback. No fields, so Gson discards every key.
 */
public class AdPictureData {
}
