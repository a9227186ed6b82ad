/*
 * Holds one recipe row: its id, title, body text and image base name. DataBaseHelper fills it
 * through the setters, or the four-argument constructor sets all four at once.
 */
package com.jalletro.JuiceRecipes;

public class Detail {
	/**
	 * Base name without extension; WebviewActivity adds the asset prefix and ".jpg".
	 */
	String img_name;
	  public String getImg_name() {
		return img_name;
	}
	public void setImg_name(String img_name) {
		this.img_name = img_name;
	}
	public Detail() {
		
	}
	 public Detail(int titleID, String totkeTitle, String totke,String img_name) {
			this.titleID = titleID;
			this.totkeTitle = totkeTitle;
			this.totke = totke;
			this.img_name=img_name;
		}
	 int titleID;
	    public int getTitleID() {
			return titleID;
		}
		public void setTitleID(int titleID) {
			this.titleID = titleID;
		}
		public String getTotkeTitle() {
			return totkeTitle;
		}
		public void setTotkeTitle(String totkeTitle) {
			this.totkeTitle = totkeTitle;
		}
		String totkeTitle;
	    public String getTotke() {
			return totke;
		}
		public void setTotke(String totke) {
			this.totke = totke;
		}
		String totke;
	   
	
}
