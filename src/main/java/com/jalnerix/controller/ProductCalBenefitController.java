/*
 * Exposes one POST endpoint that runs a benefit calculation for a proposal through the injected
 * service. It logs the elapsed milliseconds with the proposal's uuid and returns the service
 * result serialized as JSON.
 */
package com.jalnerix.controller;

import com.jalnerix.model.ProposalInfoVo;
import com.jalnerix.msg.ReturnMsg;
import com.jalnerix.service.IProductCalBenefitService;
import com.jalnerix.web.BaseController;
import com.jalnerix.log.Ulog;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("/cal")
@RestController
public class ProductCalBenefitController extends BaseController {

	@Autowired
	private IProductCalBenefitService productCalBenefitService;

	/**
	 * 计划书利益试算，并记录耗时
	 */
	@PostMapping("/calProductBenefit.json")
	public String getProductList(@RequestBody ProposalInfoVo proposalInfoVo){
		// Elapsed time spans only the service call, measured in wall-clock milliseconds.
		long start=System.currentTimeMillis();
		ReturnMsg msg=productCalBenefitService.calProductBenefit(proposalInfoVo);
		Ulog.info("当前计划书="+proposalInfoVo.getProposeUuid()+"=用时:"+(System.currentTimeMillis()-start)+"毫秒");
		return return2Json(msg,true);
	}

}
