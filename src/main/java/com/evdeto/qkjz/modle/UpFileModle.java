/*
 * Gson target for the upload token response: data carries upload_token and file_server as plain
 * strings, neither checked here.
 */
package com.evdeto.qkjz.modle;

public class UpFileModle extends BaseModle {

    /**
     * Null when the response has no data key, so callers must check getData before reading either
     * string.
     */
    private UpFile data;

    public UpFile getData() {
        return data;
    }

    public void setData(UpFile data) {
        this.data = data;
    }

    public class UpFile{
        private String upload_token;
        private String file_server;

        public String getUpload_token() {
            return upload_token;
        }

        public void setUpload_token(String upload_token) {
            this.upload_token = upload_token;
        }

        public String getFile_server() {
            return file_server;
        }

        public void setFile_server(String file_server) {
            this.file_server = file_server;
        }
    }
}
