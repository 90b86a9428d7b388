/*
 * Catalogs the in-app web pages, pairing each display title with a page address built by appending
 * a path to NetUrlConfig.getUrlBase(). The base is read once, when the enum class is first
 * initialized, so later changes to it do not reach these addresses. toString returns the title,
 * and the setters change the shared constant for every caller.
 */
package jalvaro.cn.date.type;

import jalvaro.cn.common.network.NetUrlConfig;

import java.io.Serializable;

public enum H5Type implements Serializable {
    USER_AGREEMENT("ACME RIDE 用户注册服务协议", NetUrlConfig.getUrlBase() + "agreement"),
    USER_SERCRET_AGREEMENT("ACME RIDE 用户隐私协议", NetUrlConfig.getUrlBase() + "secretAgreement"),
    SHARE("分享", NetUrlConfig.getUrlBase() + "switchshare"),
    SERVER("我的客服", NetUrlConfig.getUrlBase() + "service"),
    VIOLATE_REUL("违章处理规则", NetUrlConfig.getUrlBase() + "violate"),
    USER_GUIDE("驾驶指南", NetUrlConfig.getUrlBase() + "switchGuide"),
    INSURANCE_REUL("保险服务说明", NetUrlConfig.getUrlBase() + "deductibleInsurance"),
    INVITATION("邀请链接", NetUrlConfig.getUrlBase() + "invite"),
    COUPON_RULE("使用规则", NetUrlConfig.getUrlBase() + "discountRule"),
    CHARGING_GUIDE("充电说明", NetUrlConfig.getUrlBase() + "weekly/weeklyChargeDesc"),
    /**
     * AD_DETAIL and MSG_DETAIL start with an empty title and address and only carry content after
     * setName or setUrl assign one.
     */
    AD_DETAIL("", ""),
    MSG_DETAIL("", ""),
    WEEKRENT_INSURANCE_REUL("车辆免赔保险", NetUrlConfig.getUrlBase() + "weekly/weeklysafeRule"),
    WEEKLY_WEEKRENT_RULE("计价规则", NetUrlConfig.getUrlBase() + "weekly/weeklyPriceRules"),
    AUTHORIZATION_AGGREMENT("支付宝预授权说明", NetUrlConfig.getUrlBase() + "aop/agreement");

    private String url;

    private String name;

    H5Type(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public H5Type setName(String name) {
        this.name = name;
        return this;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return name;
    }
}
