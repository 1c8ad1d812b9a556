package com.evdeto.qkjz.modle;

import java.util.List;

/**
 * City list response. data, and the list inside it, may be null.
 */
public class HomeCitylModle extends BaseModle {
    private HomeCity data;

    public HomeCity getData() {
        return data;
    }

    public void setData(HomeCity data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every HomeCity belongs to an enclosing HomeCitylModle instance.
     */
    public class HomeCity {
        private List<CityEntity> city_list;

        public List<CityEntity> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<CityEntity> city_list) {
            this.city_list = city_list;
        }
    }
}
