/*
 * Data model for a list of content items. Each item is a VideoInfo with general text fields,
 * groups of meta fields prefixed house, job, running, shop and kindergarten, an author UserInfo
 * and a list of ShopInfo entries. Every member is a private field with a plain getter and setter,
 * so the classes only store what a caller or deserializer puts in and apply no checks. VideoInfo,
 * UserInfo and ShopInfo are non-static inner classes that implement Serializable, so creating one
 * directly needs an enclosing VideoEntity instance.
 */
package com.alberia.xinfang.bean;

import java.io.Serializable;
import java.util.List;

public class VideoEntity {

    /**
     * Null until setList is called; getList returns this same reference, so edits made through it
     * change the entity.
     */
    private List<VideoInfo> list;

    /**
     * Returns null when no list has been set, so callers that iterate it must guard against that.
     */
    public List<VideoInfo> getList() {
        return list;
    }

    /**
     * Stores the given reference without copying; passing null clears the list.
     */
    public void setList(List<VideoInfo> list) {
        this.list = list;
    }

    /**
     * Non-static inner class: each instance is tied to an enclosing VideoEntity, so code that
     * creates one writes outer.new VideoInfo().
     */
    public class VideoInfo implements Serializable{
        /**
         * The pub coordinates are kept as text, while the running coordinates below are doubles,
         * so the two pairs need different handling by callers.
         */
        private String metaPubLatitude;
        private String metaPubLongitude;
        private String id;
        /**
         * Unset doubles read as 0.0 rather than null, so a missing running coordinate cannot be
         * told apart from a real zero.
         */
        private double metaRunningLatitude;
        private double metaRunningLongitude;

        /**
         * articleId is separate from id; both are strings, and the class never links them.
         */
        private String articleId;
        private String title;
        private String summary;
        /**
         * showImage, firstVideo and thumbnail are strings held as given; no format checks are
         * made.
         */
        private String showImage;
        private String firstVideo;
        private String thumbnail;
        private String text;
        /**
         * Prices, counts, stars and salary below are stored as strings, so any arithmetic or
         * sorting needs the caller to parse them first, and unset values are null.
         */
        private String metaHouseTotalPrice;
        private String metaHouseProjectValue;
        private String metaJobEducation;
        private String metaJobExperience;
        private String metaJobCompanyName;
        private String metaJobCompanyNumber;
        private String metaJobPartFull;
        private String metaRunningPhone;
        private String metaRunningStars;
        private String metaRunningTags;
        private String metaRunningAddr;
        private String metaRunningServiceTyp;
        private String metaJobSalary;
        /**
         * created is a plain string with no parsing or format check here.
         */
        private String created;
        private String commentCount;
        /**
         * detailUrl is stored unchecked, so whatever opens it must handle null or malformed
         * values.
         */
        private String detailUrl;
        /**
         * Nested author object; null when not set.
         */
        private UserInfo user;
        /**
         * Holds ShopInfo entries; null when not set, and the getter hands back this same list
         * reference.
         */
        private List<ShopInfo> serviceList;
        private String metaPubSource;
        private String metaShopPhone;
        private String metaShopShopAddress;
        private String metaKindergartenAddress;
        private String metaKindergartenPhone;

        /**
         * Every getter and setter from here down reads or writes one field directly, with no
         * copying, trimming or validation.
         */
        public String getMetaPubLatitude() {
            return metaPubLatitude;
        }

        public void setMetaPubLatitude(String metaPubLatitude) {
            this.metaPubLatitude = metaPubLatitude;
        }

        public String getMetaPubLongitude() {
            return metaPubLongitude;
        }

