package uz.fido_biznes.mobile.client.savdogar.beans;

/**
 * Saved template of type "A" (a personal account): the fields of {@link InnTemplate}. name is the
 * account number the user entered; nameIndex is the name of the service with the same contract
 * id, copied in from the payment catalogue, and stays null until then.
 */
public class PersonalAccount extends InnTemplate {
    private String nameIndex;

    public String getNameIndex() {
        return nameIndex;
    }

    public void setNameIndex(String nameIndex) {
        this.nameIndex = nameIndex;
    }
}
