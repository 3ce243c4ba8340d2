/*
 * Holds error codes and their message texts as public string constants, grouped under Javadoc
 * headings for each calling subsystem (product engine, policy management, user management,
 * templates, PDF generation). Callers put a code constant and its matching remark into a response,
 * so a code and its text are meant to be used together. Most pairs share a name suffix (MSG_CODE_x
 * with MSG_REMARK_x). The template block names its remarks MSG_REMARK_5001000x and the PDF block
 * uses MSG_RIMARK_, so there each remark is paired with the code declared just before it. Some
 * codes have no remark here, and some remarks have no code. Nothing is computed, and the class
 * cannot be instantiated.
 */
package com.jalnerix.util;

/**
 * @Title:ErrorConst
 * @Description:各系统错误码及错误信息
 */
public class ErrorConst {
	/**
	 * 底层接口返回码
	 */
	public static final String MSG_CODE_2010000 = "2010000";
	/**
	 * Success text, meaning "success", paired with MSG_CODE_2010000 for a successful underlying
	 * interface call.
	 */
	public static final String MSG_REMARK_2010000 = "成功";
	/**
	 * 产品引擎-产品信息
	 */
	public static final String MSG_CODE_2010001 = "2010001";
	
	/**
	 * 内部系统异常
	 */
	public static final String MSG_CODE_1024500 = "2014500";
	/**
	 * Generic "system exception" text, paired by name with MSG_CODE_1024500; refer to these
	 * constants by name rather than by the digits in them.
	 */
	public static final String MSG_REMARK_1024500 = "系统异常";
	
	/**
	 * 产品引擎-产品配置信息
	 */
	public static final String MSG_CODE_3010001 = "3010001";
	/** 产品编码不能为空 */
	public static final String MSG_REMARK_2010002 = "产品编码不能为空";
	/** 调用产品引擎失败，请重新尝试 */
	public static final String MSG_REMARK_2010003 = "调用产品引擎失败，请重新尝试";
	
	/**
	 * 保单管理系统-投保单信息
	 */
	public static final String MSG_CODE_3010002 = "3010002";
	/** 被保人的信息为空*/
	public static final String MSG_REMARK_3010002 = "被保人的信息为空";
	
	/**
	 * 保单管理系统-保存投保单失败
	 */
	public static final String MSG_CODE_3010018 = "3010018";
	/** 被保人投保人的信息为空*/
	public static final String MSG_REMARK_3010018 = "投保人保人的信息为空";
	
	/**
	 * 保单管理系统-去投保保存失败
	 */
	public static final String MSG_CODE_3010003 = "3010003";
	/** 去投保保存失败*/
	public static final String MSG_REMARK_3010003 = "去投保保存失败";
	
	/**
	 * 人员管理系统-业务员信息
	 */
	public static final String MSG_CODE_3010004 = "3010004";
	/** 业务员编码不能为空*/
	public static final String MSG_REMARK_3010004 = "业务员编码不能为空！";
	
	/**
	 * 保单管理系统
	 */
	public static final String MSG_CODE_3010005= "3010005";
	/** 建议书状态不能为空 */
	public static final String MSG_REMARK_3010005= "建议书状态不能为空！";
	
	/**
	 * 保单管理系统
	 */
	public static final String MSG_CODE_3010006= "3010006";
	/** 人员UUID不能为空 */
	public static final String MSG_REMARK_3010006= "人员UUID不能为空！";
	
	/**
	 * 保单管理系统
	 */
	public static final String MSG_CODE_3010007= "3010007";
	/** 人员类型不能为空 */
	public static final String MSG_REMARK_3010007= "人员类型不能为空！";
	
	/**
	 * 保单管理系统-查询历史建议书
	 */
	public static final String MSG_CODE_3010008= "3010008";
	/** 险种UUID不能为空 */
	public static final String MSG_REMARK_3010008= "险种UUID不能为空！";
	
	/**
	 * 保单管理系统-查询历史建议书
	 */
	public static final String MSG_CODE_3010009= "3010009";
	/** 产品名称不能为空 */
	public static final String MSG_REMARK_3010009= "产品名称不能为空！";
	
