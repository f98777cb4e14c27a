package uz.fido_biznes.mobile.client.savdogar.beans;

import java.io.Serializable;

/**
 * Element type of SendParams' parameter list. Nothing in the app fills or reads such a parameter,
 * so the class carries no fields. Serializable because SendParams is.
 */
public class SimpleParam implements Serializable {
}
