/*
 * Bundles three lists, of LimitID, CycleType and CycleLength items, behind getters and setters
 * that hand over the same list references, so edits to a returned list show here. Each list is
 * null until its setter runs.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

import java.util.ArrayList;

public class LimitParams {
    private ArrayList<LimitID> limitIDS;
    private ArrayList<CycleType> cycleTypes;
    private ArrayList<CycleLength> cycleLengths;

    public ArrayList<LimitID> getLimitIDS() {
        return limitIDS;
    }

    public void setLimitIDS(ArrayList<LimitID> limitIDS) {
        this.limitIDS = limitIDS;
    }

    public ArrayList<CycleType> getCycleTypes() {
        return cycleTypes;
    }

    public void setCycleTypes(ArrayList<CycleType> cycleTypes) {
        this.cycleTypes = cycleTypes;
    }

    public ArrayList<CycleLength> getCycleLengths() {
        return cycleLengths;
    }

    public void setCycleLengths(ArrayList<CycleLength> cycleLengths) {
        this.cycleLengths = cycleLengths;
    }
}
