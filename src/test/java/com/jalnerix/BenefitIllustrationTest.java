/*
 * Exercises the benefit illustration endpoint end to end: each test loads a JSON proposal fixture,
 * sends it through illustrate from the base class and reads the dataList of per-risk results,
 * checking yearly rows, summaries, titles, caching and failures. The helpers unwrap the answer,
 * find a risk by code and cast its rows, since the JSON arrives as untyped maps. One test instead
 * calls the service's private setBenefitTitle directly by reflection.
 */
package com.jalnerix;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.jalnerix.context.Context;
import com.jalnerix.msg.exception.BusinessException;
import com.jalnerix.service.impl.ProductCalBenefitServiceImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpHeaders;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Job 1: POST /cal/calProductBenefit.json against the stand-in's products PA001 and PW001.
 */
class BenefitIllustrationTest extends StandInTestBase {

	/**
	 * The service bean is used only for the reflective call in the last test.
	 */
	@Autowired
	private ProductCalBenefitServiceImpl service;

	/**
	 * Sends the proposal with no extra headers and fails at once on a fail answer, which is why
	 * the failure test calls illustrate directly instead.
	 */
	private List<Map<String, Object>> dataList(Map<String, Object> proposal) {
		Map<String, Object> answer = illustrate(proposal, new HttpHeaders());
		assertThat(answer.get("flag")).isEqualTo("success");
		return (List<Map<String, Object>>) answer.get("dataList");
	}

	private static Map<String, Object> risk(List<Map<String, Object>> dataList, String riskCode) {
		// Returns the first risk with that code; get() throws when none is present, which fails
		// the test.
		return dataList.stream().filter(r -> riskCode.equals(r.get("risk_code"))).findFirst().get();
	}

	/**
	 * Rows come back as string-to-string maps because the answer carries formatted figures such as
	 * 4200.00 as text.
	 */
	private static List<Map<String, String>> rows(Map<String, Object> risk) {
		return (List<Map<String, String>>) risk.get("riskBenefitList");
	}

	@Test
	void oneInsuredGetsEveryPolicyYearFromTheProductRulesAndRateTables() throws Exception {
		List<Map<String, Object>> dataList = dataList(proposal("proposal-ordinary.json", "T-PERSON"));
		Map<String, Object> main = risk(dataList, "101");
		List<Map<String, String>> rows = rows(main);
		// Twenty rows, one per policy year; year 20 is checked below.
		assertThat(rows).hasSize(20);
		// Year 1 works out as 200 units × 21.00 = 4200.00 cash value, 200 × 41.2 = 8240.00 reserve
		// and (5% + 25%) × 10000 = 3000.00 expected cost; insure_age is the entry age 30.
		Map<String, String> year1 = rows.stream().filter(r -> "1".equals(r.get("insure_year"))).findFirst().get();
		// cash value 21.00 per 1000 (male, 30, 10 years), reserve 41.2 per 1000, expense 5% + 25% of 10000
		assertThat(year1).containsEntry("insure_age", "30").containsEntry("sum_premium", "10000.00")
				.containsEntry("death_benefit", "200000.00").containsEntry("cash_value", "4200.00")
				.containsEntry("reserve", "8240.00").containsEntry("expected_cost", "3000.00")
				.containsEntry("rider_premium", "800.00").containsEntry("rider_cash_value", "158.00");
		Map<String, String> year20 = rows.stream().filter(r -> "20".equals(r.get("insure_year"))).findFirst().get();
		// By year 20 the age is 30 + 19 = 49, sum_premium has stopped at 10 × 10000 = 100000.00,
		// and the row has no rider_cash_value key at all.
		assertThat(year20).containsEntry("insure_age", "49").containsEntry("sum_premium", "100000.00")
				.containsEntry("cash_value", "141120.00").doesNotContainKey("rider_cash_value");
		// Summary values are compared as numbers, not the two-decimal strings used in the yearly
		// rows.
		assertThat((Map<String, Object>) main.get("securitySummary")).containsEntry("total_premium", 100000.00)
				.containsEntry("basic_amount", 200000.00);
		List<Map<String, String>> titles = (List<Map<String, String>>) main.get("riskBenefitListName");
		// Two title entries, the second naming the yearly columns checked above.
		assertThat(titles).hasSize(2);
		assertThat(titles.get(1)).containsKeys("death_benefit", "cash_value", "reserve", "expected_cost");
		// Risk 102 is listed but has no yearly rows.
		assertThat(rows(risk(dataList, "102"))).isEmpty();
	}

	@Test
	void theSameProposalAgainIsAnsweredFromTheCache() throws Exception {
		Map<String, Object> proposal = proposal("proposal-ordinary.json", "T-CACHE");
		List<Map<String, Object>> first = dataList(proposal);
		// Counts the product requests recorded after the first call; an unchanged count after the
		// second call shows the answer came without fetching product data again.
		int productRequests = standInLog("product request").size();
		List<Map<String, Object>> second = dataList(proposal);
		assertThat(standInLog("product request")).hasSize(productRequests);
		assertThat(rows(risk(second, "101"))).isEqualTo(rows(risk(first, "101")));
		// The cached answer still carries the proposal's party_uuid B1.
		assertThat(risk(second, "101")).containsEntry("party_uuid", "B1");
	}

