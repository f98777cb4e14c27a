/*
 * Enum of sub-protocol operation codes; each constant stores its number as a string and returns it
 * from toString, so Get_Account_List prints as "207".
 */
package uz.fido_biznes.mobile.client.savdogar.network;

public enum Sub_protocol {
    GET_PURSE_LIST(200),
    SAVE_PURSE(201),
    RENAME_PURSE(202),
    PURSE_SET_STATE(203),
    Get_Full_Info_By_Passport(204),
    Get_Account_Report_Request_List(205),
    Add_Account_Report_Request(206),
    Get_Account_List(207),
    Unblock_Card(208),
    Reset_Pin_Unsuccess_Count(220),
    Get_Mib_Passport_List(223),
    Add_Mib_Passport(224),
    Get_Mib_Info(225),
    Delete_Mib_Account(226),
    Security_3D_Operation(229),
    GET_HUMO_INFO(230),
    Connect_Sms_Notification_To_Card(232),
    nfc_Transporter_Request(255);

    private final String id;

    Sub_protocol(int id) {
        // The string is built once here, so toString does no conversion on each call.
        this.id = String.valueOf(id);
    }

    @Override
    public String toString() {
        return this.id;
    }
}
