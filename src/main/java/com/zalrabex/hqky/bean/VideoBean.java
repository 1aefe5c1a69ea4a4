/*
 * Holds a list of video entries, each with a storage key, a small picture, a title and a creation
 * time, and makes both the list and each entry Parcelable. VideoBean writes its list with
 * writeTypedList and reads it back through ResultBean.CREATOR, so each entry goes through
 * ResultBean's own write and read.
 */
package com.zalrabex.hqky.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable so the home tab can hand the whole list to VideoListActivity (the list only: code and
 * msg are read before).
 */
public class VideoBean extends BaseBean implements Parcelable {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    protected VideoBean(Parcel in) {
        // createTypedArrayList pairs with writeTypedList below and gives back null when a null
        // list was written.
        result = in.createTypedArrayList(ResultBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(result);
    }

    @Override
    public int describeContents() {
        // 0: no file descriptors among the contents.
        return 0;
    }

    /**
     * Android looks up this public static final CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<VideoBean> CREATOR = new Creator<VideoBean>() {
        @Override
        public VideoBean createFromParcel(Parcel in) {
            return new VideoBean(in);
        }

        @Override
        public VideoBean[] newArray(int size) {
            return new VideoBean[size];
        }
    };

    public static class ResultBean implements Parcelable {
        private String ossKey;
        private String smallPic;
        private String title;
        private String createTime;

        public String getOssKey() {
            return ossKey;
        }

        /**
         * ossKey and smallPic can be replaced after the entry is built; title and createTime
         * cannot.
         */
        public void setOssKey(String ossKey) {
            this.ossKey = ossKey;
        }

        public String getSmallPic() {
            return smallPic;
        }

        public void setSmallPic(String smallPic) {
            this.smallPic = smallPic;
        }

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }

        /**
         * Reads the four strings in exactly the order writeToParcel writes them; adding or
         * reordering a field needs the same change in both.
         */
        protected ResultBean(Parcel in) {
            ossKey = in.readString();
            smallPic = in.readString();
            title = in.readString();
            createTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(ossKey);
            dest.writeString(smallPic);
            dest.writeString(title);
            dest.writeString(createTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel in) {
                return new ResultBean(in);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }
}
