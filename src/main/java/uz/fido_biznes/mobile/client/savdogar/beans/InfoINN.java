/*
 * Holds one record of 25 String fields with no access modifier, each paired with a getter and
 * setter that copy the value as given. All fields start null, nothing validates or links them, and
 * their names begin with a capital letter, so any name-based mapper must use that exact spelling.
 */
package uz.fido_biznes.mobile.client.savdogar.beans;

public class InfoINN {

    /**
     * Package-private fields can be read and written directly by other classes in this package,
     * bypassing the accessors, so a change to accessor behaviour would not cover those uses.
     */
    String Address;
    String Passorg;
    String Zipcode;
    /**
     * Birthdate, Passdate, Tindate and Datemodify are plain text; no date format is enforced, and
     * comparing them as strings only works if all share one fixed-width layout.
     */
    String Birthdate;
    String Datemodify;
    String Duty;
    String Firstname;
    String Isitd;
    String Middlename;
    String Passdate;
    String Passnumber;
    String Passseries;
    /**
     * Personalnum, Passseries and Passnumber are text, so leading zeros are preserved where a
     * numeric type would lose them.
     */
    String Personalnum;
    String Phone;
    /**
     * Sex and Sexname are set separately, so nothing keeps them in step.
     */
    String Sex;
    String Sexname;
    String Surname;
    String Tin;
    String Tindate;
    /**
     * Each Ns10, Ns11 and Ns13 code field has a matching name field; they are stored
     * independently, so one can be updated without the other.
     */
    String Ns10code;
    String Ns10name;
    String Ns11code;
    String Ns11name;
    String Ns13code;
    String Ns13name;

    public String getTin() {
        return Tin;
    }

    /**
     * Setters assign the capitalized field directly; the lower-case parameter does not shadow it,
     * so no this. prefix is needed. Renaming a parameter to match its field would turn the line
     * into a self-assignment and drop the value.
     */
    public void setTin(String tin) {
        Tin = tin;
    }

    public String getNs10code() {
        return Ns10code;
    }

    public void setNs10code(String ns10code) {
        Ns10code = ns10code;
    }

    public String getNs10name() {
        return Ns10name;
    }

    public void setNs10name(String ns10name) {
        Ns10name = ns10name;
    }

    public String getNs11code() {
        return Ns11code;
    }

    public void setNs11code(String ns11code) {
        Ns11code = ns11code;
    }

    public String getNs11name() {
        return Ns11name;
    }

    public void setNs11name(String ns11name) {
        Ns11name = ns11name;
    }

    public String getSurname() {
        return Surname;
    }

    public void setSurname(String surname) {
        Surname = surname;
    }

    public String getFirstname() {
        return Firstname;
    }

    public void setFirstname(String firstname) {
        Firstname = firstname;
    }

    public String getMiddlename() {
        return Middlename;
    }

    public void setMiddlename(String middlename) {
        Middlename = middlename;
    }

    public String getBirthdate() {
        return Birthdate;
    }

    public void setBirthdate(String birthdate) {
        Birthdate = birthdate;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getSexname() {
        return Sexname;
    }

    public void setSexname(String sexname) {
        Sexname = sexname;
    }

    public String getPassseries() {
        return Passseries;
    }

    public void setPassseries(String passseries) {
        Passseries = passseries;
    }

    public String getPassnumber() {
        return Passnumber;
    }

    public void setPassnumber(String passnumber) {
        Passnumber = passnumber;
    }

    public String getPassdate() {
        return Passdate;
    }

    public void setPassdate(String passdate) {
        Passdate = passdate;
    }

    public String getPassorg() {
        return Passorg;
    }

    public void setPassorg(String passorg) {
        Passorg = passorg;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getNs13code() {
        return Ns13code;
    }

    public void setNs13code(String ns13code) {
        Ns13code = ns13code;
    }

    public String getNs13name() {
        return Ns13name;
    }

    public void setNs13name(String ns13name) {
        Ns13name = ns13name;
    }

    public String getTindate() {
        return Tindate;
    }

    public void setTindate(String tindate) {
        Tindate = tindate;
    }

    public String getDatemodify() {
        return Datemodify;
    }

    public void setDatemodify(String datemodify) {
        Datemodify = datemodify;
    }

    public String getIsitd() {
        return Isitd;
    }

    public void setIsitd(String isitd) {
        Isitd = isitd;
    }

    public String getDuty() {
        return Duty;
    }

    public void setDuty(String duty) {
        Duty = duty;
    }

    public String getPersonalnum() {
        return Personalnum;
    }

    public void setPersonalnum(String personalnum) {
        Personalnum = personalnum;
    }
}
