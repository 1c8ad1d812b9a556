/*
 * Gson target for the index response: the BaseModle members plus a data object whose nine fields
 * carry banners, a popup ad, navigation entries, topic images, tag groups and several plain
 * strings. Callers go through getData and then the Index getters. Any list or object the JSON
 * leaves out comes back as null rather than empty, so each one needs a null check.
 */
package com.evdeto.qkjz.modle;

import java.util.List;

public class IndexModle extends BaseModle {

    /**
     * Null when the JSON has no data key.
     */
    private Index data;

    public Index getData() {
        return data;
    }

    public void setData(Index data) {
        this.data = data;
    }

    /**
     * A non-static inner class; Gson fills it from the data object by matching field names.
     */
    public class Index {
        private List<IndexBannerModle> banner_image_list;

        private IndexAdModle popup_ads_image;

        /**
         * Kept as raw strings; nothing here interprets or matches them.
         */
        private List<String> hide_web_titles;

        /**
         * A colour held as a string; it is not parsed or checked here, so a malformed value only
         * fails where it is used.
         */
        private String web_top_color;

        private String yx_menu_url;

        private String hot_search;

        private List<IndexNavModle> nav_list;

        private List<IndexImgModle> topic_image_list;

        private List<ImdexTagGroup> tag_group;

        public List<String> getHide_web_titles() {
            return hide_web_titles;
        }

        public void setHide_web_titles(List<String> hide_web_titles) {
            this.hide_web_titles = hide_web_titles;
        }

        public String getWeb_top_color() {
            return web_top_color;
        }

        public void setWeb_top_color(String web_top_color) {
            this.web_top_color = web_top_color;
        }

        public String getYx_menu_url() {
            return yx_menu_url;
        }

        public void setYx_menu_url(String yx_menu_url) {
            this.yx_menu_url = yx_menu_url;
        }

        public String getHot_search() {
            return hot_search;
        }

        public void setHot_search(String hot_search) {
            this.hot_search = hot_search;
        }

        public List<IndexNavModle> getNav_list() {
            return nav_list;
        }

        public void setNav_list(List<IndexNavModle> nav_list) {
            this.nav_list = nav_list;
        }

        public List<IndexImgModle> getTopic_image_list() {
            return topic_image_list;
        }

        public void setTopic_image_list(List<IndexImgModle> topic_image_list) {
            this.topic_image_list = topic_image_list;
        }

        public List<ImdexTagGroup> getTag_group() {
            return tag_group;
        }

        public void setTag_group(List<ImdexTagGroup> tag_group) {
            this.tag_group = tag_group;
        }

        public List<IndexBannerModle> getBanner_image_list() {
            return banner_image_list;
        }

        public void setBanner_image_list(List<IndexBannerModle> banner_image_list) {
            this.banner_image_list = banner_image_list;
        }

        public IndexAdModle getPopup_ads_image() {
            return popup_ads_image;
        }

        public void setPopup_ads_image(IndexAdModle popup_ads_image) {
            this.popup_ads_image = popup_ads_image;
        }
    }
}
