/*
 * Gson target for a response whose five string fields sit at the top level beside the BaseModle
 * members, not under a data wrapper as in the other response models. Each field name must equal
 * its JSON key, because MyModelRequestCallback parses with a plain Gson instance that has no
 * naming policy.
 */
package com.evdeto.qkjz.modle;

public class ApiServerModle extends BaseModle {
    private String server_url;
    private String link_token;
    private String init_id;
    private String session_id;
    private String account_id;

    public String getServer_url() {
        return server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }

    public String getLink_token() {
        return link_token;
    }

    public void setLink_token(String link_token) {
        this.link_token = link_token;
    }

    public String getInit_id() {
        return init_id;
    }

    public void setInit_id(String init_id) {
        this.init_id = init_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }
}
