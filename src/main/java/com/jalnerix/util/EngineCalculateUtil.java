/*
 * Computes insurance benefit illustration values on a shared Context. Most benefit codes are
 * handed to the rule engine once per insure year. Universal-account items are computed directly:
 * an account value and a risk premium per year. The entry methods split the Context's benefit list
 * by code substrings and run the groups in order: general items first, then account items, then
 * settlement items. Parallel groups run in a three-thread pool, each on a clone of the Context,
 * and mergeContext copies their new codes back. All steps share the benifitName list, the per-year
 * map from getTotalBeniftItem(), and the risk benefit rows stored under parentKey + "." +
 * curRiskCode.
 */
package com.jalnerix.util;

import com.jalnerix.context.Context;
import com.jalnerix.context.Risk;
import com.jalnerix.log.Ulog;
import com.jalnerix.model.Ipb_Un_Riskins_Rate;
import com.jalnerix.msg.exception.BusinessException;
import com.jalnerix.rule.engine.Engine;
import com.jalnerix.rule.engine.Rule;
import com.jalnerix.spring.SpringContext;
import com.jalnerix.util.json.JsonUtil;
import com.jalnerix.util.string.StrUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

/**
 * @Description: 构建保险算法规则引擎的工具类
 */
@Component
public class EngineCalculateUtil {

    /**
     * Runs every item of the Context's benefit list through calculateBenefit in list order, on the
     * calling thread.
     */
    public static void engineCalculate(Context context, String benefit) {
        Iterator<Map<String, Object>> iterator = context.getBenift().iterator();
        calculateBenefit(context, benefit, iterator);
    }

    /**
     * Walks the iterator and sends each rule that has a ruleList to callEngineRule. Each code sent
     * to the engine is appended to benifitName, so later steps and mergeContext can see which
     * codes now hold values.
     */
    private static void calculateBenefit(Context context, String benefit, Iterator<Map<String, Object>> iterator) {
        while (iterator.hasNext()) {
            Map<String, Object> rule = iterator.next();

            // The guard tests the benefit argument, not the rule's own code. Once that name is in
            // benifitName, every remaining rule is consumed and skipped. The code is appended
            // before the insure_year test, so it can appear in the list more than once.
            if (!StrUtil.isNull(rule.get("ruleList")) && !context.getBenifitName().contains(benefit)) {
                String mainRiskCode = context.getMainRiskCode();
                context.getBenifitName().add(StrUtil.trimStr(rule.get("code")));
                // An insure_year rule has its code recorded above but never reaches the engine.
                if (!"insure_year".equals(StrUtil.trimStr(rule.get("code")))) {
                    //L11226万能险保额
                    if (("L11226".equals(mainRiskCode) && StrUtil.isNull(context.getLongRiskCode()))
                            || ("L11240".equals(mainRiskCode) && StrUtil.isNull(context.getLongRiskCode()))) {
                        // For main risk L11226 or L11240 with no long risk code, other_premium is
                        // skipped; every other code still runs through the engine.
                        if (!"other_premium".equals(StrUtil.trimStr(rule.get("code")))) {
                            context.getBenifitName().add(StrUtil.trimStr(rule.get("code")));
                            callEngineRule(context, rule);
                        }
                        continue;
                    }
                    context.getBenifitName().add(StrUtil.trimStr(rule.get("code")));
                    callEngineRule(context, rule);
                }
            }
        }
    }

    /**
     * Partitions the Context's benefit list and computes the parts in a fixed order. General items
     * come first, then personal-account items, and settlement items last. Each step works on a
     * Context that already holds the merged results of the earlier steps.
     */
    public void calculateUnRisk(Context context, String benefitName, String isRisk) {
        //构建算法规则引擎
        List<Map<String, Object>> benefit = context.getBenift();
        //STEP: 1 将单独结算的算法挑出来
        List<Map<String, Object>> settlementItem = context.getBenift().stream().filter(e ->
                StrUtil.trimStr(e.get("code")).contains("2.5") || StrUtil.trimStr(e.get("code")).contains("4.5") ||
                        StrUtil.trimStr(e.get("code")).contains("6.0")).collect(Collectors.toList());
        // removeAll changes the list returned by context.getBenift() in place, so the settlement
        // items are no longer in the Context's own benefit list.
        benefit.removeAll(settlementItem);
        //STEP: 2 将个人账户余额挑出来并删除
        List<Map<String, Object>> unRiskList = settlementItem.stream().filter(e -> StrUtil.trimStr(e.get("code")).contains("personalAccount")).collect(Collectors.toList());
        settlementItem.removeAll(unRiskList);
        //STEP: 3 计算一般利益演示项
        long millis2 = System.currentTimeMillis();
        // With the dividend flag set, the general items are split again. Items with mid, min or
        // max in their code run in parallel groups; the others run first, one after another.
        if (!context.getDividendFlag()) {
            Iterator<Map<String, Object>> iterator = benefit.iterator();
            calculateBenefit(context, benefitName, iterator);
        } else {
            calculateDivdeItem(context, benefit, benefitName);

        }
        Ulog.info("般利益演示项利益演示项：" + (System.currentTimeMillis() - millis2));

        //STEP: 4、多线程计算保额项（多风险）
        long millis = System.currentTimeMillis();
        // A non-empty isRisk sends account items to calculateUnRiskFee, which computes them
        // directly. Otherwise they go through the rule engine like any other item.
        if (!StrUtil.isNull(isRisk)) {
            multiRiskCalcBenefit(context, unRiskList, benefitName);
        } else {
            multiCalcBenefit(context, unRiskList, benefitName);
        }
        Ulog.info("风险保额：" + (System.currentTimeMillis() - millis));

        //STEP: 5、最后计算现金价值
        long millis1 = System.currentTimeMillis();
        // Settlement items run last, grouped by the suffix after their last underscore, after the
        // account results have been merged into the Context.
        multiCalcBenefit(context, settlementItem, benefitName);
        Ulog.info("现金价值：" + (System.currentTimeMillis() - millis1));

    }

