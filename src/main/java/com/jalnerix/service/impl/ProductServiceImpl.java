/*
 * Fetches a product's details from the remote product engine. getRiskDetail builds a request map
 * from the caller's session context and its arguments, posts the map as JSON, and copies the data
 * list from the reply into a Return message. A blank product number or an empty reply ends the
 * call early with a fail message. The only state the class holds is the injected URL
 * configuration.
 */
package com.jalnerix.service.impl;

import com.jalnerix.config.WebserviceUrl;
import com.jalnerix.msg.Return;
import com.jalnerix.msg.ReturnMsg;
import com.jalnerix.msg.pojo.Message;
import com.jalnerix.service.IProductService;
import com.jalnerix.util.BaseDictConstant;
import com.jalnerix.util.ErrorConst;
import com.jalnerix.util.GiContextHolder;
import com.jalnerix.util.Headers;
import com.jalnerix.util.PolicyUtil;
import com.jalnerix.util.RemoteServerConstant;
import com.jalnerix.util.SimpleUtils;
import com.jalnerix.util.json.JsonUtil;
import com.jalnerix.util.request.HttpUtils;
import com.jalnerix.util.string.StrUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 产品Service
 */
@Service
public class ProductServiceImpl implements IProductService {

    /**
     * Supplies the product server base URL, and each request appends the risk page path to it.
     */
    @Autowired
    private WebserviceUrl remoteServerConfigUrl;

    /**
     * 查询产品详情
     * @param productNo 主险编码
     * @param sourceFlag 产品来源标志
     * @return
     */
    @Override
    public ReturnMsg getRiskDetail(String productNo, String sourceFlag) {
        Return msg = new Return();
        Map<String, String> param = new HashMap<String, String>();
        // The organ and channel values come from GiContextHolder, so the GI context must already
        // be set before this method is called.
        param.put("organ_id", GiContextHolder.getGI().getManageCom());
        // 将数据库的存储代码转化程与核心所需要的渠道
        param.put("channel_no", PolicyUtil.transSalesChannel(GiContextHolder.getGI().getSaleChannel()));
        param.put("product_code", productNo);
        param.put("source", "app");
        param.put("source_flag", sourceFlag);
        param.put("use_scene", "propose");

        // The context lookups above run first, even when this check then rejects a blank product
        // number.
        if (StrUtil.isNull(productNo)) {
            msg.setFailMsg(new Message(ErrorConst.MSG_CODE_3010001,
                    ErrorConst.MSG_REMARK_2010002));
            return msg.msg();
        }
        // 调用产品引擎查询产品详情
        String receivableUrl = remoteServerConfigUrl.getProductServerUrl() + RemoteServerConstant.INIT_RISK_PAGE_URL;
        String product = HttpUtils.jsonPost(receivableUrl, JsonUtil.toJson(param),
                Headers.getAdapterResHeader(BaseDictConstant.N3S, SimpleUtils.getRunningNum()));
        // An empty body from the engine is reported as a fail message and is not parsed.
        if (StrUtil.isNull(product)) {
            msg.setFailMsg(new Message(ErrorConst.MSG_CODE_2010001,
                    ErrorConst.MSG_REMARK_2010003));
            return msg.msg();
        }
        // 格式化返回信息，并返回
        Map<String,Object> productMap = JsonUtil.json2Map(product);
        // Any flag other than success, including a missing flag, returns msg with no data list and
        // no success message set.
        if ("success".equals(productMap.get("flag"))) {
            List<Map<String, Object>> mapList = (List<Map<String, Object>>) productMap.get("data");
            // 将product_no复制为product_code
            if (!mapList.isEmpty()) {
                // Only the first entry gets product_code copied from product_no, so a caller
                // reading product_code can rely on it at index 0 only.
                mapList.get(0).put("product_code", mapList.get(0).get("product_no"));
            }
            msg.setDataList(mapList);
            msg.setSuccessMsg(new Message(ErrorConst.MSG_CODE_2010000, ErrorConst.MSG_REMARK_2010000));
        }
        return msg.msg();
    }
}
