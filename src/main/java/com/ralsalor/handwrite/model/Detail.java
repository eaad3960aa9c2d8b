/*
 * Mutable holder for one row of the detail table: id, name, description, image, sound, clip and
 * the id of its category. The full constructor routes every value through its setter. The
 * no-argument constructor leaves the strings null and the ints zero until setters are called. No
 * value is checked.
 */
package com.ralsalor.handwrite.model;

public class Detail {

	private int _id;
	private String _name;
	private String _desc;
	private String _image;
	private String _sound;
	private String _clip;
	private int _category;

	public Detail() {
	}

	/**
	 * The argument order matches the column order DetailDBHelper uses when it builds a Detail from
	 * a cursor row.
	 */
	public Detail(int id, String name, String desc, String image, String sound, String clip, int category) {
		setId(id);
		setName(name);
		setDesc(desc);
		setImage(image);
		setSound(sound);
		setClip(clip);
		setCategory(category);
	}


	public void setId(int _id) {
		this._id = _id;
	}

	public int getId() {
		return _id;
	}

	public void setName(String _name) {
		this._name = _name;
	}

	public String getName() {
		return _name;
	}

	public void setDesc(String _desc) {
		this._desc = _desc;
	}

	public String getDesc() {
		return _desc;
	}

	public void setImage(String _image) {
		this._image = _image;
	}

	public String getImage() {
		return _image;
	}

	public void setSound(String _sound) {
		this._sound = _sound;
	}

	public String getSound() {
		return _sound;
	}

	public void setClip(String _clip) {
		this._clip = _clip;
	}

	public String getClip() {
		return _clip;
	}

	public void setCategory(int _category) {
		this._category = _category;
	}

	public int getCategory() {
		return _category;
	}

}