	@Test
	void partUnitsOfTheAmountAndFractionalExpenseRatesCount() throws Exception {
		Map<String, Object> proposal = proposal("proposal-ordinary.json", "T-FRACTION");
		// The party at index 1 holds the risks being illustrated; its first risk is the one edited
		// below.
		Map<String, Object> party = ((List<Map<String, Object>>) proposal.get("partyInfo")).get(1);
		((List<Map<String, Object>>) party.get("policyRisks")).get(0).put("total_amount", "200500");
		// 200500 is 200.5 units, so 200.5 × 41.2 = 8260.60 and (4.5% + 12.5%) × 10000 = 1700.00
		// show that neither the part unit nor the half-percent rate is rounded away.
		List<Map<String, String>> rows = rows(risk(dataList(proposal), "101"));
		// reserve 41.2 per 1000 on 200.5 units; year 2 expense 4.5% + 12.5% of 10000
		assertThat(rows.get(0)).containsEntry("insure_year", "1").containsEntry("reserve", "8260.60");
		assertThat(rows.get(1)).containsEntry("insure_year", "2").containsEntry("expected_cost", "1700.00");
	}

	@Test
	void aRiskThatCannotBeComputedFailsTheRequest() throws Exception {
		Map<String, Object> proposal = proposal("proposal-ordinary.json", "T-NO-PERIOD");
		Map<String, Object> party = ((List<Map<String, Object>>) proposal.get("partyInfo")).get(1);
		((List<Map<String, Object>>) party.get("policyRisks")).get(0).put("period_duration", "");
		// With the period blanked the whole request answers fail rather than dropping the one
		// risk.
		assertThat(illustrate(proposal, new HttpHeaders())).containsEntry("flag", "fail");
	}

	@Test
	void twoInsuredsGetRowsOfTheirOwn() throws Exception {
		Map<String, Object> proposal = proposal("proposal-ordinary.json", "T-FAMILY");
		List<Map<String, Object>> parties = (List<Map<String, Object>>) proposal.get("partyInfo");
		// A shallow copy of the first insured, with policyRisks rebuilt from copied maps, so
		// setting party_uuid B2 on them leaves B1's risks unchanged.
		Map<String, Object> second = new HashMap<>(parties.get(1));
		second.put("party_uuid", "B2");
		// Only the age differs from B1, so any difference in figures comes from age alone.
		second.put("age", "40");
		second.put("policyRisks", ((List<Map<String, Object>>) second.get("policyRisks")).stream().map(r -> {
			Map<String, Object> risk = new HashMap<>(r);
			risk.put("party_uuid", "B2");
			return risk;
		}).collect(Collectors.toList()));
		parties.add(second);
		// toMap throws on a duplicate key, so this also checks that each party gets exactly one
		// main risk.
		Map<String, Map<String, Object>> mainByParty = dataList(proposal).stream()
				.filter(r -> "101".equals(r.get("risk_code"))).collect(Collectors.toMap(r -> (String) r.get("party_uuid"), r -> r));
		assertThat(mainByParty).containsOnlyKeys("B1", "B2");
		// The same age formula at 30 gives 20 × (1.2 − 0.15) = 21.00 per 1000, so B1 keeps the
		// single-insured figure 4200.00, while B2 at 40 gets 200 × 20.00 = 4000.00.
		assertThat(rows(mainByParty.get("B1")).get(0)).containsEntry("insure_age", "30").containsEntry("cash_value", "4200.00");
		// cash value per 1000 at 40: 20 × (1.2 − 40 × 0.005) = 20.00
		assertThat(rows(mainByParty.get("B2")).get(0)).containsEntry("insure_age", "40").containsEntry("cash_value", "4000.00");
	}

	@Test
	void universalLifeRunsTheMonthlyAccountInEveryYear() throws Exception {
		// Risk 293 in this fixture is the universal life risk whose account values are keyed by
		// name and rate.
		List<Map<String, String>> rows = rows(risk(dataList(proposal("proposal-universal.json", "T-UNIVERSAL")), "293"));
		// Ten rows, and every one must carry both the account and the risk figure for the 2.5
		// rate.
		assertThat(rows).hasSize(10).allSatisfy(r -> assertThat(r).containsKeys("personalAccount_2.5", "risk_2.5"));
		// year 1: 18000 into the account, 12 months at 1.025^(1/12), risk premium on 1.6 × 20000 less the account
		assertThat(rows.stream().filter(r -> "1".equals(r.get("insure_year"))).findFirst().get())
				.containsEntry("personalAccount_2.5", "18416.05").containsEntry("risk_2.5", "33.49");
	}

	@Test
	void aProductTheEngineDoesNotKnowListsTheRiskWithoutFigures() throws Exception {
		Map<String, Object> proposal = proposal("proposal-universal.json", "T-UNKNOWN");
		Map<String, Object> party = ((List<Map<String, Object>>) proposal.get("partyInfo")).get(1);
		((List<Map<String, Object>>) party.get("policyRisks")).get(0).put("product_code", "PX999");
		// A product code with no known rules still lists risk 293 with the new code echoed and an
		// empty row list, rather than failing the request.
		Map<String, Object> risk = risk(dataList(proposal), "293");
		assertThat(rows(risk)).isEmpty();
		assertThat(risk).containsEntry("product_code", "PX999");
	}

	@Test
	void aTitleWithoutSortFails() {
		// The rule has a code and a node name but no sort key, which setBenefitTitle rejects with
		// a BusinessException naming the rule.
		Map<String, Object> rule = new HashMap<>();
		rule.put("code", "cash_value");
		rule.put("node_name", "现金价值");
		Map<String, Object> title = new HashMap<>();
		title.put("ruleList", new ArrayList<>(List.of(rule)));
		// invokeMethod reaches the private method and rethrows its runtime exception unwrapped, so
		// the type and message can be asserted directly.
		assertThatThrownBy(() -> ReflectionTestUtils.invokeMethod(service, "setBenefitTitle", new Context(), List.of(title)))
				.isInstanceOf(BusinessException.class).hasMessage("存在利益演示项的标题排序为空，名称为=现金价值");
	}
}
