/*
 * Plain data holder for one row, returned by DBAdapter's queries and read through its getters by
 * the screens. The tests show id 2 at list position 1, fav set to 1 marking a row for
 * findFAVContacts, and khande 1 on the row that findKhandeContacts lists.
 */
package com.belrelor.dadashi.project.database;

import java.io.Serializable;

/**
 * One row of projectdb. Serializable, since it travels to Mataleb as the intent extra "matlab".
 */
public class Project implements Serializable {

	/**
	 * Pinned so the serialized form keeps one stream id however the fields change.
	 */
	private static final long serialVersionUID = 1L;

	private int id;
	private String onvan;
	private String matn;
	private String nevisande;
	private String tasvir;
	private int fav;
	private int khande;
	private String ezafi;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getOnvan() {
		return onvan;
	}

	public void setOnvan(String onvan) {
		this.onvan = onvan;
	}

	public String getMatn() {
		return matn;
	}

	public void setMatn(String matn) {
		this.matn = matn;
	}

	public String getNevisande() {
		return nevisande;
	}

	public void setNevisande(String nevisande) {
		this.nevisande = nevisande;
	}

	public String getTasvir() {
		return tasvir;
	}

	public void setTasvir(String tasvir) {
		this.tasvir = tasvir;
	}

	public int getFav() {
		return fav;
	}

	public void setFav(int fav) {
		this.fav = fav;
	}

	public int getKhande() {
		return khande;
	}

	public void setKhande(int khande) {
		this.khande = khande;
	}

	public String getEzafi() {
		return ezafi;
	}

	public void setEzafi(String ezafi) {
		this.ezafi = ezafi;
	}
}
