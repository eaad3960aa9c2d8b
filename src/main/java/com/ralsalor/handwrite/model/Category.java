package com.ralsalor.handwrite.model;

/**
 * Holds one row of the category table, and its fields mirror that table's columns.
 */
public class Category {

	private int _id;
	private String _name;
	private String _image;

	/**
	 * The argument order matches how CategoryDBHelper reads the columns: id, name, image.
	 */
	public Category(int id, String name, String image) {
		this._id = id;
		this._name = name;
		this._image = image;
	}

	public int getId() {
		return _id;
	}

	public String getName() {
		return _name;
	}

	/**
	 * An asset path, which MainView loads as the cell's image.
	 */
	public String getImage() {
		return _image;
	}

}
