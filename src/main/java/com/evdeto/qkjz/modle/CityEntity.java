package com.evdeto.qkjz.modle;

/**
 * One city of the city list. toString gives the name, which the picker shows.
 */
public class CityEntity {
    private String city_name;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    /**
     * The picker shows whatever this returns, so it must stay the bare name.
     */
    @Override
    public String toString() {
        return city_name;
    }
}
