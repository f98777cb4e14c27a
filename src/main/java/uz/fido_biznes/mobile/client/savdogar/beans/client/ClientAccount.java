package uz.fido_biznes.mobile.client.savdogar.beans.client;

import java.io.Serializable;
import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.beans.Account;

/**
 * The signed-in client: id, full name, the catalogue update flag of the sign-in reply and the
 * client's cards. It travels between activities as Gson JSON.
 */
public class ClientAccount implements Serializable {
    private String client_id;
    private String fio;
    /**
     * "0" keeps the cached payment catalogue, "1"/"2" download it again, "3" asks for an app update.
     */
    private String need_update;
    /**
     * The client's cards, named after the reply key so that Gson maps it too.
     */
    private ArrayList<Account> card_list;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getNeed_update() {
        return need_update;
    }

    public void setNeed_update(String need_update) {
        this.need_update = need_update;
    }

    public ArrayList<Account> getAccountArrayList() {
        return card_list;
    }

    public void setAccountArrayList(ArrayList<Account> accountArrayList) {
        this.card_list = accountArrayList;
    }
}