    /**
     * Variant for the L11226 account. Items with low, med or high in their code are held back from
     * the general pass. The acc items are then produced by calculateUnRiskFeeL11226 instead of the
     * engine, and the rest of the held-back items run last, one after another on this thread.
     */
    public void calculateUnRiskL11226(Context context, String benefitName, String isRisk) {
        //构建算法规则引擎
        List<Map<String, Object>> benefit = context.getBenift();
        //STEP: 1 将低中高档项挑出来
        List<Map<String, Object>> settlementItem = context.getBenift().stream().filter(e ->
                StrUtil.trimStr(e.get("code")).contains("low") || StrUtil.trimStr(e.get("code")).contains("med") ||
                        StrUtil.trimStr(e.get("code")).contains("high")).collect(Collectors.toList());
        // Changes the Context's benefit list in place, the same way calculateUnRisk does.
        benefit.removeAll(settlementItem);
        //STEP: 2 将个人账户余额挑出来并删除
        List<Map<String, Object>> unRiskWitAcctList = settlementItem.stream().filter(e -> StrUtil.trimStr(e.get("code")).contains("acc") || StrUtil.trimStr(e.get("code")).contains("riskprem")).collect(Collectors.toList());
        settlementItem.removeAll(unRiskWitAcctList);
        // Only the "acc" items are kept. riskprem items never go through the engine;
        // calculateLevelAccount writes level_riskprem values itself.
        List<Map<String, Object>> mapList = unRiskWitAcctList.stream().filter(e -> StrUtil.trimStr(e.get("code")).contains("acc")).collect(Collectors.toList());
        //STEP: 3 计算一般利益演示项
        Iterator<Map<String, Object>> iterator = benefit.iterator();
        long start1 = System.currentTimeMillis();
        calculateBenefit(context, benefitName, iterator);

        Ulog.info("=============万能险一般利益演示项计算================" + (System.currentTimeMillis() - start1));

        //STEP: 4、计算万能险个人账户
        long start = System.currentTimeMillis();
        // Must run after the general pass. calculateUnRiskFeeL1136 reads sum_premium,
        // year_addmoney, year_bouns, part_get and insure_age from each year's entry in
        // getTotalBeniftItem().
        calculateUnRiskFeeL11226(context,mapList);
        Ulog.info("万能险个人账户==============" + (System.currentTimeMillis() - start));

        //STEP: 5、最后计算现金价值
        long millis1 = System.currentTimeMillis();
        // Runs on the calling thread, with no cloning or merge step.
        calculateBenefit(context, benefitName, settlementItem.iterator());
        Ulog.info("现金价值：" + (System.currentTimeMillis() - millis1));

    }


    /**
     * Groups items by the text before the first underscore; for example, codes a_1 and a_2 share
     * group a. Every code must contain an underscore, because indexOf returns -1 otherwise and
     * substring(0, -1) throws.
     */
    private static void multiCalcBenefitL11226(Context context, List<Map<String, Object>> rateBenefitItem, String benefit) {
        Map<String, List<Map<String, Object>>> rateMap = rateBenefitItem.stream().collect(Collectors.groupingBy(e -> StrUtil.trimStr(e.get("code")).substring(0, StrUtil.trimStr(e.get("code")).indexOf("_"))));
        // Each group runs on its own clone of the Context, so pooled tasks never write to the same
        // benifitName list or per-year map.
        ExecutorService pool = Executors.newFixedThreadPool(3);
        List<Context> contextList = Collections.synchronizedList(new ArrayList<>());
        Set<String> exceptionList = Collections.synchronizedSet(new HashSet<>());

        try {
            rateMap.forEach((key, value) -> {
                Context contextNew = deepClone(context);
                try {
                    pool.submit(() -> {
                        try {
                            Iterator<Map<String, Object>> iterator = value.iterator();
                            calculateBenefit(contextNew, benefit, iterator);
                            contextList.add(contextNew);
                        } catch (Exception e) {
                            e.getStackTrace();
                            // A failing task records its message and lets the other groups go on.
                            // The failures are reported together after the pool has drained.
                            exceptionList.add(e.toString());
                        }
                    });

                } catch (Exception e) {
                    e.getStackTrace();
                    throw new BusinessException(e.toString());
                }
                contextList.add(contextNew);
            });
        } finally {
            pool.shutdown();
            // Spins until every submitted task has finished, so mergeContext only ever sees clones
            // whose calculations are complete.
            while (true) {
                if (pool.isTerminated()) {
                    break;
                }
            }
        }
        // Any task failure aborts the whole step before the merge. The BusinessException carries
        // all collected messages as a JSON array.
        if (!exceptionList.isEmpty()) {
            throw new BusinessException(JsonUtil.toJson(exceptionList));
        }
        mergeContext(context, contextList);
    }


