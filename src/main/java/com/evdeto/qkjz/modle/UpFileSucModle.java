package com.evdeto.qkjz.modle;

/**
 * Reply of the file server to an upload: the stored file's URL, at the top level rather than in
 * data.
 */
public class UpFileSucModle {
    /**
     * Unlike the other replies this has no code or text to check for failure.
     */
    private String file_url;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
