/*
 * Describes one named field with a required flag, a weaker required flag, an error text and a
 * label; name and required are fixed by the constructors and have no setters.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class Tag {
String name;
/**
 * weak_required starts false and changes only through its setter, since no constructor takes it.
 */
boolean required,weak_required;
String error_text;
String label;
/**
 * error_text and label stay null until set.
 */
public Tag(boolean required, String name) {
	super();
	this.required = required;
	this.name = name;
}

public Tag(boolean required, String name, String error_text) {
	super();
	this.required = required;
	this.name = name;
	this.error_text = error_text;
}

public boolean isRequired() {
	return required;
}


public String getName() {
	return name;
}

public String getError_text() {
	return error_text;
}
public void setError_text(String error_text) {
	this.error_text = error_text;
}

public String getLabel() {
	return label;
}

public void setLabel(String label) {
	this.label = label;
}

public boolean isWeak_required() {
	return weak_required;
}

public void setWeak_required(boolean weak_required) {
	this.weak_required = weak_required;
}


}