    /**
     * Computes the low, med and high account values and risk premiums for every insure year. It
     * then copies them into the current risk's benefit rows, matching each row's insure_year
     * string to the year's map.
     */
    private void calculateUnRiskFeeL11226(Context context,List<Map<String, Object>> unRiskList){
        //获取列表费率
        CashValueUtil cashValueUtil = (CashValueUtil) SpringContext.getBean(CashValueUtil.class);
        List<Ipb_Un_Riskins_Rate> unRiskListRate = cashValueUtil.getUnRiskList(context);
        // Collectors.toMap throws IllegalStateException if two rate rows share an applAge, so the
        // table must hold one row per age.
        Map<Integer, Ipb_Un_Riskins_Rate> unRiskRateMap = unRiskListRate.stream().collect(Collectors.toMap(Ipb_Un_Riskins_Rate::getApplAge, Function.identity()));
        Map<String, List<Map<String, Object>>> rateMap = unRiskList.stream().collect(Collectors.groupingBy(e -> StrUtil.trimStr(e.get("code")).substring(0, StrUtil.trimStr(e.get("code")).indexOf("_"))));
        Map<String, Map<String, String>> rateItemMap = new HashMap<>();
        // The rate of 1000 turns the per-thousand table premium into a per-unit rate.
        calculateUnRiskFeeL1136(context, BigDecimal.valueOf(1000), unRiskRateMap, rateItemMap);
        String newKey = context.getParentKey() + "." + context.getCurRiskCode();
        // Each row receives six string entries for its year: low, med and high, each with an _acc
        // and a _riskprem value.
        context.getOrder().getRiskMap().get(newKey).getRiskBenefitList().forEach(benefit -> {
            Map<String, String> rateItem = rateItemMap.get(benefit.get("insure_year"));
            benefit.putAll(rateItem);
        });

    }

    /**
     * Years must run upward from 1 to lastInsureYear, because calculateLevelAccount reads year
     * i−1's <level>_acc when it works out year i.
     */
    private void calculateUnRiskFeeL1136(Context context, BigDecimal rate, Map<Integer, Ipb_Un_Riskins_Rate> unRiskRateMap, Map<String, Map<String, String>> rateItemMap) {
        int lastInsureYear = context.getLastInsureYear();
        Map<Integer, Map<String, Object>> totalBeniftItem = context.getTotalBeniftItem();
        for (int i = 1; i <= lastInsureYear; i++) {
            Map<String, String> item = new HashMap<>();
            Map<String, Object> beneftiMap = totalBeniftItem.get(i);
            // trimNum returns zero for any value that is not already a BigDecimal, so a string
            // such as "100" counts as 0 here.
            BigDecimal sumPremium = trimNum(beneftiMap.get("sum_premium"));
            BigDecimal sumGetmoney = trimNum(beneftiMap.get("sum_getmoney"));
            BigDecimal yearAddmoney = trimNum(beneftiMap.get("year_addmoney"));
            BigDecimal yearBouns = trimNum(beneftiMap.get("year_bouns"));
            BigDecimal partGet = BigDecimal.ZERO;
            String trimStr = StrUtil.trimStr(beneftiMap.get("part_get"));
            if (!StrUtil.isNull(trimStr)) {
                // part_get is read as text and parsed through Double; a missing or blank value
                // leaves it at zero.
                partGet = BigDecimal.valueOf(Double.valueOf(trimStr));
            }
            // insure_age is parsed through Double and truncated, so "35.0" gives 35.
            Integer insureAge = Double.valueOf(StrUtil.trimStr(beneftiMap.get("insure_age"))).intValue() ;
            String level = "low";
            // The three levels share the year's inputs and write into the same item map, under
            // keys prefixed with the level name.
            calculateLevelAccount(context, rate, unRiskRateMap, totalBeniftItem, i, sumPremium, sumGetmoney, yearAddmoney, yearBouns, level, item, insureAge, partGet);
            level = "med";
            calculateLevelAccount(context, rate, unRiskRateMap, totalBeniftItem, i, sumPremium, sumGetmoney, yearAddmoney, yearBouns, level, item, insureAge, partGet);
            level = "high";
            calculateLevelAccount(context, rate, unRiskRateMap, totalBeniftItem, i, sumPremium, sumGetmoney, yearAddmoney, yearBouns, level, item, insureAge, partGet);
            rateItemMap.put(String.valueOf(i), item);

        }
    }