        public void setMetaPubLongitude(String metaPubLongitude) {
            this.metaPubLongitude = metaPubLongitude;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns 0.0 when the value was never set.
         */
        public double getMetaRunningLatitude() {
            return metaRunningLatitude;
        }

        /**
         * Takes a primitive double, so null cannot be stored and a missing value stays 0.0.
         */
        public void setMetaRunningLatitude(double metaRunningLatitude) {
            this.metaRunningLatitude = metaRunningLatitude;
        }

        public double getMetaRunningLongitude() {
            return metaRunningLongitude;
        }

        public void setMetaRunningLongitude(double metaRunningLongitude) {
            this.metaRunningLongitude = metaRunningLongitude;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getMetaRunningTags() {
            return metaRunningTags;
        }

        public void setMetaRunningTags(String metaRunningTags) {
            this.metaRunningTags = metaRunningTags;
        }

        public String getMetaRunningAddr() {
            return metaRunningAddr;
        }

        public void setMetaRunningAddr(String metaRunningAddr) {
            this.metaRunningAddr = metaRunningAddr;
        }

        public String getMetaRunningPhone() {
            return metaRunningPhone;
        }

        public void setMetaRunningPhone(String metaRunningPhone) {
            this.metaRunningPhone = metaRunningPhone;
        }

        public String getMetaRunningStars() {
            return metaRunningStars;
        }

        public void setMetaRunningStars(String metaRunningStars) {
            this.metaRunningStars = metaRunningStars;
        }

        public String getMetaRunningServiceTyp() {
            return metaRunningServiceTyp;
        }

        public void setMetaRunningServiceTyp(String metaRunningServiceTyp) {
            this.metaRunningServiceTyp = metaRunningServiceTyp;
        }

        /**
         * Returns the stored UserInfo or null; callers that read nickname or avatar through it
         * must check for null first.
         */
        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public String getMetaPubSource() {
            return metaPubSource;
        }

        public void setMetaPubSource(String metaPubSource) {
            this.metaPubSource = metaPubSource;
        }

        public String getMetaShopPhone() {
            return metaShopPhone;
        }

        public void setMetaShopPhone(String metaShopPhone) {
            this.metaShopPhone = metaShopPhone;
        }

        /**
         * Returns the list itself, not a copy, so adding or removing items changes this VideoInfo.
         */
        public List<ShopInfo> getServiceList() {
            return serviceList;
        }

        /**
         * Stores the caller's list reference as is; null is accepted.
         */
        public void setServiceList(List<ShopInfo> serviceList) {
            this.serviceList = serviceList;
        }

        public String getMetaShopShopAddress() {
            return metaShopShopAddress;
        }

        public void setMetaShopShopAddress(String metaShopShopAddress) {
            this.metaShopShopAddress = metaShopShopAddress;
        }

        public String getMetaJobEducation() {
            return metaJobEducation;
        }

        public void setMetaJobEducation(String metaJobEducation) {
            this.metaJobEducation = metaJobEducation;
        }

        public String getMetaJobExperience() {
            return metaJobExperience;
        }

        public void setMetaJobExperience(String metaJobExperience) {
            this.metaJobExperience = metaJobExperience;
        }

        public String getMetaJobPartFull() {
            return metaJobPartFull;
        }

        public void setMetaJobPartFull(String metaJobPartFull) {
            this.metaJobPartFull = metaJobPartFull;
        }

        public String getMetaJobSalary() {
            return metaJobSalary;
        }

        public void setMetaJobSalary(String metaJobSalary) {
            this.metaJobSalary = metaJobSalary;
        }

        public String getMetaJobCompanyName() {
            return metaJobCompanyName;
        }

        public void setMetaJobCompanyName(String metaJobCompanyName) {
            this.metaJobCompanyName = metaJobCompanyName;
        }

        public String getMetaJobCompanyNumber() {
            return metaJobCompanyNumber;
        }

        public void setMetaJobCompanyNumber(String metaJobCompanyNumber) {
            this.metaJobCompanyNumber = metaJobCompanyNumber;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getMetaHouseTotalPrice() {
            return metaHouseTotalPrice;
        }

        public void setMetaHouseTotalPrice(String metaHouseTotalPrice) {
            this.metaHouseTotalPrice = metaHouseTotalPrice;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getMetaHouseProjectValue() {
            return metaHouseProjectValue;
        }

        public void setMetaHouseProjectValue(String metaHouseProjectValue) {
            this.metaHouseProjectValue = metaHouseProjectValue;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }

        public String getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(String commentCount) {
            this.commentCount = commentCount;
        }

        public String getShowImage() {
            return showImage;
        }

        public void setShowImage(String showImage) {
            this.showImage = showImage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFirstVideo() {
            return firstVideo;
        }

        public void setFirstVideo(String firstVideo) {
            this.firstVideo = firstVideo;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getMetaKindergartenAddress() {
            return metaKindergartenAddress;
        }

        public void setMetaKindergartenAddress(String metaKindergartenAddress) {
            this.metaKindergartenAddress = metaKindergartenAddress;
        }

        public String getMetaKindergartenPhone() {
            return metaKindergartenPhone;
        }

        public void setMetaKindergartenPhone(String metaKindergartenPhone) {
            this.metaKindergartenPhone = metaKindergartenPhone;
        }
    }

    /**
     * Author details for a VideoInfo: a nickname and two avatar strings, all null until set. Like
     * VideoInfo, it is a non-static inner class of VideoEntity.
     */
    public class UserInfo implements Serializable{

        private String nickname;
        /**
         * originalAvatar and avatar are independent fields; setting one does not fill the other.
         */
        private String originalAvatar;
        private String avatar;

        /**
         * Plain accessors; each returns null for a field that was never set.
         */
        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getOriginalAvatar() {
            return originalAvatar;
        }

        public void setOriginalAvatar(String originalAvatar) {
            this.originalAvatar = originalAvatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }

    /**
     * One service entry in a VideoInfo's serviceList, with a title, two price strings, a type
     * string and a modified string; it is a non-static inner class like its siblings.
     */
    public class ShopInfo implements Serializable{


        /**
         * metaSvcPrice and metaSvcShopPrice are separate text values; nothing here compares or
         * parses them.
         */
        private String metaSvcPrice;
        private String title;
        private String metaSvcSvcType;
        private String metaSvcShopPrice;
        /**
         * modified is kept as raw text with no date parsing.
         */
        private String modified;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMetaSvcPrice() {
            return metaSvcPrice;
        }

        public void setMetaSvcPrice(String metaSvcPrice) {
            this.metaSvcPrice = metaSvcPrice;
        }

        public String getMetaSvcSvcType() {
            return metaSvcSvcType;
        }

        public void setMetaSvcSvcType(String metaSvcSvcType) {
            this.metaSvcSvcType = metaSvcSvcType;
        }

        public String getMetaSvcShopPrice() {
            return metaSvcShopPrice;
        }

        public void setMetaSvcShopPrice(String metaSvcShopPrice) {
            this.metaSvcShopPrice = metaSvcShopPrice;
        }

        /**
         * Returns the raw modified text, or null if it was never set.
         */
        public String getModified() {
            return modified;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }
    }

}
