/*
 * Holds the fuel-price answer: a success flag and, under map.oilCty, a price for each of h92, h95,
 * h98 and h0, with the time it was set. The classes have only getters and setters. To reach a
 * price the code must go through map and oilCty, and either is null when the answer lacks it.
 */
package com.syranex.oilv1.bean;

/**
 * Today's fuel prices of a city.
 */
public class FragOilPriceInfo {

    /**
     * False until set, like every boolean field left unset.
     */
    private boolean success;
    private MapBean map;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public MapBean getMap() {
        return map;
    }

    public void setMap(MapBean map) {
        this.map = map;
    }

    public static class MapBean {

        private OilCtyBean oilCty;

        public OilCtyBean getOilCty() {
            return oilCty;
        }

        public void setOilCty(OilCtyBean oilCty) {
            this.oilCty = oilCty;
        }

        /**
         * The price of each grade, and when it was set.
         */
        public static class OilCtyBean {

            /**
             * Prices stay Strings as sent, so they must be parsed before any sum or comparison;
             * compared as text, "7.50" sorts after "10.00".
             */
            private String h92;
            private String h95;
            private String h98;
            private String h0;
            /**
             * Kept as the string that was sent, with no parsing.
             */
            private String createtime;

            public String getH92() {
                return h92;
            }

            public void setH92(String h92) {
                this.h92 = h92;
            }

            public String getH95() {
                return h95;
            }

            public void setH95(String h95) {
                this.h95 = h95;
            }

            public String getH98() {
                return h98;
            }

            public void setH98(String h98) {
                this.h98 = h98;
            }

            public String getH0() {
                return h0;
            }

            public void setH0(String h0) {
                this.h0 = h0;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