    /**
     * Computes one level's account value for year i. For year 1, take age 30, sum_premium 10000,
     * sum_getmoney 0, year_addmoney 10000, no bonus, table premium 2.4 and level low on a main
     * risk other than L11240. The rate is 0.0024 and the covered amount 16000, so the risk premium
     * is 38.4. The account is (10000 − 38.4) × 1.03 = 10260.448.
     */
    private void calculateLevelAccount(Context context, BigDecimal rate, Map<Integer, Ipb_Un_Riskins_Rate> unRiskRateMap, Map<Integer, Map<String, Object>> totalBeniftItem, int i, BigDecimal sumPremium, BigDecimal sumGetmoney, BigDecimal yearAddmoney, BigDecimal yearBouns, String level, Map<String, String> rateItemMap, Integer insureAge, BigDecimal partGet) {
        BigDecimal nowFXPre = BigDecimal.ZERO;
        BigDecimal levelAcc = BigDecimal.ZERO;
        if (i == 1) {
            // Table premiums are per thousand, and rate is 1000, so divide(rate) always terminates
            // without a MathContext. The table is keyed by age minus one. Example: premium 2.4
            // gives 0.0024.
            BigDecimal xfPremium = unRiskRateMap.get(insureAge.intValue() - 1).getPremium().divide(rate).setScale(8, RoundingMode.HALF_UP);
            nowFXPre = xfPremium.multiply(getSumPreium(insureAge, sumPremium).subtract(sumGetmoney)).setScale(8, RoundingMode.HALF_UP);
            BigDecimal add = yearAddmoney.subtract(nowFXPre).add(yearBouns);
            // In year 1 partGet is taken off before rounding. No minimum-balance check is made in
            // the first year.
            levelAcc = add.multiply(getRateL11236(level, context.getMainRiskCode())).subtract(partGet).setScale(8, RoundingMode.HALF_UP);
        } else {
            // A missing previous <level>_acc or part_sumget becomes zero through trimNum.
            BigDecimal lastAcc = trimNum(totalBeniftItem.get(i - 1).get(level + "_acc"));
            BigDecimal partSumgetNum = trimNum(totalBeniftItem.get(i - 1).get("part_sumget"));
            //当前金额 =max(当前剩余/先储金额,上交/所在顺位数)
            BigDecimal sumTemp = lastAcc.add(yearAddmoney).add(yearBouns);
            // Earlier withdrawals recorded as part_sumget reduce the premium base before the age
            // factor is applied.
            BigDecimal ageSumPremium = getSumPreium(insureAge, sumPremium.subtract(partSumgetNum));
            BigDecimal maxAmount = BigDecimal.ZERO;
            // maxAmount = max(sumTemp, ageSumPremium). The risk premium is charged only on the
            // positive shortfall ageSumPremium − sumTemp. When the account already covers
            // ageSumPremium, it stays zero.
            if (sumTemp.compareTo(ageSumPremium) >= 0) {
                maxAmount = sumTemp;
            } else {
                maxAmount = ageSumPremium;
            }
            nowFXPre = BigDecimal.ZERO;
            //顺延保费 = 可顺延保的费用-当前剩余/先储金额
            BigDecimal decimal = maxAmount.subtract(sumTemp);
            if (decimal.compareTo(BigDecimal.ZERO) > 0) {
                BigDecimal xfPremium = unRiskRateMap.get(insureAge.intValue() - 1).getPremium().divide(rate).setScale(8, RoundingMode.HALF_UP);
                nowFXPre = xfPremium.multiply(decimal).setScale(8, RoundingMode.HALF_UP);
            }
            BigDecimal temp1 = sumTemp.subtract(nowFXPre);
            // Continuing the year-1 example into year 2, at age 31 with no new money: the
            // shortfall is 16000 − 10260.448 = 5739.552. The premium is 13.7749248, and the
            // account is 10246.6730752 × 1.03, rounded to 10554.07326746.
            levelAcc = temp1.multiply(getRateL11236(level, context.getMainRiskCode())).setScale(8, RoundingMode.HALF_UP).subtract(partGet);
            // From year 2 on, any withdrawal that leaves the account below 1000 stops the
            // calculation with a BusinessException.
            if (partGet.compareTo(BigDecimal.ZERO) > 0 && levelAcc.compareTo(BigDecimal.valueOf(1000)) < 0) {
                throw new BusinessException("领取后账户价值低于1000元，请重新输入");
            }
        }
        // The same values are written twice: as strings into the year's row map, and as BigDecimal
        // into the year's entry in getTotalBeniftItem(). The next year reads the BigDecimal copy.
        rateItemMap.put(level + "_riskprem", nowFXPre.toString());
        rateItemMap.put(level + "_acc", levelAcc.toString());
        context.getTotalBeniftItem().get(i).put(level + "_riskprem", nowFXPre);
        context.getTotalBeniftItem().get(i).put(level + "_acc", levelAcc);
        context.getBenifitName().add(level + "_acc");
        context.getBenifitName().add(level + "_riskprem");
    }

    /**
     * Returns the argument only when it already is a BigDecimal. null, "", "NULL", "null", an
     * Integer such as 5 or a string such as "12.5" all give BigDecimal.ZERO.
     */
    public static BigDecimal trimNum(Object str) {
        if (str == null || "".equals(str) || "NULL".equals(str.toString()) || "null".equals(str.toString())  || !(str instanceof BigDecimal)) {
            return BigDecimal.ZERO;
        }
        return (BigDecimal) str;
    }

    /**
     * Removes the items without mid, min or max from the list passed in and computes them first,
     * on this thread. The mid, min and max items left in the list then run in parallel groups.
     */
    private void calculateDivdeItem(Context context, List<Map<String, Object>> rateBenefitItem, String benefit) {
        List<Map<String, Object>> commonItem = rateBenefitItem.stream().filter(e ->
                !StrUtil.trimStr(e.get("code")).contains("mid") && !StrUtil.trimStr(e.get("code")).contains("min")
                        && !StrUtil.trimStr(e.get("code")).contains("max")).collect(Collectors.toList());
        rateBenefitItem.removeAll(commonItem);
        calculateBenefit(context, benefit, commonItem.iterator());
        multiCalcBenefit(context, rateBenefitItem, benefit);
    }

