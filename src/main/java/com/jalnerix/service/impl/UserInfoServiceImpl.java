/*
 * Resolves the current user's details as a JSON string, depending on the source. For the life,
 * cloud and GI sources, getUserInfoByToken fetches the user from the remote token endpoint. It
 * then copies the agent and sales channel codes into operator and saleChannel and wraps the
 * GlobalInput under a globalInput key. Any other source gets a constant JSON document with the
 * same top-level key. A failure on either path surfaces as a BusinessException.
 */
package com.jalnerix.service.impl;

import com.jalnerix.config.WebserviceUrl;
import com.jalnerix.log.Ulog;
import com.jalnerix.model.GlobalInput;
import com.jalnerix.msg.exception.BusinessException;
import com.jalnerix.service.IUserInfoService;
import com.jalnerix.util.BaseCheckUtil;
import com.jalnerix.util.BaseDictConstant;
import com.jalnerix.util.json.JsonUtil;
import com.jalnerix.util.request.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description:获取用户信息
 */
@Service("userInfoServiceImpl")
public class UserInfoServiceImpl implements IUserInfoService {


    /**
     * Supplies the token lookup endpoint that getGlobalInputInfoByToken uses.
     */
    @Autowired
    private WebserviceUrl remoteServerConfigUrl;


    /**
     * @description：获取多方用户信息
     */
    @Override
    public String getUserInfoByToken(String token,String source) {
        try {
            String userInfo;
            // Source matching uses equals against each constant, so it is exact and case
            // sensitive. A null source matches none of the three and takes the else branch.
            if (BaseDictConstant.SOURCE_LIFE.equals(source)||BaseDictConstant.SOURCE_CLOUD.equals(source)||BaseDictConstant.SOURCE_GI.equals(source)) {
                //获取用户信息
                 userInfo = getGlobalInputInfoByToken(token);
            } else {
                //获取用户信息
                 userInfo = getBezelUserInfo();
            }
            return userInfo;
        } catch (Exception e) {
            throw new BusinessException("获取营销员信息发生异常！n3s-propose_make项目"+e.getMessage());
        }
    }

    /**
     * @description：用户端获取用户信息
     * @param token
     * @return
     */
    private String getGlobalInputInfoByToken(String token) {
        try {
            String userByUTokenUrl = remoteServerConfigUrl.getUserByUToken();
            Map<String, Object> requestParam = new HashMap<>();
            // The token travels in the parameter map under the key token.
            requestParam.put("token", token);
            String userInfo = HttpUtils.get(userByUTokenUrl, requestParam);
            // The check runs before json2Class, so an empty reply is reported with this message
            // instead of as a parse error.
            BaseCheckUtil.checkStringParamIsNull(userInfo, "服务获取用户信息为空");
            GlobalInput globalInput = (GlobalInput) JsonUtil.json2Class(userInfo,GlobalInput.class);
            // The remote payload carries agentCode and salechnlCode. Copying them lets anything
            // reading getOperator and getSaleChannel see the same values.
            globalInput.setOperator(globalInput.getAgentCode());
            globalInput.setSaleChannel(globalInput.getSalechnlCode());

            // The map is sized for its single entry, and the result has the shape {"globalInput":
            // {...}}, the same top-level shape that getBezelUserInfo returns.
            Map<String, Object> map = new HashMap<String, Object>(1);
            map.put("globalInput", globalInput);
            return JsonUtil.toJson(map);
        } catch (Exception e) {
            Ulog.info("===异常：获取营销员信息=="+e.getMessage());
            Ulog.info("===异常：获取营销员信息,堆栈信息=="+e);
            throw new BusinessException(e.getMessage());
        }
    }


    /**
     * 获取用户信息
     * @return
     */
    private String getBezelUserInfo() {
        // Returns a fixed JSON literal no matter what token was given. Several fields in the
        // globalInput object appear under both capitalised and lower-case keys, such as ManageCom
        // and manageCom, so an edit to one spelling leaves the other unchanged.
        return "{\n"
                + "\t\"globalInput\": {\n"
                + "            \"Operator\": \"12010982001005\",\n"
                + "            \"ManageCom\": \"120000\",\n"
                + "            \"ComCode\": \"天津市分公司\",\n"
                + "            \"Lang\": null,\n"
                + "            \"PwdErrCount\": 0,\n"
                + "            \"LastLogoTime\": 0,\n"
                + "            \"logoflag\": false,\n"
                + "            \"CustomCode\": null,\n"
                + "            \"OpName\": \"测试\",\n"
                + "            \"OpTele\": null,\n"
                + "            \"ManageAdd\": null,\n"
                + "            \"salecode\": \"120101\",\n"
                + "            \"saleChannel\": \"I\",\n"
                + "            \"SConnectFlag\": false,\n"
                + "            \"cityBranchNo\": \"120000\",\n"
                + "            \"PractCode\": null,\n"
                + "            \"isToElife\": null,\n"
                + "            \"operatorBranchName\": null,\n"
                + "            \"idNo\": \"110101198001010720\",\n"
                + "            \"t01probationdate\": null,\n"
                + "            \"sessionid\": null,\n"
                + "            \"cityBranchName\": \"天津市分公司\",\n"
                + "            \"townBranchName\": \"城区团险一支公司\",\n"
                + "            \"view\": null,\n"
                + "            \"firstLoginTime\": \"1589862638273\",\n"
                + "            \"operatorActrank\": null,\n"
                + "            \"operatorActrankName\": null,\n"
                + "            \"operatorSex\": \"F\",\n"
                + "            \"gstCurrentCode\": null,\n"
                + "            \"gstCurrentName\": null,\n"
                + "            \"gstChannel\": null,\n"
                + "            \"gstUsername\": null,\n"
                + "            \"officeNo\": \"120107998003\",\n"
                + "            \"officeName\": \"盘山县陆家乡职场\",\n"
                + "            \"officeBranchNo\": \"120000\",\n"
                + "            \"officeChargerNo\": \"12090110004138\",\n"
                + "            \"officeChargerName\": \"王五\",\n"
                + "            \"practCode\": null,\n"
                + "            \"manageCom\": \"120000\",\n"
                + "            \"comCode\": \"天津市分公司\",\n"
                + "            \"lang\": null,\n"
                + "            \"pwdErrCount\": 0,\n"
                + "            \"lastLogoTime\": 0,\n"
                + "            \"customCode\": null,\n"
                + "            \"opName\": \"测试\",\n"
                + "            \"opTele\": null,\n"
                + "            \"manageAdd\": null,\n"
                + "            \"sconnectFlag\": false,\n"
                + "            \"operator\": \"12010982001005\"\n"
                + "        }\n"
                + "}";
    }
}
