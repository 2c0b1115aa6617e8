/*
 * Has no fields, so Gson fills nothing and every JSON key is dropped.
 */
package com.android.kuaipintuan.model;

public class ajaxcartdata {
}
