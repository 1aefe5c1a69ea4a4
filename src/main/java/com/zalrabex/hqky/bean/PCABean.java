/*
 * Models the province, city and district tree: a province has a name and cities, and a city has a
 * name and districts.
 */
package com.zalrabex.hqky.bean;

import java.util.ArrayList;
import java.util.List;

/** One province of assets/area.json with its cities and their districts. */
public class PCABean {

    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    public static class CityBean {
        private String name;
        private ArrayList<AreaBean> area;

        public String getName() {
            return name;
        }

        public ArrayList<AreaBean> getArea() {
            return area;
        }

        /**
         * Builds the district names in the order of area, so index i of the result names
         * area.get(i); area must be set, or the loop throws NullPointerException.
         */
        public ArrayList<String> getAreaNameList() {
            ArrayList<String> names = new ArrayList<>();
            for (AreaBean a : area) {
                names.add(a.getName());
            }
            return names;
        }

        /** A district; its id is what the app sends as regionId. */
        public static class AreaBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
