/*
 * Holds shared string constants: result keys, request field names, sales channel and source codes,
 * risk and pay-mode codes, and a sample user document. Every member is a public static final
 * String, and the private constructor blocks instances, so the class is only referenced
 * statically. Several names share one value, so they are interchangeable wherever the string is
 * compared.
 */
package com.jalnerix.util;

/**
 * 记录字典值或链接
 */
public class BaseDictConstant {
    private BaseDictConstant() {
    }

    public static final String SUCCESS = "success";
    public static final String MESSAGE = "message";
    public static final String RESULT = "result";
    public static final String FLAG = "flag";

    public static final String N3S = "N3S";
    public static final String NUMBER = "999999";

    //全局变量
    public static final String GLOBAL_INPUT = "globalInput";

    //销售机构代码，代码
    public static final String ORGAN_ID = "organ_id";
    //险种代码，代码
    public static final String PRODUCT_CODE = "product_code";
    //产品编号，代码
    public static final String PRODUCT_NO = "product_no";
    //销售渠道
    public static final String CHANNEL_NO = "channel_no";

    /**
     * The eight sales channel codes are one or two capital letters; "I" is also the saleChannel
     * value inside BEZEL_USER.
     */
    public static final String SALES_CHANNEL_I = "I";
    public static final String SALES_CHANNEL_PA = "PA";
    public static final String SALES_CHANNEL_B = "B";
    public static final String SALES_CHANNEL_OA = "OA";
    public static final String SALES_CHANNEL_SP = "SP";
    public static final String SALES_CHANNEL_BS = "BS";
    public static final String SALES_CHANNEL_G = "G";
    public static final String SALES_CHANNEL_PH = "PH";

    /**
     * Source codes are digit strings, not numbers, so they must be compared with equals against
     * text such as "2".
     */
    public static final String SOURCE_LIFE=   "1";
    public static final String SOURCE_GI=    "2";
    public static final String SOURCE_CLOUD=      "3";

    public static final String RISK_TYPE_P = "P";
    public static final String RISK_TYPE_D = "D";

    public static final String RISK_DETAIL = "riskDetail";

    public static final String RISK_CLASSIFY = "risk_classify";
    public static final String RISK_CLASSIFY_202 = "202";
    public static final String RISK_CLASSIFY_904 = "904";

    /**
     * RISK_TYPE_M and PAY_MODE_M both hold "M", so a bare "M" cannot tell which meaning was
     * intended; compare against the constant that fits the field being read.
     */
    public static final String RISK_TYPE_M = "M";
    public static final String RISK_CODE = "risk_code";
    public static final String N_LIABILITY = "n_liability";
    public static final String B_INSURE_YEAR = "insure_year";
    public static final String BEFOREYEAR_AGES = "beforeYear_ages";
    /**
     * BEFOREYEAR_AGE and B_BEFOREYEAR_AGE hold the same "beforeyear_age", while BEFOREYEAR_AGES
     * differs in case and ends in s, so these three names match two distinct keys.
     */
    public static final String BEFOREYEAR_AGE = "beforeyear_age";
    public static final String B_INSURE_AGE = "insure_age";
    public static final String B_BEFOREYEAR_AGE = "beforeyear_age";
    public static final String RULE_LIST = "ruleList";
    public static final String RULE_INFO = "rule_info";
    /**
     * These B_ names do not echo their values: B_RECEIVE_AMOUNT is the key "part_get" and
     * B_ADD_AMOUNT is "add_premium".
     */
    public static final String B_RECEIVE_AMOUNT = "part_get";
    public static final String B_ADD_AMOUNT = "add_premium";
    public static final String PAY_MODE_M = "M";
    public static final String PAY_MODE_Y = "Y";
    public static final String GI = "GI";

    /**
     * Same text as the *.json URL pattern mapped in FilterConfig, which writes it as its own
     * literal rather than using this constant.
     */
    public static final String JSON = "*.json";

    public static final String BENEFIT = "benefit";


    /**
     * A JSON text whose single top-level key equals the GLOBAL_INPUT value and holds one
     * operator's login and branch fields. Several fields appear twice, in a capitalised and a
     * lower camel case spelling, such as ManageCom and manageCom or OpName and opName, so a reader
     * binding either spelling finds a value.
     */
    public static final String BEZEL_USER="{\n" +
            "\t\"globalInput\": {\n" +
            "            \"Operator\": \"10000000000001\",\n" +
            "            \"ManageCom\": \"120000\",\n" +
            "            \"ComCode\": \"天津市分公司\",\n" +
            "            \"Lang\": null,\n" +
            "            \"PwdErrCount\": 0,\n" +
            "            \"LastLogoTime\": 0,\n" +
            "            \"logoflag\": false,\n" +
            "            \"CustomCode\": null,\n" +
            "            \"OpName\": \"测试\",\n" +
            "            \"OpTele\": null,\n" +
            "            \"ManageAdd\": null,\n" +
            "            \"salecode\": \"120101\",\n" +
            "            \"saleChannel\": \"I\",\n" +
            "            \"SConnectFlag\": false,\n" +
            "            \"cityBranchNo\": \"120000\",\n" +
            "            \"PractCode\": null,\n" +
            "            \"isToElife\": null,\n" +
            "            \"operatorBranchName\": null,\n" +
            "            \"idNo\": \"000000000000000000\",\n" +
            "            \"t01probationdate\": null,\n" +
            "            \"sessionid\": null,\n" +
            "            \"cityBranchName\": \"天津市分公司\",\n" +
            "            \"townBranchName\": \"城区团险一支公司\",\n" +
            "            \"view\": null,\n" +
            "            \"firstLoginTime\": \"1589862638273\",\n" +
            "            \"operatorActrank\": null,\n" +
            "            \"operatorActrankName\": null,\n" +
            "            \"operatorSex\": \"F\",\n" +
            "            \"gstCurrentCode\": null,\n" +
            "            \"gstCurrentName\": null,\n" +
            "            \"gstChannel\": null,\n" +
            "            \"gstUsername\": null,\n" +
            "            \"officeNo\": \"120107998003\",\n" +
            "            \"officeName\": \"盘山县陆家乡职场\",\n" +
            "            \"officeBranchNo\": \"120000\",\n" +
            "            \"officeChargerNo\": \"10000000000002\",\n" +
            "            \"officeChargerName\": \"李华\",\n" +
            "            \"practCode\": null,\n" +
            "            \"manageCom\": \"120000\",\n" +
            "            \"comCode\": \"天津市分公司\",\n" +
            "            \"lang\": null,\n" +
            "            \"pwdErrCount\": 0,\n" +
            "            \"lastLogoTime\": 0,\n" +
            "            \"customCode\": null,\n" +
            "            \"opName\": \"测试\",\n" +
            "            \"opTele\": null,\n" +
            "            \"manageAdd\": null,\n" +
            "            \"sconnectFlag\": false,\n" +
            "            \"operator\": \"10000000000001\"\n" +
            "        }\n" +
            "}";

}
