/*
 * Holds a reply whose result is a list of picture entries, each with a full picture and a small
 * one; both can be replaced after the bean is built.
 */
package com.zalrabex.hqky.bean;

import java.util.List;

public class HomeProBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String pic;
        private String smallPic;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getSmallPic() {
            return smallPic;
        }

        public void setSmallPic(String smallPic) {
            this.smallPic = smallPic;
        }
    }
}
