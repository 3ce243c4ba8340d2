/*
 * Runs the rule Engine directly on a Context built by hand: insured B1 aged 30, risk 101 with two
 * benefit years, each year's running premium total, and a cash value row for year 2 only. Formulas
 * name these values with a leading #. The tests check where a result lands: a yearly figure goes
 * to the year's total item and the risk's benefit row, a summary to the risk's security summary.
 */
package com.jalnerix.rule.engine;

import static org.assertj.core.api.Assertions.assertThat;

import com.jalnerix.context.Context;
import com.jalnerix.context.Insured;
import com.jalnerix.context.Risk;
import com.jalnerix.model.Ipb_L_Cashval;
import com.jalnerix.util.json.JsonUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EngineTest {

	/**
	 * Under JUnit's default per-method lifecycle each test starts from a fresh Context.
	 */
	private final Context context = new Context();
	private Risk risk;

	@BeforeEach
	void context() {
		risk = (Risk) JsonUtil.json2Class("{\"risk_code\":\"101\",\"initial_premium\":\"10000\",\"total_amount\":\"200000\"}", Risk.class);
		List<Map<String, String>> rows = new ArrayList<>();
		// Year y gets a benefit row at index y-1 and a total item keyed by y, with sum_premium
		// 10000*y, giving 10000 then 20000.
		for (int year = 1; year <= 2; year++) {
			Map<String, String> row = new HashMap<>();
			row.put("insure_year", String.valueOf(year));
			rows.add(row);
			Map<String, Object> item = new HashMap<>();
			item.put("insure_year", year);
			item.put("sum_premium", "" + 10000 * year);
			context.getTotalBeniftItem().put(year, item);
		}
		risk.setRiskBenefitList(rows);
		context.getOrder().getRiskMap().put("B1.101", risk);
		context.getOrder().getInsured().put("B1", (Insured) JsonUtil.json2Class("{\"age\":30}", Insured.class));
		Ipb_L_Cashval cashval = new Ipb_L_Cashval();
		cashval.setCashvalue(new BigDecimal("21.5"));
		cashval.setCashStdUnit(new BigDecimal("1000"));
		Map<String, Ipb_L_Cashval> years = new HashMap<>();
		// A cash value exists only for year 2 of risk 101, so in year 1 #cashvalue has nothing to
		// read.
		years.put("2", cashval);
		Map<String, Map> cashValues = new HashMap<>();
		cashValues.put("101", years);
		context.setCasValueMap(cashValues);
		context.setParentKey("B1");
		context.setCurRiskCode("101");
		context.setPartyUuid("B1");
		context.setInsureYear(2);
	}

	private static Engine engine(String... formulas) {
		Engine engine = new Engine();
		for (String formula : formulas) {
			Map<String, Object> rule = new HashMap<>();
			rule.put("formula", formula);
			engine.addRule(new Rule(rule));
		}
		return engine;
	}

	@Test
	void aYearsFigureComesFromRiskInsuredCashValueAndEarlierItems() {
		context.setIsSummary("N");
		context.setCurBenefitName("figure");
		engine("#cashvalue * #total_amount / #cash_std_unit + #sum_premium + #age * #insure_year + #initial_premium").run(context);
		// 21.5 * 200000 / 1000 = 4300.0, plus year 2's sum_premium 20000, age 30 * year 2 = 60 and
		// initial premium 10000, gives 34360.0.
		BigDecimal expected = new BigDecimal("4300.0").add(new BigDecimal("20000")).add(new BigDecimal("60")).add(new BigDecimal("10000"));
		assertThat((BigDecimal) context.getTotalBeniftItem().get(2).get("figure")).isEqualByComparingTo(expected);
		assertThat(risk.getRiskBenefitList().get(1).get("figure")).isEqualTo(expected.toPlainString());
		assertThat(risk.getRiskBenefitList().get(0)).doesNotContainKey("figure");
		assertThat(context.getTotalBeniftItem().get(1)).doesNotContainKey("figure");

		context.setInsureYear(1);
		context.setCurBenefitName("no_cash_value");
		// In year 1 this formula yields null, and the checks below show that a null result writes
		// nothing.
		engine("#cashvalue == null ? null : #cashvalue").run(context);
		assertThat(context.getTotalBeniftItem().get(1)).doesNotContainKey("no_cash_value");
		assertThat(risk.getRiskBenefitList().get(0)).doesNotContainKey("no_cash_value");
	}

	@Test
	void aSummaryGoesToTheRisksSecuritySummary() {
		context.setIsSummary("Y");
		context.setCurBenefitName("total_premium");
		// The insure year is still 2, so #sum_premium reads 20000.
		engine("#sum_premium").run(context);
		assertThat(risk.getSecuritySummary()).containsEntry("total_premium", new BigDecimal("20000"));
		assertThat(context.getTotalBeniftItem().get(2)).doesNotContainKey("total_premium");
	}
}
