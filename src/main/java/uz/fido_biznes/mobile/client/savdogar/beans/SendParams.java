/*
 * Keeps one process-wide SendParams that collects a report_code and a list of SimpleParam values;
 * the constructor is private, so callers reach it only through getInstance.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class SendParams implements Serializable {
private static SendParams instance;


/**
 * Starts with an empty list, so getSimpleParamList returns non-null until a setter replaces the
 * list.
 */
private SendParams(){		simpleParamList =new ArrayList<SimpleParam>();}

private static final long serialVersionUID = -7431252193070239604L;
private String report_code;
private ArrayList <SimpleParam>simpleParamList;

/**
 * Creates the instance on the first call and returns that same object afterward, so every caller
 * shares one list and one report code.
 */
public static SendParams getInstance() {
	if (instance == null) {
		instance = new SendParams();
	}
	return instance;
}

public ArrayList<SimpleParam> getSimpleParamList() {
	return simpleParamList;
}

public void setSimpleParamList(ArrayList<SimpleParam> simpleParamList) {
	this.simpleParamList = simpleParamList;
}

public String getReport_code() {
	return report_code;
}

public void setReport_code(String report_code) {
	this.report_code = report_code;
}
}