    /**
     * Computes each account rule directly instead of through the engine. Every insure year from 1
     * to lastInsureYear is filled for that rule, and both the account code and its risk-premium
     * code are added to benifitName.
     */
    private void calculateUnRiskFee(Context context, Iterator<Map<String, Object>> iterator) {
        //获取列表费率

        CashValueUtil cashValueUtil = (CashValueUtil) SpringContext.getBean(CashValueUtil.class);
        int lastInsureYear = context.getLastInsureYear();
        while (iterator.hasNext()) {
            // The rate table is fetched again for every rule; toMap throws if two rows share an
            // applAge.
            List<Ipb_Un_Riskins_Rate> unRiskListRate = cashValueUtil.getUnRiskList(context);
            Map<Integer, Ipb_Un_Riskins_Rate> unRiskRateMap = unRiskListRate.stream().collect(Collectors.toMap(Ipb_Un_Riskins_Rate::getApplAge, Function.identity()));
            Map<String, Object> rule = iterator.next();
            BigDecimal rateNew = getRate(StrUtil.trimStr(rule.get("code")));
            // The value from MathUtil.npow(rateNew, 12) becomes the per-month multiplier applied
            // twelve times in calculateYearUnRiskFee.
            BigDecimal nPow = MathUtil.npow(rateNew, 12);
            context.getBenifitName().add(StrUtil.trimStr(rule.get("code")));//账户价值
            String unRiskBenefitName = "";
            // Years run in ascending order, because each year reads the account value that the
            // previous year wrote into its benefit row.
            for (int i = 1; i <= lastInsureYear; i++) {
                unRiskBenefitName = calculateYearUnRiskFee(context, i, nPow, StrUtil.trimStr(rule.get("code")), unRiskRateMap);
            }
            // Each year returns the same risk name, so the last one is recorded. With
            // lastInsureYear below 1 the empty string is added.
            context.getBenifitName().add(unRiskBenefitName);//顺延保费
        }
    }

    /**
     * Picks the yearly growth factor from the code: 2.5 gives 1.025 and 4.5 gives 1.045. Any other
     * code, including 6.0, gives 1.06. A code containing both 2.5 and 4.5 gets 1.025 because that
     * test comes first.
     */
    private BigDecimal getRate(String code) {
        if (code.contains("2.5")) {
            return BigDecimal.ONE.add(BigDecimal.valueOf(0.025));
        } else if (code.contains("4.5")) {
            return BigDecimal.ONE.add(BigDecimal.valueOf(0.045));
        } else {
            return BigDecimal.ONE.add(BigDecimal.valueOf(0.06));
        }

    }


    /**
     * Level growth factor: low gives 1.025 under L11240 and 1.03 otherwise, med gives 1.045, and
     * anything else, including high, gives 1.06.
     */
    private BigDecimal getRateL11236(String code, String mainRiskCode) {
        if (code.contains("low")) {
            if ("L11240".equals(mainRiskCode)) {
                return BigDecimal.ONE.add(BigDecimal.valueOf(0.025));
            } else {
                return BigDecimal.ONE.add(BigDecimal.valueOf(0.03));
            }
        } else if (code.contains("med")) {
            return BigDecimal.ONE.add(BigDecimal.valueOf(0.045));
        } else {
            return BigDecimal.ONE.add(BigDecimal.valueOf(0.06));
        }

    }


