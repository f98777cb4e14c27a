package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * Element type of LimitParams' cycle length list. The limit parameters reply has no cycle lengths
 * (the form always sends a length of 1), so nothing fills or reads one and the class carries no
 * fields.
 */
public class CycleLength {
}
