/*
 * Describes one remittance type by id, name, description and image name, and carries the list of
 * CurrencyRate entries that belongs to it.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.util.ArrayList;

public class RemittanceType {
	/**
	 * Fields have package access, so other classes in this package can read and write them without
	 * the accessors.
	 */
	ArrayList<CurrencyRate> currencyRates;
	String remittance_type_name;
	String remittance_type_id;
	/**
	 * Two String fields share one declaration; both start null.
	 */
	String remittance_descript,remittance_image_name;
	public ArrayList<CurrencyRate> getCurrencyRates() {
		return currencyRates;
	}
	/**
	 * Keeps the caller's list object itself, so later edits to that list show here.
	 */
	public void setCurrencyRates(ArrayList<CurrencyRate> currencyRate) {
		this.currencyRates = currencyRate;
	}
	public String getRemittance_type_name() {
		return remittance_type_name;
	}
	public void setRemittance_type_name(String remittance_name) {
		this.remittance_type_name = remittance_name;
	}
	public String getRemittance_type_id() {
		return remittance_type_id;
	}
	public void setRemittance_type_id(String remittance_id) {
		this.remittance_type_id = remittance_id;
	}
	public String getRemittance_descript() {
		return remittance_descript;
	}
	public void setRemittance_descript(String remittance_descript) {
		this.remittance_descript = remittance_descript;
	}
	public String getRemittance_image_name() {
		return remittance_image_name;
	}
	public void setRemittance_image_name(String remittance_image_name) {
		this.remittance_image_name = remittance_image_name;
	}

	
	
	
	
}