    /**
     * Simulates one insure year month by month for one account code. It returns the name of the
     * risk-premium code it wrote. Results go both to the year's first benefit row and to the
     * year's entry in getTotalBeniftItem().
     */
    private String calculateYearUnRiskFee(Context context, Integer insureYear, BigDecimal rate, String benefitName, Map<Integer, Ipb_Un_Riskins_Rate> unRiskRateMap) {
        String newRiskCode = context.getParentKey() + "." + context.getCurRiskCode();
        Risk risk = context.getOrder().getRiskMap().get(newRiskCode);
        List<Map<String, String>> riskBenefitList = risk.getRiskBenefitList();
        Map<Integer, List<Map<String, String>>> benefitMap = riskBenefitList.stream().collect(Collectors.groupingBy(e -> Integer.parseInt(e.get("insure_year"))));
        Map<String, String> benefit = benefitMap.get(insureYear).get(0);
        // insure_age is parsed as a BigDecimal and truncated, and the rate row for age − 1 is
        // used; for example, "35.0" selects row 34.
        Ipb_Un_Riskins_Rate yearUnRiskRate = unRiskRateMap.get(new BigDecimal(benefit.get("insure_age")).intValue() - 1);
        // The key runs from the first underscore up to the last one. x_y_z gives _y, while a name
        // with a single underscore gives an empty key and so the unsuffixed row fields.
        String key = benefitName.substring(benefitName.indexOf('_'), benefitName.lastIndexOf('_'));
        //年费率按千分比折算为月费率
        BigDecimal monthUnRiskRate = yearUnRiskRate.getPremium().divide(new BigDecimal(12000), 16, RoundingMode.HALF_UP);
        String personalAccount = "";
        String sumPremiumNewStr = "";
        String sumPremium = null;
        if (StrUtil.isNull(key)) {
            personalAccount = benefit.get("personalAccount");
            sumPremiumNewStr = benefit.get("totalAmounte");
            sumPremium = benefit.get("sumPremium");
        } else {
            personalAccount = benefit.get("personalAccount" + key);
            sumPremiumNewStr = benefit.get("totalAmounte" + key);
            sumPremium = benefit.get("sumPremium" + key);
        }
        // A missing or blank receiveAmount counts as zero; it is taken off the account only after
        // all twelve months.
        BigDecimal receiveAmount = StrUtil.isNull(benefit.get("receiveAmount")) ? BigDecimal.ZERO : new BigDecimal(benefit.get("receiveAmount"));
        BigDecimal sumPremiumNew = new BigDecimal(sumPremiumNewStr);//年缴保费
        BigDecimal lastSumPremiumNew = new BigDecimal(sumPremium);//总保费
        BigDecimal personAccount = new BigDecimal(personalAccount);//账户价值

        Integer insureAge = new BigDecimal(benefit.get("insure_age")).intValue();
        Map<String, String> lastBenefit = new HashMap<>();
        // Year 1 has no previous row, so the carried-in account value and sumReceive are both
        // zero.
        if (insureYear > 1) {
            lastBenefit.putAll(benefitMap.get(insureYear - 1).get(0));
        }
        if (!lastBenefit.isEmpty()) {
            BigDecimal lastSumReceive = lastBenefit.get("sumReceive") == null ? BigDecimal.ZERO : new BigDecimal(lastBenefit.get("sumReceive"));
            if (StrUtil.isNull(key)) {
                lastSumPremiumNew = lastSumPremiumNew.subtract(lastSumReceive);
            } else {
                lastSumPremiumNew = lastSumPremiumNew.subtract(lastSumReceive);
            }
        }
        //按投保年龄系数计算保额
        lastSumPremiumNew = getSumPreium(insureAge, lastSumPremiumNew);

        BigDecimal amtSum = BigDecimal.ZERO;//风险保费
        BigDecimal montPersonAccount = BigDecimal.ZERO;
        for (int j = 1; j <= 12; j++) {
            BigDecimal unRiskAmt = BigDecimal.ZERO;

            // For risk code 294 in year 1, months 1 to 6 charge nothing and only apply growth.
            // Month 1 starts from personalAccount, since the previous-year value is zero in year
            // 1.
            if ("294".equals(context.getCurRiskCode()) && insureYear == 1 && j <= 6) {
                //前六个月不扣保费
                if (j == 1) {
                    BigDecimal last = !lastBenefit.isEmpty() && !StrUtil.isNull(lastBenefit.get(benefitName)) ? new BigDecimal(lastBenefit.get(benefitName)) : BigDecimal.ZERO;
                    BigDecimal subtract = last.add(personAccount).subtract(unRiskAmt);
                    montPersonAccount = subtract.multiply(rate).setScale(16, RoundingMode.HALF_UP);
                } else {
                    BigDecimal subtract = montPersonAccount.subtract(unRiskAmt);
                    montPersonAccount = subtract.multiply(rate).setScale(16, RoundingMode.HALF_UP);
                    amtSum = amtSum.add(unRiskAmt);
                }
            } else if (j == 1) {
                // Month 1 starts from the previous year's closing account plus this year's
                // personalAccount. For example, a base of 10000 against a sum of 16000 at 0.0002
                // gives a charge of 1.2, and the account grows from 9998.8. A negative charge is
                // clamped to zero.
                BigDecimal last = !lastBenefit.isEmpty() && !StrUtil.isNull(lastBenefit.get(benefitName)) ? new BigDecimal(lastBenefit.get(benefitName)) : BigDecimal.ZERO;
                BigDecimal add = last.add(personAccount);
                BigDecimal subtract = lastSumPremiumNew.subtract(add);
                unRiskAmt = subtract.multiply(monthUnRiskRate).setScale(16, RoundingMode.HALF_UP);
                if (unRiskAmt.compareTo(BigDecimal.ZERO) < 0) {
                    unRiskAmt = BigDecimal.ZERO;
                }
                montPersonAccount = add.subtract(unRiskAmt).multiply(rate).setScale(16, RoundingMode.HALF_UP);
                amtSum = amtSum.add(unRiskAmt);
            } else {
                // Months 2 to 12 charge the monthly rate on the amount still uncovered by the
                // running account. They then apply growth to what remains, and amtSum adds up the
                // twelve charges.
                BigDecimal decimal;
                if (j < 12) {
                    decimal = lastSumPremiumNew.subtract(montPersonAccount);
                } else {
                    decimal = lastSumPremiumNew.subtract(montPersonAccount);
                }
                if (decimal.compareTo(BigDecimal.ZERO) < 0) {
                    decimal = BigDecimal.ZERO;
                }
                //本期风险保费=上一期保额*月投保费率
                unRiskAmt = decimal.multiply(monthUnRiskRate).setScale(16, RoundingMode.HALF_UP);

                BigDecimal subtract = montPersonAccount.subtract(unRiskAmt);
                //期初账户价值=（上一期的账户价值-风险保额）*（1+投资收益率)
                montPersonAccount = subtract.multiply(rate).setScale(16, RoundingMode.HALF_UP);
                amtSum = amtSum.add(unRiskAmt);
            }
        }
        // The risk code is "risk" plus everything from the first underscore; for example, x_y_z
        // gives risk_y_z.
        String unRiskName = "risk" + benefitName.substring(benefitName.indexOf('_'));//顺延保费
        montPersonAccount = montPersonAccount.subtract(receiveAmount);//账户价值要把领取的部分摊产出去

        // Only the first row whose insure_year matches StrUtil.trimStr(insureYear) is updated, as
        // strings.
        for (int i = 0; i <= context.getOrder().getRiskMap().get(newRiskCode).getRiskBenefitList().size(); i++) {

            if (context.getOrder().getRiskMap().get(newRiskCode).getRiskBenefitList().get(i).get("insure_year").equals(StrUtil.trimStr(insureYear))) {
                context.getOrder().getRiskMap().get(newRiskCode).getRiskBenefitList().get(i).put(unRiskName, amtSum.toString());
                context.getOrder().getRiskMap().get(newRiskCode).getRiskBenefitList().get(i).put(benefitName, montPersonAccount.toString());
                break;
            }
        }
        // BigDecimal copies go into the per-year map, which mergeContext reads when it copies
        // results back from a clone.
        context.getTotalBeniftItem().get(insureYear).put(unRiskName, amtSum);
        context.getTotalBeniftItem().get(insureYear).put(benefitName, montPersonAccount);
        return unRiskName;
    }