	/**
	 * 保单管理系统-查询历史建议书
	 */
	public static final String MSG_CODE_3010011= "3010011";
	/** 产品全拼不能为空 */
	public static final String MSG_REMARK_3010011= "产品全拼不能为空！";
	
	/**
	 * 保单管理系统-连带被保人
	 */
	public static final String MSG_CODE_3010012= "3010012";
	/** 主关系人不能为空 */
	public static final String MSG_REMARK_3010012= "主关系人不能为空！";
	
	/**
	 * 保单管理系统-连带被保人
	 */
	public static final String MSG_CODE_3010013= "3010013";
	/** 从关系人不能为空 */
	public static final String MSG_REMARK_3010013= "从关系人不能为空！";
	
	/**
	 * 保单管理系统-连带被保人
	 */
	public static final String MSG_CODE_3010014= "3010014";
	/** 关系类型不能为空 */
	public static final String MSG_REMARK_3010014= "关系类型不能为空！";
	
	/**
	 * 保单管理系统-连带被保人
	 */
	public static final String MSG_CODE_3010015= "3010015";
	/** 从是主的不能为空 */
	public static final String MSG_REMARK_3010015= "从是主的不能为空！";
	
	/**
	 * 保单管理系统-连带被保人
	 */
	public static final String MSG_CODE_3010016= "3010016";
	/** 建议书UUID不能为空 */
	public static final String MSG_REMARK_3010016= "建议书UUID不能为空！";
	
	/**
	 * 保单管理系统-历史建议书
	 */
	public static final String MSG_CODE_3010017= "3010017";
	/** 查询责任话术的类型不能为空 */
	public static final String MSG_REMARK_3010017= "查询责任话术的类型不能为空！";
	
	/** 利益计算查询错误
	 * */
	public static final String MSG_CODE_3010019= "3010019";
	/**
	 * Text for a failed benefit-calculation query, paired with MSG_CODE_3010019.
	 */
	public static final String MSG_REMARK_3010019 = "利益计算查询失败！";

	/** 初始化职业信息失败 */
	public static final String MSG_CODE_3010020= "3010020";
	/**
	 * Text for a failure while initialising occupation information.
	 */
	public static final String MSG_REMARK_3010020 = "初始化职业信息失败！";
		
	/** 销售人员工号加密失败*/
	public static final String MSG_CODE_3010021 = "3010021";
	/**
	 * Text for a failure while encrypting a salesperson's staff number.
	 */
	public static final String MSG_REMARK_3010021 = "销售人员工号加密失败！";
	
	/** 销售人员工号不能为空*/
	public static final String MSG_CODE_3010022 = "3010022";
	/**
	 * Validation text used when the salesperson staff number is empty.
	 */
	public static final String MSG_REMARK_3010022 = "销售人员工号不能为空！";
	
	/**
	 * 用户管理系统
	 */
	public static final String MSG_CODE_4010001 = "4010001";
	/**
	 * Generic text for a parameter-passing error in the user management block.
	 */
	public static final String MSG_REMARK_4010001 = "参数传递异常";
	
	/**
	 * 用户管理系统
	 */
	public static final String MSG_CODE_4010004 = "4001004";
	/**
	 * Validation text used when the WeChat customer-service unique identifier is empty.
	 */
	public static final String MSG_REMARK_4010004 = "微信客服唯一标识符不能为空";
	
