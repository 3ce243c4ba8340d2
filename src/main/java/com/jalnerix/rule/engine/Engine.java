/*
 * Holds an ordered list of SpEL rules and runs them for the current benefit item of a calculation
 * context. For each rule it builds a fresh evaluation context whose variables come from the
 * current risk, the insured party, that year's cash value entry and the items already computed for
 * the year, then stores a non-null result either in the risk's security summary or as a BigDecimal
 * in the year's item map and in the matching row of the risk's benefit list.
 */
package com.jalnerix.rule.engine;

import com.jalnerix.context.Context;
import com.jalnerix.context.Risk;
import com.jalnerix.spring.SpringContext;
import com.jalnerix.util.json.JsonUtil;
import com.jalnerix.util.string.StrUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * 规则引擎：按顺序计算各规则，结果记入当前利益项
 */
public class Engine {

	public List<Rule> ruleList = new ArrayList<>();

	public void addRule(Rule rule) {
		ruleList.add(rule);
	}

	/**
	 * 变量：当前险种、被保人、当年现金价值及当年已算出的利益项；#context为计算上下文，@name为Spring Bean
	 */
	public void run(Context context) {
		// The risk is looked up by parent key and current risk code joined with a dot, so the
		// map's keys must use that form.
		Risk risk = context.getOrder().getRiskMap().get(context.getParentKey() + "." + context.getCurRiskCode());
		Map<String, Object> yearItem = context.getTotalBeniftItem().get(context.getInsureYear());
		for (Rule rule : ruleList) {
			// The context is rebuilt for every rule, so a value an earlier rule wrote into
			// yearItem is visible as a variable to the next rule.
			Object result = rule.getFormula().getValue(evaluationContext(context, risk, yearItem));
			if (result == null) {
				continue;
			}
			// In summary mode the raw result is stored without BigDecimal conversion and no yearly
			// row is touched.
			if ("Y".equals(context.getIsSummary())) {
				risk.getSecuritySummary().put(context.getCurBenefitName(), result);
				continue;
			}
			// Going through toString accepts Integer, Double or BigDecimal results alike; a result
			// whose text is not a number throws NumberFormatException.
			BigDecimal value = new BigDecimal(result.toString());
			yearItem.put(context.getCurBenefitName(), value);
			// Rows are matched by comparing insure_year as text with the year, and only the first
			// match gets the plain-string value, so 2 matches a row holding "2".
			risk.getRiskBenefitList().stream()
					.filter(row -> String.valueOf(context.getInsureYear()).equals(row.get("insure_year")))
					.findFirst().ifPresent(row -> row.put(context.getCurBenefitName(), value.toPlainString()));
		}
	}

	private StandardEvaluationContext evaluationContext(Context context, Risk risk, Map<String, Object> yearItem) {
		StandardEvaluationContext ec = new StandardEvaluationContext();
		ec.setBeanResolver((ctx, name) -> SpringContext.getBean(name));
		// Variables are set in this order, so a later source overwrites an earlier one with the
		// same name: year items beat cash value, which beats the insured, which beats the risk.
		setVariables(ec, JsonUtil.json2Map(JsonUtil.toJson(risk)));
		setVariables(ec, JsonUtil.json2Map(JsonUtil.toJson(context.getOrder().getInsured().get(context.getPartyUuid()))));
		if (context.getCasValueMap() != null && context.getCasValueMap().get(risk.getRiskCode()) != null) {
			Object cashValue = context.getCasValueMap().get(risk.getRiskCode()).get(String.valueOf(context.getInsureYear()));
			if (cashValue != null) {
				setVariables(ec, JsonUtil.json2Map(JsonUtil.toJson(cashValue)));
			}
		}
		if (yearItem != null) {
			setVariables(ec, yearItem);
		}
		ec.setVariable("context", context);
		return ec;
	}

	/**
	 * 数字及数字字符串均转为BigDecimal
	 */
	private void setVariables(StandardEvaluationContext ec, Map<String, Object> values) {
		values.forEach((name, value) -> ec.setVariable(name,
				value != null && !(value instanceof Boolean) && StrUtil.isNum(value) ? new BigDecimal(value.toString()) : value));
	}
}