    /**
     * Scales a premium by an age band: age 18 and under gives 1, 19–41 gives 1.6, 42–61 gives 1.4
     * and 62 and over gives 1.2. The result is rounded to 8 places; for example, 10000 at age 45
     * gives 14000.00000000.
     */
    private BigDecimal getSumPreium(Integer insureAge, BigDecimal sumPremium) {
        if (insureAge <= 18) {
            return sumPremium.multiply(BigDecimal.valueOf(1)).setScale(8, RoundingMode.HALF_UP);
        } else if (insureAge > 18 && insureAge < 42) {
            return sumPremium.multiply(BigDecimal.valueOf(1.6)).setScale(8, RoundingMode.HALF_UP);
        } else if (insureAge >= 42 && insureAge < 62) {
            return sumPremium.multiply(BigDecimal.valueOf(1.4)).setScale(8, RoundingMode.HALF_UP);
        } else if (insureAge >= 62) {
            return sumPremium.multiply(BigDecimal.valueOf(1.2)).setScale(8, RoundingMode.HALF_UP);
        } else return BigDecimal.ZERO;
    }

    /**
     * Returns a share of the premium by insure year: 3% in year 1, 2% in year 2, 1% in years 3–5
     * and zero after that. Example: 10000 in year 2 gives 200.00.
     */
    private BigDecimal tuiBaoMoney(Integer insureYear, BigDecimal sumPremium) {
        if (insureYear == 1) {
            return sumPremium.multiply(BigDecimal.valueOf(0.03));
        } else if (insureYear == 2) {
            return sumPremium.multiply(BigDecimal.valueOf(0.02));
        } else if (insureYear >= 3 && insureYear <= 5) {
            return sumPremium.multiply(BigDecimal.valueOf(0.01));
        } else {
            return BigDecimal.ZERO;
        }
    }

    /**
     * 根据逻辑规则网表里面的逻辑规则列表循环算出结果
     *
     * @param context
     */
    public static void engineSumCalculate(Context context) {
        // Summary rules without a ruleList, and the insure_age rule, are skipped. The others run
        // once each, in list order, through callSumEngeleRule.
        for (Map rule : context.getSecuritySummary()) {
            if (!StrUtil.isNull(rule.get("ruleList")) && !"insure_age".equals(StrUtil.trimStr(rule.get("code")))) {
                callSumEngeleRule(context, rule);
            }
        }
    }

    /**
     * 调用规则API到context中执行对context中对应方法
     *
     * @param context
     */
    public static void callEngineRule(Context context, Map rule) {
        int lastInsureYear = context.getLastInsureYear();
        //设置 规则 拿到规则列表
        Engine engine = new Engine();
        // The engine runs once per insure year, from 1 to lastInsureYear. rule_info is merged into
        // the rule map and removed during the first pass. Later years add no rules but run the
        // same engine with the rules of the first pass; a later call with the same map adds none,
        // so its fresh Engine has an empty ruleList and does not run.
        for (int i = 1; i <= lastInsureYear; i++) {
            // The rule maps are changed in place, so after the first year every entry no longer
            // has rule_info and adds nothing more.
            List<Map<String, Object>> ruleOption = (List<Map<String, Object>>) rule.get("ruleList");
            ruleOption.forEach(r -> {
                if (!(StrUtil.isNull(r.get("rule_info")))) {
                    Ulog.debug(r.get("rule_info").toString());
                    r.putAll(JsonUtil.json2Map(r.get("rule_info").toString()));
                    r.remove("rule_info");
                    engine.addRule(new Rule(r));
                }
            });
            // engine.run receives only the Context, so the current benefit code and year reach the
            // rules through these two setters.
            context.setCurBenefitName(rule.get("code").toString());
            context.setInsureYear(i);
            if (!engine.ruleList.isEmpty()) {
                engine.run(context);
            }
        }
    }

    /**
     * Loads summary rules into a single engine with no per-year loop. Unlike callEngineRule, it
     * runs the engine inside the forEach, even when no rule has been added yet.
     */
    public static void callSumEngeleRule(Context context, Map rule) {

        Engine engine = new Engine();
        List<Map<String, Object>> ruleOption = (List<Map<String, Object>>) rule.get("ruleList");
        ruleOption.forEach(r -> {
            if (!(StrUtil.isNull(r.get("rule_info")))) {
                Ulog.debug(r.get("rule_info").toString());
                r.putAll(JsonUtil.json2Map(r.get("rule_info").toString()));
                r.remove("rule_info");
                engine.addRule(new Rule(r));
            }
            context.setCurBenefitName(StrUtil.trimStr(rule.get("code")));
            // The engine runs after each entry with all the rules added so far. With three entries
            // it runs three times, and the first rule runs in each of them.
            engine.run(context);
        });

    }

