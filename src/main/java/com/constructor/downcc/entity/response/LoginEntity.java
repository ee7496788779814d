/*
 * Models the login reply as the shared envelope plus a token. The user fields sit in the nested
 * DataBean, where only name and phone have setters, so the other user fields come only from the
 * reply.
 */
package com.constructor.downcc.entity.response;

import com.constructor.downcc.entity.CommonResponse;

import java.io.Serializable;

/**
 * The login reply: the common reply with the user as its data, and the token beside it.
 */
public class LoginEntity extends CommonResponse<LoginEntity.DataBean> {
    private static final long serialVersionUID = 1L;

    /**
     * Read from the envelope's top level, beside the user data rather than inside it.
     */
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String id;
        private String name;
        private String phone;
        private Integer role;//1 签单员 2 管理员
        private String company;
        private String workPlaceId;
        private String workPlaceName;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * Boxed, so a reply without role gives null. Unboxing that null to compare it with an int
         * throws NullPointerException.
         */
        public Integer getRole() {
            return role;
        }

        public String getCompany() {
            return company;
        }

        public String getWorkPlaceId() {
            return workPlaceId;
        }

        public String getWorkPlaceName() {
            return workPlaceName;
        }
    }
}
