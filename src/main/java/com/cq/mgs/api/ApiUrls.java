/*
 * Supplies fixed page addresses for the clause screens and the base address that NetworkManager
 * builds its Retrofit client on.
 */
package com.cq.mgs.api;

public class ApiUrls {
    /**
     * Read once, when the class loads, from the system property shop.api.baseUrl, else the
     * default; Retrofit rejects a base address that does not end in a slash.
     */
    private static String apiBaseUrl = System.getProperty("shop.api.baseUrl", "https://shop.example/api/");

    public static String licenceUrl = "https://shop.example/activity/view/clause/licence.html";//许可证
    public static String serviceListUrl = "https://shop.example/activity/view/clause/ServiceList.html";//服务列表
    public static String serviceAgreementUrl = "https://shop.example/activity/view/clause/ServiceAgreement.html";//用户服务协议
    public static String legalUrl = "https://shop.example/activity/view/clause/Legal.html";//法律声明
    public static String getClauseUrl(){
        return "https://shop.example/activity/view/clause/clause.html";
    }

    static String getApiBaseUrl() {
        return apiBaseUrl;
    }
}
