/*
 * Gson fills the private fields by reflection from the JSON keys named in each annotation, and the
 * getters only read them; nothing in the class sets a field afterwards. A key absent from the JSON
 * leaves its field at the Java default, null for the strings and 0 for the numbers, so a missing
 * status code reads as 0.
 */
package com.torleria.data.model.web;

import com.google.gson.annotations.SerializedName;

/**
 * One order of the order list, with the keys of the order detail.
 */
public final class OrderItemAPI {
	@SerializedName("uid")
	private String uid;
	@SerializedName("store_id")
	private int storeId;
	@SerializedName("store")
	private String storeName;
	/**
	 * The date arrives as a number and stays a raw double, since the getter does no conversion.
	 */
	@SerializedName("date")
	private double creationDate;
	@SerializedName("total_price_excluding_v_a_t")
	private double totalPriceExcludingVat;
	/**
	 * Both totals are read separately from the JSON, and neither is computed from the other.
	 */
	@SerializedName("total_price_including_v_a_t")
	private double totalPriceIncludingVat;
	@SerializedName("status_raw_label")
	private String statusRawLabel;
	@SerializedName("status_code")
	private int statusCode;
	@SerializedName("status_label")
	private String statusLabel;
	@SerializedName("delivery_mode")
	private int deliveryMode;
	@SerializedName("currency_code")
	private String currencyCode;

	public String getUidValue() { return uid; }
	public int getStoreIdNumber() { return storeId; }
	public String getStoreNameValue() { return storeName; }
	public double getCreationDate() { return creationDate; }
	public double getTotalPriceExcludingVatValue() { return totalPriceExcludingVat; }
	public double getTotalPriceIncludingVatValue() { return totalPriceIncludingVat; }
	public String getStatusRawLabelValue() { return statusRawLabel; }
	public int getStatusCodeValue() { return statusCode; }
	public String getStatusLabelValue() { return statusLabel; }
	public int getDeliveryModeValue() { return deliveryMode; }
	public String getCurrencyCodeValue() { return currencyCode; }
}