	/**
	 * 用户管理系统
	 */
	public static final String MSG_CODE_4010005 = "4001005";
	/**
	 * One text covers a missing identifier, nickname or avatar, so the message does not say which
	 * of the three failed.
	 */
	public static final String MSG_REMARK_4010005 = "微信客服唯一标识符、昵称或头像不能为空";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010006 = "4001006";
	/**
	 * Text for an operation that failed because no share record was found for the given
	 * salesperson.
	 */
	public static final String MSG_REMARK_4010006 = "操作失败，未找到该营销员分享记录";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010007 = "4001007";
	/**
	 * Despite sitting among errors, this text means the query succeeded but returned no data,
	 * letting callers tell an empty result apart from a failure.
	 */
	public static final String MSG_REMARK_4010007 = "查询成功，没有数据";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010008 = "4001008";
	/**
	 * Text used when the proposal share type does not match.
	 */
	public static final String MSG_REMARK_4010008 = "建议书分享类型不匹配";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010010 = "4010010";
	/**
	 * Validation text for an empty forwarding-record primary-key UUID.
	 */
	public static final String MSG_REMARK_4010010 = "转发主键Uuid不能为空";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010011 = "4010011";
	/**
	 * Validation text used when the read time or the read duration is empty.
	 */
	public static final String MSG_REMARK_4010011 = "阅读时间、阅读时长不能为空";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010012 = "4010012";
	/**
	 * Validation text for an empty proposal-share primary-key UUID.
	 */
	public static final String MSG_REMARK_4010012 = "建议书分享主键Uuid不能为空";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010013 = "4010013";
	/**
	 * Validation text for an empty proposal name.
	 */
	public static final String MSG_REMARK_4010013 = "建议书名称不能为空";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010014 = "4010014";
	/**
	 * Validation text for an empty proposal share time.
	 */
	public static final String MSG_REMARK_4010014 = "建议书分享时间不能为空";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010015 = "4010015";
	/**
	 * Validation text for an empty proposal forwarding time.
	 */
	public static final String MSG_REMARK_4010015 = "建议书转发时间不能为空";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010016 = "4010016";
	/**
	 * Validation text for an empty UUID of the previous forwarding record.
	 */
	public static final String MSG_REMARK_4010016 = "上一个转发主键Uuid不能为空";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010017 = "4010017";
	/**
	 * Reports a duplicate: the share key already exists and must not be sent again, unlike the
	 * neighbouring missing-value checks.
	 */
	public static final String MSG_REMARK_4010017 = "该分享主键已存在，请勿重复传值";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010018 = "4010018";
	/**
	 * Validation text for an empty proposal primary-key UUID.
	 */
	public static final String MSG_REMARK_4010018 = "建议书主键UUid不能为空";
	
	/**
	 * 用户管理系统-查询分享记录
	 */
	public static final String MSG_CODE_4010019 = "4010019";
	/**
	 * Text used when the referenced proposal does not exist.
	 */
	public static final String MSG_REMARK_4010019 = "该建议书不存在";
	
	/**
	 * 用户管理系统-选择浏览方式
	 */
	public static final String MSG_CODE_4010009 = "4010009";
	/**
	 * Asks the user to choose a browsing mode; declared after 4010019 although it belongs to the
	 * same 4010 series.
	 */
	public static final String MSG_REMARK_4010009 = "请选择浏览方式!";
	
	/** 
	 * 模板信息
	 * */
	public static final String MSG_CODE_5010000= "5010000";
	/**
	 * Text used when no template is configured for this product under the current organisation.
	 */
	public static final String MSG_REMARK_50010000= "当前机构，该产品未配置模板";
	public static final String MSG_CODE_5010001= "5010001";
	/**
	 * Text used when the product script UUID is null.
	 */
	public static final String MSG_REMARK_50010001= "产品话术uuid为null";
	public static final String MSG_CODE_5010002= "5010002";
	/**
	 * Text used when the template UUID is null.
	 */
	public static final String MSG_REMARK_50010002= "模板uuid为null";
	public static final String MSG_CODE_5010003= "5010003";
	/**
	 * Text used when the proposal UUID is null.
	 */
	public static final String MSG_REMARK_50010003 = "建议书uuid为null";
	
	/*pdf生成*/
	public static final String MSG_CODE_6010001 = "6010001";
	/**
	 * Text used when an external system returns an error during PDF generation.
	 */
	public static final String MSG_RIMARK_6010001 = "调用外部系统返回异常";
	public static final String MSG_CODE_6010002 = "6010002";
	/**
	 * Validation text for an empty HTML template file name.
	 */
	public static final String MSG_RIMARK_6010002 = "html模板文件名不能为空";
	public static final String MSG_CODE_6010003 = "6010003";
	/**
	 * Validation text for an empty file encoding.
	 */
	public static final String MSG_RIMARK_6010003 = "文件编码不能为空";
	public static final String MSG_CODE_6010004 = "6010004";
	/**
	 * Text used when the file type does not match.
	 */
	public static final String MSG_RIMARK_6010004 = "文件类型不匹配";
	
	/** 私有构造方法 */
	private ErrorConst() {
		// Throwing, rather than only being private, also blocks instantiation through reflection.
		throw new IllegalStateException("ErrorConst class");
	}
}
