package com.jalletro.JuiceRecipes;

/**
 * One recipe title in the home grid: the row id, the title shown and a URL that is left empty.
 */
public class newslist {
	int id;
	String name;
	String url;

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Null until setName is called.
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUrl(String url) {
		this.url = url;
	}
}