    /**
     * Runs groups of items in parallel on cloned Contexts, waits for all of them, stops if any
     * task failed, and then merges the clones' results back into the original Context.
     */
    private static void multiCalcBenefit(Context context, List<Map<String, Object>> rateBenefitItem, String benefit) {
        // The group key is the text after the last underscore; for example, x_y_2.5 falls in group
        // 2.5. A code with no underscore forms a group under its whole code.
        Map<String, List<Map<String, Object>>> rateMap = rateBenefitItem.stream().collect(Collectors.groupingBy(e -> StrUtil.trimStr(e.get("code")).substring(StrUtil.trimStr(e.get("code")).lastIndexOf('_') + 1)));
        ExecutorService pool = Executors.newFixedThreadPool(3);
        List<Context> contextList = Collections.synchronizedList(new ArrayList<>());
        Set<String> exceptionList = Collections.synchronizedSet(new HashSet<>());

        try {
            rateMap.forEach((key, value) -> {
                // Cloned before submission, on the calling thread, so every clone is taken from
                // the Context as it stood before any group ran.
                Context contextNew = deepClone(context);
                try {
                    pool.submit(() -> {
                        try {
                            Iterator<Map<String, Object>> iterator = value.iterator();
                            calculateBenefit(contextNew, benefit, iterator);
                            contextList.add(contextNew);
                        } catch (Exception e) {
                            e.getStackTrace();
                            exceptionList.add(e.toString());
                        }
                    });

                } catch (Exception e) {
                    e.getStackTrace();
                    throw new BusinessException(e.toString());
                }

                contextList.add(contextNew);
            });
        } finally {
            pool.shutdown();
            while (true) {
                if (pool.isTerminated()) {
                    break;
                }
            }
        }
        if (!exceptionList.isEmpty()) {
            throw new BusinessException(JsonUtil.toJson(exceptionList));
        }
        // Runs only after every task has finished and none has failed.
        mergeContext(context, contextList);
    }

    /**
     * 合并 计算中的context 到最初的context中
     *
     * @param context
     * @param contextList
     */
    private static void mergeContext(Context context, List<Context> contextList) {
        // Copies into the original Context the codes each clone computed that the original did not
        // yet hold. The values go to both the per-year map and the current risk's benefit rows.
        Iterator<Context> contextIterator = contextList.iterator();
        String newKey = context.getParentKey() + "." + context.getCurRiskCode();
        while (contextIterator.hasNext()) {
            Context contextNew = contextIterator.next();
            //合并已经算出来的benifitName
            List<String> newBenefitName = contextNew.getBenifitName();
            List<String> benefitName = context.getBenifitName();
            // This changes the clone's own list. Because the original list grows after each clone,
            // a code produced by several clones is taken only from the first of them in
            // contextList.
            newBenefitName.removeAll(benefitName);
            Set<String> newBenefit = newBenefitName.stream().collect(Collectors.toSet());

            Map<Integer, Map<String, Object>> newtTotalBenefitItem = contextNew.getTotalBeniftItem();
            context.getTotalBeniftItem().forEach((k, v) -> {
                // Every year key of the original map must exist in the clone's map, or the get
                // returns null and the lookup fails.
                newBenefit.forEach(code -> v.put(code, newtTotalBenefitItem.get(k).get(code)));
            });
            //转成用年号的map
            Map<Integer, List<Map<String, String>>> newBenefitMap = contextNew.getOrder().getRiskMap().get(newKey).getRiskBenefitList().stream().collect(Collectors.groupingBy(e -> Integer.valueOf(e.get("insure_year"))));
            context.getOrder().getRiskMap().get(newKey).getRiskBenefitList().forEach(benefit -> {
                newBenefit.forEach(code -> {
                    Integer insureYear = Integer.valueOf(benefit.get("insure_year"));
                    Map<String, Object> yearItem = newtTotalBenefitItem.get(insureYear);
                    Object value = yearItem.get(code);
                    // Row values pass through trimNum, so any clone value that is not a BigDecimal
                    // is written as "0".
                    benefit.put(code, trimNum(value).toString());
                });
            });
            // After the removeAll above, this adds only the codes that were new in this clone.
            context.getBenifitName().addAll(contextNew.getBenifitName());
        }

    }


    private static Context deepClone(Context object) {
        return BeanUtils.clone(object);
    }


    /**
     * Same pool, wait and merge pattern as multiCalcBenefit, but each group is computed by
     * calculateUnRiskFee directly instead of through the rule engine.
     */
    private void multiRiskCalcBenefit(Context context, List<Map<String, Object>> rateBenefitItem, String benefit) {
        Map<String, List<Map<String, Object>>> rateMap = rateBenefitItem.stream().collect(Collectors.groupingBy(e -> StrUtil.trimStr(e.get("code")).substring(StrUtil.trimStr(e.get("code")).lastIndexOf("_") + 1)));
        ExecutorService pool = Executors.newFixedThreadPool(3);
        List<Context> contextList = Collections.synchronizedList(new ArrayList<>());
        Set<String> exceptionList = Collections.synchronizedSet(new HashSet<>());

        try {
            rateMap.forEach((key, value) -> {
                try {
                    Context contextNew = deepClone(context);
                    pool.submit(() -> {
                        try {
                            Iterator<Map<String, Object>> iterator = value.iterator();
                            // Each task fills all insure years for its group's account codes on
                            // its own clone, and then queues the clone for the merge.
                            calculateUnRiskFee(contextNew, iterator);
                            contextList.add(contextNew);
                        } catch (Exception e) {
                            e.getStackTrace();
                            exceptionList.add(e.toString());
                        }

                    });
                } catch (Exception e) {
                    e.getStackTrace();
                    throw new BusinessException(e.toString());
                }
            });

        } finally {
            pool.shutdown();
        }

        // Waits here, after shutdown, until all tasks have finished, and only then checks for
        // failures and merges.
        while (true) {
            if (pool.isTerminated()) {
                break;
            }
        }

        if (!exceptionList.isEmpty()) {
            throw new BusinessException(JsonUtil.toJson(exceptionList));
        }
        mergeContext(context, contextList);
    }

}
